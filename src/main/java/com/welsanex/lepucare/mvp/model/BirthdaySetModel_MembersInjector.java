/*
 * Sets the Gson and Application fields on an already constructed BirthdaySetModel. injectMembers
 * pulls one value from each provider and delegates to the static setters, the same ones
 * BirthdaySetModel_Factory calls after building the model.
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
public final class BirthdaySetModel_MembersInjector implements MembersInjector<BirthdaySetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BirthdaySetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BirthdaySetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<BirthdaySetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BirthdaySetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Writes BirthdaySetModel.mGson directly, which requires that field to be visible within this
   * package; the annotation names the field it targets.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BirthdaySetModel.mGson")
  public static void injectMGson(BirthdaySetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct write to mApplication with no null check, so a null from the provider ends up in the
   * field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BirthdaySetModel.mApplication")
  public static void injectMApplication(BirthdaySetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
