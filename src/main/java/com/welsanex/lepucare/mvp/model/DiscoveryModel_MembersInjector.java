/*
 * Sets the injected Gson and Application fields on an existing DiscoveryModel. injectMembers reads
 * each provider once and hands the values to the static setters. DiscoveryModel_Factory also calls
 * these setters directly after constructing the model. The setters assign the package-private
 * fields as given, with no null check.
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
public final class DiscoveryModel_MembersInjector implements MembersInjector<DiscoveryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiscoveryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DiscoveryModel instance) {
    // Gson is assigned before Application. Neither depends on the other, so swapping them would
    // change nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DiscoveryModel.mGson")
  public static void injectMGson(DiscoveryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DiscoveryModel.mApplication")
  public static void injectMApplication(DiscoveryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
