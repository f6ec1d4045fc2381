/*
 * Sets the injected Gson and Application fields of a MyDeviceActivityModel that already exists.
 * injectMembers reads both providers and forwards the values to the static setters.
 * MyDeviceActivityModel_Factory does not use this object and calls the setters itself after
 * construction.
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
public final class MyDeviceActivityModel_MembersInjector implements MembersInjector<MyDeviceActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDeviceActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyDeviceActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDeviceActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivityModel instance) {
    // Calling this again on the same model overwrites both fields with whatever the providers
    // return now, including after onDestroy has cleared them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The field is written directly from this class, so it must keep this name and stay visible
  // within the package.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MyDeviceActivityModel.mGson")
  public static void injectMGson(MyDeviceActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MyDeviceActivityModel.mApplication")
  public static void injectMApplication(MyDeviceActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
