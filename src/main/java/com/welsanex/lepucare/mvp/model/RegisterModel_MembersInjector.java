/*
 * Fills RegisterModel's Gson and Application fields from two stored providers. injectMembers
 * resolves both on each call, Gson first. The static setters write one ready value each, so
 * RegisterModel_Factory can inject a model it has just constructed.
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
public final class RegisterModel_MembersInjector implements MembersInjector<RegisterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  // Providers are stored, not resolved, so nothing is fetched until injection.
  public RegisterModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Direct field writes: renaming either RegisterModel field, or making it private, breaks this
  // class.
  @Override
  public void injectMembers(RegisterModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RegisterModel.mGson")
  public static void injectMGson(RegisterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Replaces whatever Application the model held; no null check is made.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RegisterModel.mApplication")
  public static void injectMApplication(RegisterModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
