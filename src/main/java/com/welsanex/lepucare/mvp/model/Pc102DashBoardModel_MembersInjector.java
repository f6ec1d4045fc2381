/*
 * Fills the two injected fields, mGson and mApplication, of a Pc102DashBoardModel that has already
 * been constructed. injectMembers takes one value from each provider and passes them to the two
 * static methods. The factory calls those same static methods directly, so both paths assign the
 * fields the same way.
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
public final class Pc102DashBoardModel_MembersInjector implements MembersInjector<Pc102DashBoardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc102DashBoardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc102DashBoardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Pc102DashBoardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc102DashBoardModel instance) {
    // A fresh value is taken from each provider on every call; the two assignments do not depend
    // on each other's order.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc102DashBoardModel.mGson")
  public static void injectMGson(Pc102DashBoardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc102DashBoardModel.mApplication")
  public static void injectMApplication(Pc102DashBoardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
