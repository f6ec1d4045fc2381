/*
 * Sets AllEcgFragmentModel's injected fields on an instance that already exists. injectMembers
 * pulls a Gson and an Application from its providers and assigns them through the two static
 * setters, which the factory also calls directly after construction.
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
public final class AllEcgFragmentModel_MembersInjector implements MembersInjector<AllEcgFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllEcgFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllEcgFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllEcgFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are consulted on each call, so injecting the same instance again replaces the
   * earlier values.
   */
  @Override
  public void injectMembers(AllEcgFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so this class must stay in the model's package; a later onDestroy
   * sets the field back to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllEcgFragmentModel.mGson")
  public static void injectMGson(AllEcgFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllEcgFragmentModel.mApplication")
  public static void injectMApplication(AllEcgFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
