/*
 * Dagger members injector that sets the Gson and Application fields on an existing BpTestModel,
 * with one provider call each per injection. The factory calls its static setters directly instead
 * of going through injectMembers.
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
public final class BpTestModel_MembersInjector implements MembersInjector<BpTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTestModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpTestModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpTestModel instance) {
    // The order is fixed, Gson first and then Application, with no null check on either value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpTestModel.mGson")
  public static void injectMGson(BpTestModel instance, Gson mGson) {
    // The package-private field can be written here because this class shares the model's package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpTestModel.mApplication")
  public static void injectMApplication(BpTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
