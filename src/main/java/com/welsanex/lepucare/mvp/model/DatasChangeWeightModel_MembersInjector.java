/*
 * Writes the Gson and Application fields of a constructed DatasChangeWeightModel using two
 * providers. injectMembers takes one value from each provider and passes it to a static setter,
 * and DatasChangeWeightModel_Factory uses those setters right after calling the constructor.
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
public final class DatasChangeWeightModel_MembersInjector implements MembersInjector<DatasChangeWeightModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DatasChangeWeightModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DatasChangeWeightModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DatasChangeWeightModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DatasChangeWeightModel instance) {
    // Gson is set first, then Application, with one provider call each, so a provider that builds
    // new objects gives every model its own values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The setter assigns the package-private field directly, so the field must remain visible in
  // this package and its name must match this signature string.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DatasChangeWeightModel.mGson")
  public static void injectMGson(DatasChangeWeightModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.DatasChangeWeightModel.mApplication")
  public static void injectMApplication(DatasChangeWeightModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
