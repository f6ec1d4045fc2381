/*
 * Sets the two field-injected members of an existing BabyO2SettingModel. injectMembers reads one
 * Gson and one Application from its providers and passes them to the static setters. The model
 * factory also calls those setters directly, right after construction.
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
public final class BabyO2SettingModel_MembersInjector implements MembersInjector<BabyO2SettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BabyO2SettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BabyO2SettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BabyO2SettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BabyO2SettingModel instance) {
    // The providers are read anew on every call, so injecting the same model twice assigns its
    // fields again.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the public field directly with no check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BabyO2SettingModel.mGson")
  public static void injectMGson(BabyO2SettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BabyO2SettingModel.mApplication")
  public static void injectMApplication(BabyO2SettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
