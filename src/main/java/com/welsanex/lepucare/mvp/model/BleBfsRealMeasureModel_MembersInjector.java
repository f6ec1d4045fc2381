/*
 * Fills the Gson and Application fields of a BleBfsRealMeasureModel after it has been constructed.
 * injectMembers reads one value from each provider and passes it to the static setters, the same
 * ones BleBfsRealMeasureModel_Factory uses directly after calling the constructor.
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
public final class BleBfsRealMeasureModel_MembersInjector
    implements MembersInjector<BleBfsRealMeasureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BleBfsRealMeasureModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BleBfsRealMeasureModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<BleBfsRealMeasureModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BleBfsRealMeasureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns BleBfsRealMeasureModel.mGson directly, so that field must remain visible from this
   * package; the annotation string records the exact field targeted.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel.mGson")
  public static void injectMGson(BleBfsRealMeasureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct write for mApplication, storing the given value with no null check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsRealMeasureModel.mApplication")
  public static void injectMApplication(BleBfsRealMeasureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
