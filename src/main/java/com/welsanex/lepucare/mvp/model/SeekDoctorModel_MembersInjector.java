/*
 * Sets the mGson and mApplication fields of an existing SeekDoctorModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter, and
 * SeekDoctorModel_Factory calls those setters directly after the constructor.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeekDoctorModel_MembersInjector implements MembersInjector<SeekDoctorModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeekDoctorModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeekDoctorModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeekDoctorModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SeekDoctorModel instance) {
    // Each call asks both providers again and replaces the current values, Gson before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SeekDoctorModel.mGson")
  public static void injectMGson(SeekDoctorModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SeekDoctorModel.mApplication")
  public static void injectMApplication(SeekDoctorModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
