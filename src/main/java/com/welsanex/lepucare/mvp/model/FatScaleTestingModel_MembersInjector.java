/*
 * Sets the mGson and mApplication fields of an existing FatScaleTestingModel. injectMembers takes
 * one value from each stored provider and calls the matching static setter.
 * FatScaleTestingModel_Factory calls the same setters right after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FatScaleTestingModel_MembersInjector implements MembersInjector<FatScaleTestingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleTestingModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FatScaleTestingModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleTestingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches fresh values from both providers; whether they are shared objects is decided
   * by the providers' bindings.
   */
  @Override
  public void injectMembers(FatScaleTestingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight to the package-private field, which requires this class to stay in the model's
   * package; the annotation names that field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleTestingModel.mGson")
  public static void injectMGson(FatScaleTestingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleTestingModel.mApplication")
  public static void injectMApplication(FatScaleTestingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
