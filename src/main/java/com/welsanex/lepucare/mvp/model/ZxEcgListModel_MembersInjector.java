/*
 * Sets the Gson and Application fields of a ZxEcgListModel. injectMembers gets one value from each
 * provider and passes it to the static setters, which the factory also calls right after
 * construction. The setters write package-private fields directly, so this class has to stay in
 * the model's package.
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
public final class ZxEcgListModel_MembersInjector implements MembersInjector<ZxEcgListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZxEcgListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZxEcgListModel instance) {
    // The providers are asked again on every call, so injecting an instance a second time
    // overwrites both fields with fresh values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgListModel.mGson")
  public static void injectMGson(ZxEcgListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // The annotation names the field this setter assigns; the assignment itself has no null check.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgListModel.mApplication")
  public static void injectMApplication(ZxEcgListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
