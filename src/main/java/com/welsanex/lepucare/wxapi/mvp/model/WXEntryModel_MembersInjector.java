/*
 * Fills WXEntryModel's Gson and Application fields after construction, either from stored
 * providers or through static methods that take the values directly.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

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
public final class WXEntryModel_MembersInjector implements MembersInjector<WXEntryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WXEntryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WXEntryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WXEntryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WXEntryModel instance) {
    // Each call pulls new values from both providers, so the result depends on how those providers
    // cache.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel.mGson")
  public static void injectMGson(WXEntryModel instance, Gson mGson) {
    // Writes the package-private field directly, which only works because this class sits in the
    // same package as WXEntryModel.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel.mApplication")
  public static void injectMApplication(WXEntryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
