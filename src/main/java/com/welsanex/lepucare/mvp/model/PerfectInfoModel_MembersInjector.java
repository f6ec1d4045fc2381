/*
 * Fills the two injected fields of PerfectInfoModel. injectMembers reads each provider once per
 * call and hands the values to static setters. The factory also uses those setters right after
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

@DaggerGenerated
@QualifierMetadata
public final class PerfectInfoModel_MembersInjector implements MembersInjector<PerfectInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PerfectInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PerfectInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PerfectInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PerfectInfoModel instance) {
    // The two fields are independent, so the order of these calls does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly. That depends on this class sitting in the same
   * package and on the field name recorded in the annotation.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.PerfectInfoModel.mGson")
  public static void injectMGson(PerfectInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.PerfectInfoModel.mApplication")
  public static void injectMApplication(PerfectInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
