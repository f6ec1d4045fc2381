/*
 * Fills the two @Inject fields of a Pc60fwDashboardModel that already exists. injectMembers takes
 * a value from each provider and passes it to a static setter that assigns the package-visible
 * field directly. Pc60fwDashboardModel_Factory calls the same static setters, so a model built by
 * the factory and one injected here end up with their fields set the same way.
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
public final class Pc60fwDashboardModel_MembersInjector implements MembersInjector<Pc60fwDashboardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwDashboardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc60fwDashboardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwDashboardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc60fwDashboardModel instance) {
    // Each call pulls fresh values from the providers, so calling injectMembers again overwrites
    // both fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the assignment has no null check, so
   * a null Gson is stored as given.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel.mGson")
  public static void injectMGson(Pc60fwDashboardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel.mApplication")
  public static void injectMApplication(Pc60fwDashboardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
