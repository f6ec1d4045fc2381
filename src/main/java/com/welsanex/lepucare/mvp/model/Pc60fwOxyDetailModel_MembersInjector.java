/*
 * Sets the two @Inject fields of an existing Pc60fwOxyDetailModel. injectMembers takes one value
 * from each provider and passes it to a static setter that assigns the field directly.
 * Pc60fwOxyDetailModel_Factory uses these same static setters after construction, so both paths
 * write the fields the same way.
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
public final class Pc60fwOxyDetailModel_MembersInjector implements MembersInjector<Pc60fwOxyDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwOxyDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc60fwOxyDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwOxyDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc60fwOxyDetailModel instance) {
    // Each call queries the providers again, so repeating injectMembers replaces both fields with
    // the providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the exact field written here; the value is stored without any null check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwOxyDetailModel.mGson")
  public static void injectMGson(Pc60fwOxyDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwOxyDetailModel.mApplication")
  public static void injectMApplication(Pc60fwOxyDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
