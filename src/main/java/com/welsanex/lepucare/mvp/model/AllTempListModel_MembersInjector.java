/*
 * Fills the injected Gson and Application fields of an AllTempListModel from two providers. It
 * serves both callers that inject an existing instance through injectMembers and
 * AllTempListModel_Factory, which calls the static setters after constructing the model.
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
public final class AllTempListModel_MembersInjector implements MembersInjector<AllTempListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTempListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllTempListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllTempListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllTempListModel instance) {
    // Each call fetches fresh values from both providers before assigning them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllTempListModel.mGson")
  public static void injectMGson(AllTempListModel instance, Gson mGson) {
    // Direct field assignment works because this class shares the model's package and the field is
    // not private.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllTempListModel.mApplication")
  public static void injectMApplication(AllTempListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
