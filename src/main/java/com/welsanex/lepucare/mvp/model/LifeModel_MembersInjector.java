/*
 * Sets the injected mGson and mApplication fields on a LifeModel that already exists.
 * injectMembers takes one value from each provider and passes it to the static setter for that
 * field. LifeModel_Factory calls the same setters after construction, so both paths fill the
 * fields alike.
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
public final class LifeModel_MembersInjector implements MembersInjector<LifeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LifeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LifeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LifeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LifeModel instance) {
    // Each call reads the providers afresh, so repeating it replaces both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LifeModel.mGson")
  public static void injectMGson(LifeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LifeModel.mApplication")
  public static void injectMApplication(LifeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
