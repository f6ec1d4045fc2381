/*
 * Injects mGson and mApplication into a Pc102SettingModel that has already been constructed.
 * injectMembers pulls one value from each provider and delegates to the static methods.
 * Pc102SettingModel_Factory reuses those same static methods right after construction.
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
public final class Pc102SettingModel_MembersInjector implements MembersInjector<Pc102SettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc102SettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc102SettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Pc102SettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc102SettingModel instance) {
    // Both providers are queried on every call, so each injection receives whatever they currently
    // supply.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc102SettingModel.mGson")
  public static void injectMGson(Pc102SettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc102SettingModel.mApplication")
  public static void injectMApplication(Pc102SettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
