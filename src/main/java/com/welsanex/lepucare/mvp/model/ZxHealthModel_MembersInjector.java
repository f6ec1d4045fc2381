/*
 * Dagger members injector that sets ZxHealthModel's public mGson and mApplication fields from
 * providers. Its static inject methods are also called by the factory, so both paths assign the
 * fields the same way.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxHealthModel_MembersInjector implements MembersInjector<ZxHealthModel> {
  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public ZxHealthModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZxHealthModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ZxHealthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZxHealthModel instance) {
    // Each call takes new values from the providers, so injecting twice may replace the fields
    // with different instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ZxHealthModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ZxHealthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
