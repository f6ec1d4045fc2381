/*
 * Fills the Gson and Application fields of a BodyFatScaleStateModel that already exists.
 * injectMembers asks each stored provider for a value and passes it to a public static setter. The
 * model's factory calls these same setters directly after construction, so both paths write the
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

@DaggerGenerated
@QualifierMetadata
public final class BodyFatScaleStateModel_MembersInjector implements MembersInjector<BodyFatScaleStateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleStateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatScaleStateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleStateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleStateModel instance) {
    // Each call asks the providers again, so injecting an instance a second time can replace the
    // values it already holds.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel.mGson")
  public static void injectMGson(BodyFatScaleStateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel.mApplication")
  public static void injectMApplication(BodyFatScaleStateModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
