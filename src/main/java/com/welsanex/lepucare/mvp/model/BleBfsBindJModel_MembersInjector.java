/*
 * Injects the Gson and Application fields into a BleBfsBindJModel that has already been
 * constructed. injectMembers fetches one value from each provider and routes it through the static
 * setters, which BleBfsBindJModel_Factory also calls directly.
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
public final class BleBfsBindJModel_MembersInjector implements MembersInjector<BleBfsBindJModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BleBfsBindJModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BleBfsBindJModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<BleBfsBindJModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BleBfsBindJModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns straight to BleBfsBindJModel.mGson, so that field must remain reachable from this
   * package; the annotation string names the exact field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsBindJModel.mGson")
  public static void injectMGson(BleBfsBindJModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for mApplication; the value is stored without any null check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsBindJModel.mApplication")
  public static void injectMApplication(BleBfsBindJModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
