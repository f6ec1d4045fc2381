/*
 * Injects the Gson and Application fields into an existing Bp2pDashboardModel. injectMembers reads
 * both stored providers and routes each value through a static setter. These are the same setters
 * the dashboard model's factory calls right after construction.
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
public final class Bp2pDashboardModel_MembersInjector implements MembersInjector<Bp2pDashboardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Bp2pDashboardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Bp2pDashboardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Bp2pDashboardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Bp2pDashboardModel instance) {
    // Order is fixed, Gson then Application, and both providers are consulted anew on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Bp2pDashboardModel.mGson")
  public static void injectMGson(Bp2pDashboardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain field assignment: it accepts null and replaces any value already present.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Bp2pDashboardModel.mApplication")
  public static void injectMApplication(Bp2pDashboardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
