/*
 * Sets the Gson and Application fields of an AllOxyRecordModel, the part of its wiring that the
 * constructor does not cover. injectMembers fetches one value from each provider and hands it to
 * the matching static setter; AllOxyRecordModel_Factory calls those setters directly right after
 * construction, so both paths fill the same two fields.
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
public final class AllOxyRecordModel_MembersInjector implements MembersInjector<AllOxyRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllOxyRecordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllOxyRecordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllOxyRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllOxyRecordModel instance) {
    // Both providers are read on every call; the order is Gson, then Application, and neither
    // setter checks for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllOxyRecordModel.mGson")
  public static void injectMGson(AllOxyRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllOxyRecordModel.mApplication")
  public static void injectMApplication(AllOxyRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
