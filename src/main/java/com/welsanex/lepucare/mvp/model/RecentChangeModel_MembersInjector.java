/*
 * Sets the Gson and Application fields of an existing RecentChangeModel. injectMembers pulls one
 * value from each stored provider per call, Gson before Application. The static setters write a
 * single field each, and RecentChangeModel_Factory uses them after construction, so it never needs
 * an instance of this class.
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
public final class RecentChangeModel_MembersInjector implements MembersInjector<RecentChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecentChangeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecentChangeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecentChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Assigns the fields directly, so they must stay non-private in the model, and the model must
  // stay in this package.
  @Override
  public void injectMembers(RecentChangeModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RecentChangeModel.mGson")
  public static void injectMGson(RecentChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Overwrites any value already present, including one that onDestroy has cleared to null.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RecentChangeModel.mApplication")
  public static void injectMApplication(RecentChangeModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
