/*
 * Sets the Gson and Application fields of a WatchFatigueLevelModel after it has been built.
 * injectMembers draws a value from each stored provider, Gson first, and hands it to the static
 * setter for that field. The model's factory calls the same setters, so both paths assign the
 * fields the same way.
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
public final class WatchFatigueLevelModel_MembersInjector implements MembersInjector<WatchFatigueLevelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchFatigueLevelModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WatchFatigueLevelModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WatchFatigueLevelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on a model whose fields onDestroy cleared refills them with fresh values
   * from the providers.
   */
  @Override
  public void injectMembers(WatchFatigueLevelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel.mGson")
  public static void injectMGson(WatchFatigueLevelModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain field assignment with no null check; the model's onDestroy sets this field back to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WatchFatigueLevelModel.mApplication")
  public static void injectMApplication(WatchFatigueLevelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
