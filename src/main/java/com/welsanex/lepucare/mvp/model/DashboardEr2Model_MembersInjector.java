/*
 * Sets the Gson and Application fields on an existing DashboardEr2Model from two providers.
 * injectMembers takes one value from each provider and passes it to a static setter, and
 * DashboardEr2Model_Factory calls the same setters right after construction.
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
public final class DashboardEr2Model_MembersInjector implements MembersInjector<DashboardEr2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DashboardEr2Model_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DashboardEr2Model> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DashboardEr2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DashboardEr2Model instance) {
    // Order is Gson then Application, with one get per provider per call, so a provider that
    // builds new objects gives each model its own values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The setter assigns the package-private field directly, so the field must stay visible in this
  // package and this signature string must follow any rename.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DashboardEr2Model.mGson")
  public static void injectMGson(DashboardEr2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DashboardEr2Model.mApplication")
  public static void injectMApplication(DashboardEr2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
