/*
 * Assigns the injected Gson and Application into an existing ConnectBpmEr2Model. injectMembers()
 * takes one value from each provider and forwards it to the static setters.
 * ConnectBpmEr2Model_Factory.get() also calls those setters, so injection is identical whether or
 * not the factory built the model.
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
public final class ConnectBpmEr2Model_MembersInjector implements MembersInjector<ConnectBpmEr2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBpmEr2Model_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectBpmEr2Model> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBpmEr2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectBpmEr2Model instance) {
    // Gson first, then Application, and both are read from their providers at this moment rather
    // than cached.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write with no checks: a null provider value replaces whatever the model held.
   * The field must remain accessible from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBpmEr2Model.mGson")
  public static void injectMGson(ConnectBpmEr2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBpmEr2Model.mApplication")
  public static void injectMApplication(ConnectBpmEr2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
