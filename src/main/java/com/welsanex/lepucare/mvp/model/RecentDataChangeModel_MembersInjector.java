/*
 * Injects Gson and Application into a RecentDataChangeModel that already exists. The instance form
 * keeps both providers and reads each once per injectMembers call. The static setters take ready
 * values and let RecentDataChangeModel_Factory fill a freshly built model directly.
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
public final class RecentDataChangeModel_MembersInjector implements MembersInjector<RecentDataChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecentDataChangeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecentDataChangeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecentDataChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set before Application. Neither value is null-checked, so a provider that returns null
  // leaves that field null.
  @Override
  public void injectMembers(RecentDataChangeModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  // The annotation ties this setter to the exact field it writes, by class and field name.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RecentDataChangeModel.mGson")
  public static void injectMGson(RecentDataChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RecentDataChangeModel.mApplication")
  public static void injectMApplication(RecentDataChangeModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
