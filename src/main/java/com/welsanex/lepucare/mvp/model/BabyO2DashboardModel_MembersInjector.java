/*
 * Sets the injected Gson and Application fields on a BabyO2DashboardModel that has already been
 * built. injectMembers draws one value from each stored provider and passes it to the static
 * setters. The model's factory also calls those setters after it constructs a model. The setters
 * write package-visible fields, which requires this class to share the model's package.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BabyO2DashboardModel_MembersInjector implements MembersInjector<BabyO2DashboardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BabyO2DashboardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BabyO2DashboardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BabyO2DashboardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BabyO2DashboardModel instance) {
    // The two assignments are independent, so their order does not matter to the model.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BabyO2DashboardModel.mGson")
  public static void injectMGson(BabyO2DashboardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BabyO2DashboardModel.mApplication")
  public static void injectMApplication(BabyO2DashboardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
