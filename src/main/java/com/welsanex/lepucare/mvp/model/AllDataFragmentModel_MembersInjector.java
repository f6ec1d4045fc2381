/*
 * Fills mGson and mApplication on an existing AllDataFragmentModel from two providers stored at
 * construction. injectMembers asks each provider once and routes the values through the static
 * setters. AllDataFragmentModel_Factory also calls these setters directly after building an
 * instance, so both paths set the fields the same way. Because the setters reach the fields from
 * this separate class, the fields cannot be private.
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
public final class AllDataFragmentModel_MembersInjector implements MembersInjector<AllDataFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllDataFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllDataFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllDataFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllDataFragmentModel instance) {
    // If the Gson provider throws, neither field changes; if the Application provider throws,
    // mGson has already been replaced.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllDataFragmentModel.mGson")
  public static void injectMGson(AllDataFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AllDataFragmentModel.mApplication")
  public static void injectMApplication(AllDataFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
