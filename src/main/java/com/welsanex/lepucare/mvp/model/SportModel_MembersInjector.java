/*
 * Sets the two @Inject fields of an already constructed SportModel, its Gson and its Application,
 * from providers supplied at construction. injectMembers takes one value from each provider per
 * call, Gson first, and passes it to the matching static setter. Those setters write the
 * package-visible fields directly, so code that holds a SportModel can call them without an
 * injector instance.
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
public final class SportModel_MembersInjector implements MembersInjector<SportModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SportModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SportModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so whether the same Gson or Application object is reused
   * depends on how those providers are bound.
   */
  @Override
  public void injectMembers(SportModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportModel.mGson")
  public static void injectMGson(SportModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportModel.mApplication")
  public static void injectMApplication(SportModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
