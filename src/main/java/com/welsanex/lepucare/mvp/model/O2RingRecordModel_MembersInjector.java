/*
 * Sets the Gson and Application fields of an O2RingRecordModel that already exists, using two
 * providers. injectMembers applies both fields. The static injectMGson and injectMApplication let
 * O2RingRecordModel_Factory inject one field at a time right after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingRecordModel_MembersInjector implements MembersInjector<O2RingRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new O2RingRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(O2RingRecordModel instance) {
    // Each call reads the providers again, so injecting twice may replace the fields with
    // different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(O2RingRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(O2RingRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
