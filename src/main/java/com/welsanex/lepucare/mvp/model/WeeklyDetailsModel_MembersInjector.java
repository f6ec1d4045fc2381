/*
 * Sets the two @Inject fields of an existing WeeklyDetailsModel. injectMembers takes one Gson and
 * one Application from the held providers and passes each to a static setter.
 * WeeklyDetailsModel_Factory calls the same setters right after construction, so both injection
 * paths write the fields identically.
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
public final class WeeklyDetailsModel_MembersInjector implements MembersInjector<WeeklyDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeeklyDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WeeklyDetailsModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WeeklyDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WeeklyDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Gson is injected before Application; each call draws one value from each provider.
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WeeklyDetailsModel.mGson")
  public static void injectMGson(WeeklyDetailsModel instance, Gson mGson) {
    // Assigns the package-private field declared in WeeklyDetailsModel directly, with no null
    // check.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WeeklyDetailsModel.mApplication")
  public static void injectMApplication(WeeklyDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
