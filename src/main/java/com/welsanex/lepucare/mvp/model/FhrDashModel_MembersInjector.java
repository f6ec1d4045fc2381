/*
 * Writes FhrDashModel's two injected fields from providers. injectMembers reads one value from
 * each provider and hands it to a static setter, Gson first, then Application. The setters assign
 * the package-private fields directly, which works only because this class sits in the model's
 * package. FhrDashModel_Factory calls the same static setters right after construction, so both
 * paths set the fields the same way.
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
public final class FhrDashModel_MembersInjector implements MembersInjector<FhrDashModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FhrDashModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FhrDashModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FhrDashModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FhrDashModel instance) {
    // Each call pulls new values from the providers and overwrites whatever the instance already
    // held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FhrDashModel.mGson")
  public static void injectMGson(FhrDashModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FhrDashModel.mApplication")
  public static void injectMApplication(FhrDashModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
