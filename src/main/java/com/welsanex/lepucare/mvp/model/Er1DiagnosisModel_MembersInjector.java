/*
 * Fills the two field-injected dependencies of an Er1DiagnosisModel after it has been built.
 * injectMembers takes one Gson and one Application from the stored providers, and hands each one
 * to a static setter that writes the field directly.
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
public final class Er1DiagnosisModel_MembersInjector implements MembersInjector<Er1DiagnosisModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1DiagnosisModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1DiagnosisModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1DiagnosisModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  /**
   * Gson is assigned before Application, and each call asks both providers again, so whether
   * instances are shared depends on what the providers return.
   */
  @Override
  public void injectMembers(Er1DiagnosisModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * These setters write the model's fields by direct access, so mGson and mApplication on
   * Er1DiagnosisModel must stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1DiagnosisModel.mApplication")
  public static void injectMApplication(Er1DiagnosisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1DiagnosisModel.mGson")
  public static void injectMGson(Er1DiagnosisModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
