/*
 * Writes the injected mGson and mApplication fields into a HistoryWeeklyModel that already exists.
 * injectMembers takes one value from each provider and passes it to the static setter for that
 * field. HistoryWeeklyModel_Factory uses the same setters after construction, so both paths fill
 * the fields identically.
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
public final class HistoryWeeklyModel_MembersInjector implements MembersInjector<HistoryWeeklyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HistoryWeeklyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HistoryWeeklyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HistoryWeeklyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HistoryWeeklyModel instance) {
    // Each call reads the providers again, so injecting one instance twice overwrites both fields
    // with the latest values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.HistoryWeeklyModel.mGson")
  public static void injectMGson(HistoryWeeklyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.HistoryWeeklyModel.mApplication")
  public static void injectMApplication(HistoryWeeklyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
