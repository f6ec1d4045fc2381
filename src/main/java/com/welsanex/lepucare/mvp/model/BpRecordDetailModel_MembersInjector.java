/*
 * Dagger members injector that fills the two injected fields of an already built
 * BpRecordDetailModel, taking one value from each provider per injectMembers call. The factory
 * also uses its static setters, so every field write happens in one place.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BpRecordDetailModel_MembersInjector implements MembersInjector<BpRecordDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpRecordDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpRecordDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpRecordDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpRecordDetailModel instance) {
    // Gson is set before Application, and neither setter checks for null, so whatever a provider
    // returns is stored as it is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpRecordDetailModel.mGson")
  public static void injectMGson(BpRecordDetailModel instance, Gson mGson) {
    // Direct assignment works because the field is package-private and this class sits in the same
    // package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpRecordDetailModel.mApplication")
  public static void injectMApplication(BpRecordDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
