/*
 * Sets the Gson and Application fields of an existing Er1BaseHealthModel from two providers.
 * Er1BaseHealthModel_Factory uses the static setters right after construction, so both creation
 * routes give the same field values.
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
public final class Er1BaseHealthModel_MembersInjector implements MembersInjector<Er1BaseHealthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1BaseHealthModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1BaseHealthModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1BaseHealthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Er1BaseHealthModel instance) {
    // Every call reads both providers again and overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1BaseHealthModel.mGson")
  public static void injectMGson(Er1BaseHealthModel instance, Gson mGson) {
    // Writes the package-visible field directly, which is why this class has to share the model's
    // package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1BaseHealthModel.mApplication")
  public static void injectMApplication(Er1BaseHealthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
