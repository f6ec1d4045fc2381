/*
 * Populates the two @Inject fields of an existing TrendGraphicsModel. injectMembers fetches a Gson
 * and then an Application from the providers captured at construction and passes each to a static
 * setter. TrendGraphicsModel_Factory reuses those same setters after building a model, so both
 * injection routes write the fields the same way.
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
public final class TrendGraphicsModel_MembersInjector implements MembersInjector<TrendGraphicsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrendGraphicsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrendGraphicsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TrendGraphicsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * A new value is requested from each provider on every call, replacing whatever the fields held,
   * including references that onDestroy set to null.
   */
  @Override
  public void injectMembers(TrendGraphicsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.TrendGraphicsModel.mGson")
  public static void injectMGson(TrendGraphicsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.TrendGraphicsModel.mApplication")
  public static void injectMApplication(TrendGraphicsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
