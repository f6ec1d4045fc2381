/*
 * Writes the injected mGson and mApplication fields of an existing FatScaleDetailInfoModel.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter. The factory calls those same setters directly after construction.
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
public final class FatScaleDetailInfoModel_MembersInjector implements MembersInjector<FatScaleDetailInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleDetailInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FatScaleDetailInfoModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleDetailInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are asked again on each call, so whether the same Gson or Application object
   * comes back depends on how those providers are bound.
   */
  @Override
  public void injectMembers(FatScaleDetailInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class
   * sits in the same package; the annotation names the field being written.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel.mGson")
  public static void injectMGson(FatScaleDetailInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.FatScaleDetailInfoModel.mApplication")
  public static void injectMApplication(FatScaleDetailInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
