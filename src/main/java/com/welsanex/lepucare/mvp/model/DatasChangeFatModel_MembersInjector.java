/*
 * Sets the Gson and Application fields of a constructed DatasChangeFatModel from two providers.
 * injectMembers reads each provider once and hands the value to a static setter, and
 * DatasChangeFatModel_Factory calls the same setters directly.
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
public final class DatasChangeFatModel_MembersInjector implements MembersInjector<DatasChangeFatModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DatasChangeFatModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DatasChangeFatModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DatasChangeFatModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DatasChangeFatModel instance) {
    // Gson is assigned before Application, and a provider that builds new objects produces fresh
    // values for every model injected.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The setter writes the package-private field directly, so the field must stay visible in this
  // package and the signature string must match its name.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DatasChangeFatModel.mGson")
  public static void injectMGson(DatasChangeFatModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DatasChangeFatModel.mApplication")
  public static void injectMApplication(DatasChangeFatModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
