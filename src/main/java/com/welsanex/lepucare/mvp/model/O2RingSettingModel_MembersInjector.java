/*
 * Injects the Gson and Application fields of an O2RingSettingModel that already exists.
 * injectMembers draws one value from each stored provider and hands it to the matching static
 * setter. The model's factory uses those static setters directly right after construction.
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
public final class O2RingSettingModel_MembersInjector implements MembersInjector<O2RingSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingSettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application, and each value comes from a fresh provider get() call.
   */
  @Override
  public void injectMembers(O2RingSettingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingSettingModel.mGson")
  public static void injectMGson(O2RingSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes straight to the package-visible field, so this class must share the model's package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingSettingModel.mApplication")
  public static void injectMApplication(O2RingSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
