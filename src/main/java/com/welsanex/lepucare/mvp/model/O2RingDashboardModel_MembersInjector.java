/*
 * Fills the two injected fields of an already constructed O2RingDashboardModel, its Gson and its
 * Application, from providers this injector holds. injectMembers asks each provider for one value
 * and passes it to the matching public static setter, Gson first, then Application. Code that
 * builds the model itself can call the static setters directly, without creating an injector.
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
public final class O2RingDashboardModel_MembersInjector implements MembersInjector<O2RingDashboardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingDashboardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<O2RingDashboardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingDashboardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each get() call is made at injection time, so the provider's own scoping decides whether the
   * model gets a shared or a fresh object.
   */
  @Override
  public void injectMembers(O2RingDashboardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name so the field can be matched
   * to this setter.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingDashboardModel.mGson")
  public static void injectMGson(O2RingDashboardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.O2RingDashboardModel.mApplication")
  public static void injectMApplication(O2RingDashboardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
