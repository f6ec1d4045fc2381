/*
 * Fills the two injected fields of an already built BpmManageModel, mGson and mApplication, from
 * Gson and Application providers. injectMembers() reads both providers and passes the values to
 * the static setters. BpmManageModel_Factory also calls those setters directly after construction,
 * so both paths set the fields the same way.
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
public final class BpmManageModel_MembersInjector implements MembersInjector<BpmManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpmManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpmManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpmManageModel instance) {
    // Gson is set before Application, and neither setter depends on the other having run.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly from this package, so the field cannot be private. Any value already
   * present is overwritten, including by null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmManageModel.mGson")
  public static void injectMGson(BpmManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmManageModel.mApplication")
  public static void injectMApplication(BpmManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
