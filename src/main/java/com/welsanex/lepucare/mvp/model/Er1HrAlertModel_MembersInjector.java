/*
 * Assigns the injected Gson and Application of an existing Er1HrAlertModel. Each value is taken
 * from its stored provider and written straight into the field by a static setter.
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
public final class Er1HrAlertModel_MembersInjector implements MembersInjector<Er1HrAlertModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1HrAlertModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1HrAlertModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1HrAlertModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written before Application, and every call makes a fresh get on both providers.
   */
  @Override
  public void injectMembers(Er1HrAlertModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Er1HrAlertModel_Factory calls these static setters after construction; they require the
   * model's fields to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1HrAlertModel.mGson")
  public static void injectMGson(Er1HrAlertModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1HrAlertModel.mApplication")
  public static void injectMApplication(Er1HrAlertModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
