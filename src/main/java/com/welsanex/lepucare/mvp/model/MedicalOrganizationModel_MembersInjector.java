/*
 * Fills the two injected fields of an already built MedicalOrganizationModel, its Gson and its
 * Application, from Dagger providers. injectMembers takes one value from each provider on every
 * call and passes it to the static setters, which write straight into the fields. A factory that
 * builds the model itself can call those setters directly, so both paths set the fields the same
 * way.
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
public final class MedicalOrganizationModel_MembersInjector implements MembersInjector<MedicalOrganizationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedicalOrganizationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MedicalOrganizationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedicalOrganizationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MedicalOrganizationModel instance) {
    // Each call asks the provider again, so whether the same Gson object comes back depends on how
    // that provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MedicalOrganizationModel.mGson")
  public static void injectMGson(MedicalOrganizationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.MedicalOrganizationModel.mApplication")
  public static void injectMApplication(MedicalOrganizationModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
