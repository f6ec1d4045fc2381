/*
 * Writes the Gson and Application values into the package-private fields of a ZxEcgGetAiModel.
 * injectMembers gets one value from each provider per call. The static setters are shared with the
 * factory, which calls them right after construction.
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
public final class ZxEcgGetAiModel_MembersInjector implements MembersInjector<ZxEcgGetAiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgGetAiModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZxEcgGetAiModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgGetAiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZxEcgGetAiModel instance) {
    // The providers are asked again on every call, so injecting the same instance again replaces
    // both fields with the providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel.mGson")
  public static void injectMGson(ZxEcgGetAiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Plain assignment with no null check, so passing null leaves the field null.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgGetAiModel.mApplication")
  public static void injectMApplication(ZxEcgGetAiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
