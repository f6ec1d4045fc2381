/*
 * Fills the two injected fields of an existing BfTrendChartModel: injectMembers pulls one value
 * from each provider and hands it to a static method that writes the field directly.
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
public final class BfTrendChartModel_MembersInjector implements MembersInjector<BfTrendChartModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BfTrendChartModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BfTrendChartModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BfTrendChartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set before Application, and each call takes fresh values from the providers.
  @Override
  public void injectMembers(BfTrendChartModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The static injectors assign the model's fields from another class, which compiles only because
  // mGson and mApplication are not private and this class shares their package; making those
  // fields private would break these methods.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BfTrendChartModel.mGson")
  public static void injectMGson(BfTrendChartModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BfTrendChartModel.mApplication")
  public static void injectMApplication(BfTrendChartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
