/*
 * Injects mGson and mApplication into a CaptureModel that already exists. The providers are stored
 * once. injectMembers() pulls one value from each and passes it to the matching static setter,
 * which CaptureModel_Factory.get() also uses.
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
public final class CaptureModel_MembersInjector implements MembersInjector<CaptureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CaptureModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CaptureModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CaptureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CaptureModel instance) {
    // Each provider's get() is called again on every injection, so injecting the same model twice
    // may assign different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation string names the field this setter writes. Renaming CaptureModel.mGson stops
   * the direct assignment below from compiling until it is updated.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.CaptureModel.mGson")
  public static void injectMGson(CaptureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.CaptureModel.mApplication")
  public static void injectMApplication(CaptureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
