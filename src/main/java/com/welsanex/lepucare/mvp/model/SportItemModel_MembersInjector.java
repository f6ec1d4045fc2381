/*
 * Dagger members injector for SportItemModel. injectMembers fills Gson and Application from its
 * providers, and the static setters let SportItemModel_Factory set the same fields directly.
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
public final class SportItemModel_MembersInjector implements MembersInjector<SportItemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SportItemModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SportItemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SportItemModel instance) {
    // Each call takes one fresh value per provider, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemModel.mGson")
  public static void injectMGson(SportItemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemModel.mApplication")
  public static void injectMApplication(SportItemModel instance, Application mApplication) {
    // This writes the package-private field directly, which compiles only because this class sits
    // in the model's package. getSportDetails later reads the Application set here.
    instance.mApplication = mApplication;
  }
}
