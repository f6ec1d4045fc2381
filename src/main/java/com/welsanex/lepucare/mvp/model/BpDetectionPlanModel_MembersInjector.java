/*
 * Sets the Gson and Application fields on a BpDetectionPlanModel that already exists.
 * injectMembers takes one value from each provider stored at construction and passes it to the
 * matching static setter. The detection plan factory invokes those setters directly after building
 * the model.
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
public final class BpDetectionPlanModel_MembersInjector implements MembersInjector<BpDetectionPlanModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpDetectionPlanModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpDetectionPlanModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpDetectionPlanModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpDetectionPlanModel instance) {
    // Gson first, then Application. Both providers are queried again on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpDetectionPlanModel.mGson")
  public static void injectMGson(BpDetectionPlanModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment with no check, so null clears the field and a repeated call overwrites it.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpDetectionPlanModel.mApplication")
  public static void injectMApplication(BpDetectionPlanModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
