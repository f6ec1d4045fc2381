/*
 * Writes the Gson and Application fields of a BodyWeightRecentChangeModel that already exists.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. The model's factory also calls that setter directly after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BodyWeightRecentChangeModel_MembersInjector implements MembersInjector<BodyWeightRecentChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyWeightRecentChangeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyWeightRecentChangeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyWeightRecentChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyWeightRecentChangeModel instance) {
    // Providers are asked on every call, Gson before Application. A second call overwrites both
    // fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the field this setter writes. It is a plain assignment with no null
   * check, so passing null clears the field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel.mGson")
  public static void injectMGson(BodyWeightRecentChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel.mApplication")
  public static void injectMApplication(BodyWeightRecentChangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
