/*
 * Assigns an existing Bp2pNetConfigModel its Gson and Application fields. injectMembers draws from
 * the two providers given at construction and passes each value to a static setter. The net config
 * factory calls those setters directly instead of injectMembers.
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
public final class Bp2pNetConfigModel_MembersInjector implements MembersInjector<Bp2pNetConfigModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Bp2pNetConfigModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Bp2pNetConfigModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Bp2pNetConfigModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Bp2pNetConfigModel instance) {
    // Gson is set before Application, and each call repeats both provider lookups.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, without checks, so a null argument leaves
   * it null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel.mGson")
  public static void injectMGson(Bp2pNetConfigModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel.mApplication")
  public static void injectMApplication(Bp2pNetConfigModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
