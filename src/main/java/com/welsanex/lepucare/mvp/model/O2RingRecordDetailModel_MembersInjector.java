/*
 * Sets the Gson and Application fields of an O2RingRecordDetailModel. injectMembers pulls one
 * value from each stored provider and passes it to the matching public static setter. The factory
 * for this model calls those static setters directly after construction instead of going through
 * an injector instance.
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
public final class O2RingRecordDetailModel_MembersInjector implements MembersInjector<O2RingRecordDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingRecordDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingRecordDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingRecordDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is fixed: Gson is injected before Application, each from a fresh provider get().
   */
  @Override
  public void injectMembers(O2RingRecordDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel.mGson")
  public static void injectMGson(O2RingRecordDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The setter assigns the package-visible field directly, so it must live in the model's own
   * package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel.mApplication")
  public static void injectMApplication(O2RingRecordDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
