/*
 * Sets the Gson and Application fields of an existing BodyFatScaleUserListModel from two providers
 * kept since construction. injectMembers reads both providers and passes the values to public
 * static setters, which the model's factory also calls right after building the model. The model
 * clears these fields in onDestroy, so injecting again after destroy fills them again.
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
public final class BodyFatScaleUserListModel_MembersInjector implements MembersInjector<BodyFatScaleUserListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleUserListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatScaleUserListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleUserListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleUserListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel.mGson")
  public static void injectMGson(BodyFatScaleUserListModel instance, Gson mGson) {
    // This overwrites any earlier value with whatever the provider returned, without any check.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel.mApplication")
  public static void injectMApplication(BodyFatScaleUserListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
