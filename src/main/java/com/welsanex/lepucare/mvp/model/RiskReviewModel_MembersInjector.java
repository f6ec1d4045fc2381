/*
 * Sets the mGson and mApplication fields on a RiskReviewModel that already exists. injectMembers
 * takes one value from each provider and hands it to the matching static setter.
 * RiskReviewModel_Factory calls those same setters directly after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RiskReviewModel_MembersInjector implements MembersInjector<RiskReviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RiskReviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RiskReviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RiskReviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RiskReviewModel instance) {
    // Each call asks both providers again and overwrites whatever the instance already holds, Gson
    // first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RiskReviewModel.mGson")
  public static void injectMGson(RiskReviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RiskReviewModel.mApplication")
  public static void injectMApplication(RiskReviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
