/*
 * Injects the Gson and Application fields of an existing MyScoreModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter. MyScoreModel_Factory calls
 * the same setters directly after construction, so both paths write the fields in the same way and
 * the same order.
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
public final class MyScoreModel_MembersInjector implements MembersInjector<MyScoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyScoreModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyScoreModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyScoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyScoreModel instance) {
    // Each call reads both providers again; if a provider returns null, the matching field is set
    // to null without any check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MyScoreModel.mGson")
  public static void injectMGson(MyScoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MyScoreModel.mApplication")
  public static void injectMApplication(MyScoreModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
