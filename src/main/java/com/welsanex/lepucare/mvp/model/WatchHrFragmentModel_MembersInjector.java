/*
 * Fills the Gson and Application fields of an already built WatchHrFragmentModel. injectMembers
 * pulls one value from each held provider and passes it to a static setter. The factory calls
 * those same static setters directly after construction, so both routes write the fields the same
 * way. Each setter assigns its field directly and does no checks.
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
public final class WatchHrFragmentModel_MembersInjector implements MembersInjector<WatchHrFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchHrFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WatchHrFragmentModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WatchHrFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WatchHrFragmentModel instance) {
    // Gson is written before Application, and each call pulls one value from each provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchHrFragmentModel.mGson")
  public static void injectMGson(WatchHrFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchHrFragmentModel.mApplication")
  public static void injectMApplication(WatchHrFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
