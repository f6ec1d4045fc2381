/*
 * Sets the injected mGson and mApplication fields of an existing LanguageModel. injectMembers
 * reads one value from each provider and passes it to the matching static setter.
 * LanguageModel_Factory calls those setters after construction, so both paths write the fields the
 * same way.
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
public final class LanguageModel_MembersInjector implements MembersInjector<LanguageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LanguageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LanguageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LanguageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LanguageModel instance) {
    // Providers are read per call, so injecting one model twice overwrites both fields with the
    // newest values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LanguageModel.mGson")
  public static void injectMGson(LanguageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LanguageModel.mApplication")
  public static void injectMApplication(LanguageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
