/*
 * Fills the Gson and Application fields of a BodyFatEditUserNameModel that is already constructed.
 * injectMembers takes one value from each stored provider and routes it through a static setter.
 * BodyFatEditUserNameModel_Factory calls those same static setters directly after construction, so
 * both injection paths write the fields the same way.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatEditUserNameModel_MembersInjector implements MembersInjector<BodyFatEditUserNameModel> {
  // Providers are kept rather than values, so each injectMembers call asks them again.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatEditUserNameModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatEditUserNameModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatEditUserNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatEditUserNameModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel.mGson")
  public static void injectMGson(BodyFatEditUserNameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel.mApplication")
  public static void injectMApplication(BodyFatEditUserNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
