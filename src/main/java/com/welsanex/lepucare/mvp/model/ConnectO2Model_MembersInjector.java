/*
 * Fills ConnectO2Model's public Gson and Application fields. injectMembers takes the values from
 * stored providers, and the static setters write them directly; ConnectO2Model_Factory calls the
 * same setters.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectO2Model_MembersInjector implements MembersInjector<ConnectO2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectO2Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectO2Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConnectO2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectO2Model instance) {
    // Gson is set before Application, and each provider is queried once per call. Injecting the
    // same instance twice overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment that stores null as given.
   */
  public static void injectMGson(ConnectO2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConnectO2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
