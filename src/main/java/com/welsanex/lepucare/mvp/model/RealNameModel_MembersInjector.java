/*
 * Fills a RealNameModel's two injected fields, its Gson and its Application, from providers kept
 * since construction. injectMembers asks each provider for a value every time it runs, Gson first.
 * The static per-field setters write one field each, so a factory can inject a new model without
 * holding an instance of this class.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealNameModel_MembersInjector implements MembersInjector<RealNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RealNameModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RealNameModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RealNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Writes the fields directly, so both must stay non-private in RealNameModel and visible within
  // this package.
  @Override
  public void injectMembers(RealNameModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  // The annotation names the exact field this setter writes, by class and field name.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RealNameModel.mGson")
  public static void injectMGson(RealNameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RealNameModel.mApplication")
  public static void injectMApplication(RealNameModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
