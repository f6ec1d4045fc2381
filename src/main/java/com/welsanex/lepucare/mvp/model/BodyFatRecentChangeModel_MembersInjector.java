/*
 * Performs field injection for BodyFatRecentChangeModel. injectMembers reads the Gson and
 * Application providers and hands each value to a static setter that writes the package-visible
 * field. BodyFatRecentChangeModel_Factory reuses these static setters after construction instead
 * of creating an injector.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatRecentChangeModel_MembersInjector implements MembersInjector<BodyFatRecentChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatRecentChangeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Static creator that takes the providers in the same Gson-then-Application order as the
  // constructor.
  public static MembersInjector<BodyFatRecentChangeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatRecentChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatRecentChangeModel instance) {
    // Gson is set first, then the Application, and neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel.mGson")
  public static void injectMGson(BodyFatRecentChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel.mApplication")
  public static void injectMApplication(BodyFatRecentChangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
