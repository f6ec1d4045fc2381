/*
 * Fills AiCommonModel's Gson and Application fields from their providers, either together through
 * injectMembers or one at a time through the static methods used by AiCommonModel_Factory.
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
public final class AiCommonModel_MembersInjector implements MembersInjector<AiCommonModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AiCommonModel_MembersInjector(
          Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AiCommonModel> create(
          Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AiCommonModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Both providers are queried on every call, and any earlier field values are overwritten.
  @Override
  public void injectMembers(AiCommonModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field assignment that depends on AiCommonModel's field being package-visible within
  // this same package.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AiCommonModel.mGson")
  public static void injectMGson(AiCommonModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AiCommonModel.mApplication")
  public static void injectMApplication(AiCommonModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
