/*
 * Dagger members injector for SportItemMapModel. injectMembers fills Gson and Application from the
 * stored providers, and the static setters let the factory assign the same fields without an
 * injector instance.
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
public final class SportItemMapModel_MembersInjector implements MembersInjector<SportItemMapModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemMapModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SportItemMapModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SportItemMapModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SportItemMapModel instance) {
    // Each call takes a fresh value from each provider, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemMapModel.mGson")
  public static void injectMGson(SportItemMapModel instance, Gson mGson) {
    // These are plain field writes that rely on the field being package-private and in this same
    // package. A private field or a moved class would stop this from compiling.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemMapModel.mApplication")
  public static void injectMApplication(SportItemMapModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
