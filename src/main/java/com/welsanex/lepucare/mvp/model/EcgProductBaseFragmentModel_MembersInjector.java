/*
 * Injects mGson and mApplication into an EcgProductBaseFragmentModel after it has been
 * constructed. injectMembers takes one value from each stored provider and passes it to the
 * matching static setter. EcgProductBaseFragmentModel_Factory skips this instance path and calls
 * the static setters itself.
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
public final class EcgProductBaseFragmentModel_MembersInjector implements MembersInjector<EcgProductBaseFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EcgProductBaseFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EcgProductBaseFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EcgProductBaseFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EcgProductBaseFragmentModel instance) {
    // Each call draws fresh values from the providers; whether those are the same objects every
    // time depends on how the providers are bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel.mGson")
  public static void injectMGson(EcgProductBaseFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel.mApplication")
  public static void injectMApplication(EcgProductBaseFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
