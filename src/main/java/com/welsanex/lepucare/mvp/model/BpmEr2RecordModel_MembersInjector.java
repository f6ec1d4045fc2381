/*
 * Sets the Gson and Application fields of an already built BpmEr2RecordModel from two providers
 * held by this injector. injectMembers takes one value from each provider on every call, Gson
 * first, and passes it to a static setter. Each setter writes the model's package-visible field by
 * name, so those fields must stay non-private and keep their names. The setters can also be called
 * on their own, without the providers.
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
public final class BpmEr2RecordModel_MembersInjector implements MembersInjector<BpmEr2RecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmEr2RecordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpmEr2RecordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpmEr2RecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpmEr2RecordModel instance) {
    // Each call asks the providers again; whether the same instance comes back depends on the
    // provider's binding, not on this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmEr2RecordModel.mGson")
  public static void injectMGson(BpmEr2RecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmEr2RecordModel.mApplication")
  public static void injectMApplication(BpmEr2RecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
