/*
 * Writes Gson and Application into an Er1InfoModel that already exists. injectMembers takes one
 * value from each provider and hands it to the static setters. The factory calls those same
 * setters directly, so both paths set the fields the same way.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Er1InfoModel_MembersInjector implements MembersInjector<Er1InfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1InfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1InfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1InfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Er1InfoModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so this order does
    // not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.entity.Er1InfoModel.mGson")
  public static void injectMGson(Er1InfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.entity.Er1InfoModel.mApplication")
  public static void injectMApplication(Er1InfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
