/*
 * Fills the Gson and Application fields of a constructed DealDetailModel from two providers.
 * injectMembers reads each provider once and passes the value to a static setter, and
 * DealDetailModel_Factory calls the same setters after construction.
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
public final class DealDetailModel_MembersInjector implements MembersInjector<DealDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DealDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DealDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DealDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DealDetailModel instance) {
    // Gson goes in before Application, and a provider that builds new objects supplies a fresh
    // pair for each model.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct assignment to a package-private field, so the field must stay visible here and this
  // string must match its name.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DealDetailModel.mGson")
  public static void injectMGson(DealDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DealDetailModel.mApplication")
  public static void injectMApplication(DealDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
