/*
 * Sets the Gson and Application fields of an O2RingSettingPrModel after it has been constructed.
 * injectMembers takes one value from each held provider and passes it to the matching public
 * static setter. The static setters can be called on their own, and the model's factory does so
 * directly.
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
public final class O2RingSettingPrModel_MembersInjector implements MembersInjector<O2RingSettingPrModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingPrModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingSettingPrModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingSettingPrModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The fields are filled in a fixed order, Gson then Application, each from a new provider get()
   * call.
   */
  @Override
  public void injectMembers(O2RingSettingPrModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingSettingPrModel.mGson")
  public static void injectMGson(O2RingSettingPrModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The annotation records the fully qualified target field for this setter.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingSettingPrModel.mApplication")
  public static void injectMApplication(O2RingSettingPrModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
