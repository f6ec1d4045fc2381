/*
 * Assigns mGson and mApplication on an AlarmAddModel created elsewhere, taking both values from
 * providers stored when this injector is built. injectMembers fetches one value from each provider
 * per call and delegates to the static setters. AlarmAddModel_Factory calls those same setters
 * right after construction, so both routes write the fields the same way. The fields must be
 * visible within the package for these assignments to compile.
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
public final class AlarmAddModel_MembersInjector implements MembersInjector<AlarmAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlarmAddModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AlarmAddModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AlarmAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AlarmAddModel instance) {
    // The order matters on failure: if the Application provider throws, mGson is already set and
    // mApplication stays as it was.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AlarmAddModel.mGson")
  public static void injectMGson(AlarmAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AlarmAddModel.mApplication")
  public static void injectMApplication(AlarmAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
