/*
 * Dagger members injector that writes the Gson and Application fields of a built
 * BpTrendChartModel. The factory reuses its static setters rather than injectMembers, so both
 * paths set the fields the same way.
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
public final class BpTrendChartModel_MembersInjector implements MembersInjector<BpTrendChartModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTrendChartModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpTrendChartModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpTrendChartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpTrendChartModel instance) {
    // Each call asks both providers again and sets Gson before Application, storing the values
    // without null checks.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpTrendChartModel.mGson")
  public static void injectMGson(BpTrendChartModel instance, Gson mGson) {
    // This works because the field is package-private and this class is in the same package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpTrendChartModel.mApplication")
  public static void injectMApplication(BpTrendChartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
