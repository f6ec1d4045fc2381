/*
 * Fills the injected Gson and Application fields of an existing DeviceInfoModel. injectMembers
 * takes one value from each provider and passes it to the static setters. The model's factory
 * calls the same setters directly right after construction. The setters write the package-private
 * fields without any check, so a null argument simply leaves that field null.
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
public final class DeviceInfoModel_MembersInjector implements MembersInjector<DeviceInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DeviceInfoModel instance) {
    // Gson is set before Application. Neither setter reads the other field, so this order carries
    // no dependency.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DeviceInfoModel.mGson")
  public static void injectMGson(DeviceInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DeviceInfoModel.mApplication")
  public static void injectMApplication(DeviceInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
