/*
 * Injects mGson and mApplication into an existing FatigueModel. injectMembers reads both stored
 * providers and passes each value to its static setter. FatigueModel_Factory uses the same setters
 * after construction.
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
public final class FatigueModel_MembersInjector implements MembersInjector<FatigueModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatigueModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FatigueModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatigueModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers again, so object reuse depends on how those providers are
   * bound.
   */
  @Override
  public void injectMembers(FatigueModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only works from the model's own package; the
   * annotation names the field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatigueModel.mGson")
  public static void injectMGson(FatigueModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatigueModel.mApplication")
  public static void injectMApplication(FatigueModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
