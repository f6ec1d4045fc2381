/*
 * Sets the two injectable fields of an EcgDiagnosisModel that already exists, mGson and
 * mApplication, by direct assignment. injectMembers takes one value from each provider and calls
 * the two static setters in turn. The factory calls those same static setters itself instead of
 * going through an injector instance.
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
public final class EcgDiagnosisModel_MembersInjector implements MembersInjector<EcgDiagnosisModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EcgDiagnosisModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EcgDiagnosisModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EcgDiagnosisModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EcgDiagnosisModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * InjectedFieldSignature names the field this setter writes; the direct assignment relies on
   * that field being reachable from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.EcgDiagnosisModel.mGson")
  public static void injectMGson(EcgDiagnosisModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.EcgDiagnosisModel.mApplication")
  public static void injectMApplication(EcgDiagnosisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
