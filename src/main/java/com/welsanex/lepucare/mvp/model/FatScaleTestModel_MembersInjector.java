/*
 * Injects mGson and mApplication into an already built FatScaleTestModel. injectMembers reads each
 * stored provider once and passes the value to the matching static setter.
 * FatScaleTestModel_Factory reuses those setters after it constructs the model.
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
public final class FatScaleTestModel_MembersInjector implements MembersInjector<FatScaleTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleTestModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FatScaleTestModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Providers are read on every call; reuse of one Gson or Application across calls comes from
   * their bindings, not from this class.
   */
  @Override
  public void injectMembers(FatScaleTestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment relies on the field being package-private in the same package; the
   * annotation identifies the target field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleTestModel.mGson")
  public static void injectMGson(FatScaleTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleTestModel.mApplication")
  public static void injectMApplication(FatScaleTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
