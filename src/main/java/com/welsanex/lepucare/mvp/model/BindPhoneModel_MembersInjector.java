/*
 * Fills the two injected fields of a BindPhoneModel that already exists. injectMembers takes one
 * value from each provider and passes it to the static setters, which BindPhoneModel_Factory also
 * calls directly right after construction.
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
public final class BindPhoneModel_MembersInjector implements MembersInjector<BindPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindPhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BindPhoneModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<BindPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BindPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns the field directly, so BindPhoneModel.mGson must stay non-private and in this package;
   * the annotation string names that exact field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BindPhoneModel.mGson")
  public static void injectMGson(BindPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for mApplication; whatever the caller passes, null included, is stored
   * unchecked.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BindPhoneModel.mApplication")
  public static void injectMApplication(BindPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
