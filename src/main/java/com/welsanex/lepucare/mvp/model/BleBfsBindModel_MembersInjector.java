/*
 * Sets the Gson and Application fields on an existing BleBfsBindModel. injectMembers asks each
 * provider for one value and passes it to the matching static setter, and BleBfsBindModel_Factory
 * calls those same setters right after construction.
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
public final class BleBfsBindModel_MembersInjector implements MembersInjector<BleBfsBindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BleBfsBindModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BleBfsBindModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<BleBfsBindModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BleBfsBindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Writes directly to BleBfsBindModel.mGson, so that field must stay non-private within this
   * package; the annotation names the field being written.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsBindModel.mGson")
  public static void injectMGson(BleBfsBindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct write to mApplication; the provider's value, null included, is stored as received.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BleBfsBindModel.mApplication")
  public static void injectMApplication(BleBfsBindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
