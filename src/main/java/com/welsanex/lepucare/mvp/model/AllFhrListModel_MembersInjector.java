/*
 * Sets the Gson and Application fields of an AllFhrListModel from two providers, as the
 * field-injection half of that model's dependency wiring. injectMembers reads each provider once
 * per call and hands the values to the two static setters, which a factory can also call directly
 * after constructing the model.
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
public final class AllFhrListModel_MembersInjector implements MembersInjector<AllFhrListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllFhrListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllFhrListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllFhrListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllFhrListModel instance) {
    // Providers are queried on every call, so whether the same Gson or Application comes back
    // depends on how each provider was bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllFhrListModel.mGson")
  public static void injectMGson(AllFhrListModel instance, Gson mGson) {
    // Direct assignment works only because the target field is visible from this package rather
    // than private.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllFhrListModel.mApplication")
  public static void injectMApplication(AllFhrListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
