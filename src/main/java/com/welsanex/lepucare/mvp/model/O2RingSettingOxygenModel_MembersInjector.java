/*
 * Fills the two injected fields of an O2RingSettingOxygenModel that already exists. injectMembers
 * sets both from the stored providers. The static setters are what
 * O2RingSettingOxygenModel_Factory uses right after construction.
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
public final class O2RingSettingOxygenModel_MembersInjector implements MembersInjector<O2RingSettingOxygenModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingOxygenModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingSettingOxygenModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new O2RingSettingOxygenModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(O2RingSettingOxygenModel instance) {
    // Gson is set before Application. Each value is taken from its provider at this moment, not
    // when the injector was created.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(O2RingSettingOxygenModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(O2RingSettingOxygenModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
