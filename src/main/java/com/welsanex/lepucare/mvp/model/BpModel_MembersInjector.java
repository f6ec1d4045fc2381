/*
 * Fills in the Gson and Application fields of an already built BpModel. injectMembers reads each
 * stored provider once per call and hands the value to a static setter. These are the same setters
 * BpModel_Factory uses right after construction.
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
public final class BpModel_MembersInjector implements MembersInjector<BpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpModel instance) {
    // Fixed order, Gson before Application. Calling again overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight to the field named in the annotation, accepting null without complaint.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpModel.mGson")
  public static void injectMGson(BpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpModel.mApplication")
  public static void injectMApplication(BpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
