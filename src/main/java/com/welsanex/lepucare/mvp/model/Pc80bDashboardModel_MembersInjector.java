/*
 * Sets the two @Inject fields of an existing Pc80bDashboardModel. injectMembers takes one value
 * from each provider and passes it to a static setter that assigns the field directly.
 * Pc80bDashboardModel_Factory calls the same setters after construction, so both paths end with
 * the fields written the same way.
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
public final class Pc80bDashboardModel_MembersInjector implements MembersInjector<Pc80bDashboardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc80bDashboardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc80bDashboardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc80bDashboardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc80bDashboardModel instance) {
    // Each call draws new values from the providers, so injecting again replaces both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the value is assigned without a null check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc80bDashboardModel.mGson")
  public static void injectMGson(Pc80bDashboardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc80bDashboardModel.mApplication")
  public static void injectMApplication(Pc80bDashboardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
