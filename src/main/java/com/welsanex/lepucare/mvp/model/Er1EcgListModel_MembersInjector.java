/*
 * Sets the two field-injected dependencies of an existing Er1EcgListModel. It takes a Gson and an
 * Application from the stored providers and writes each field directly through a static setter.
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
public final class Er1EcgListModel_MembersInjector implements MembersInjector<Er1EcgListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1EcgListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1EcgListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1EcgListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application, with a fresh get on each provider per call.
   */
  @Override
  public void injectMembers(Er1EcgListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Er1EcgListModel_Factory calls these static setters itself after construction; they depend on
   * the model's fields being non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1EcgListModel.mGson")
  public static void injectMGson(Er1EcgListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1EcgListModel.mApplication")
  public static void injectMApplication(Er1EcgListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
