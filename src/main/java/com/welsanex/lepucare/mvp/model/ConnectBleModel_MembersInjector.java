/*
 * Sets the Gson and Application fields on a ConnectBleModel after it is constructed.
 * injectMembers() resolves both providers and calls the two static setters.
 * ConnectBleModel_Factory calls those setters directly rather than going through an injector
 * instance.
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
public final class ConnectBleModel_MembersInjector implements MembersInjector<ConnectBleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBleModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * create() only wraps the providers; nothing is resolved until injectMembers() runs.
   */
  public static MembersInjector<ConnectBleModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectBleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain package-level field assignment with no null check. A null from the provider is stored
   * as is, and the previous value is overwritten.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBleModel.mGson")
  public static void injectMGson(ConnectBleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBleModel.mApplication")
  public static void injectMApplication(ConnectBleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
