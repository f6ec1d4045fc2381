/*
 * Dagger members injector that assigns the two injected fields of SportItemDetailModel. It does
 * this either from its own providers in injectMembers, or through the static setters that the
 * factory calls directly.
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
public final class SportItemDetailModel_MembersInjector implements MembersInjector<SportItemDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SportItemDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SportItemDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SportItemDetailModel instance) {
    // Each call pulls a fresh value from both providers, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemDetailModel.mGson")
  public static void injectMGson(SportItemDetailModel instance, Gson mGson) {
    // This direct assignment works only because the field is package-private and this class shares
    // its package. Making the field private or moving either class breaks it.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SportItemDetailModel.mApplication")
  public static void injectMApplication(SportItemDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
