/*
 * Writes the two @Inject fields of WatchSleepListModel after it has been built. injectMembers
 * pulls a Gson and an Application from the held providers and passes each to a static setter.
 * WatchSleepListModel_Factory uses those same static setters right after construction, so both
 * injection routes assign the fields identically.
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
public final class WatchSleepListModel_MembersInjector implements MembersInjector<WatchSleepListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchSleepListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WatchSleepListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WatchSleepListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WatchSleepListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Application is set after Gson; each call draws one value from each provider.
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchSleepListModel.mGson")
  public static void injectMGson(WatchSleepListModel instance, Gson mGson) {
    // Assigns the package-private field declared in WatchSleepListModel directly, with no null
    // check.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchSleepListModel.mApplication")
  public static void injectMApplication(WatchSleepListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
