/*
 * Injects Gson and Application into ProtoBufFirmwareUpdateModel. injectMembers asks each provider
 * for a value and forwards it to a static setter. The factory calls the same setters after
 * building an instance, so both paths write the fields the same way.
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
public final class ProtoBufFirmwareUpdateModel_MembersInjector implements MembersInjector<ProtoBufFirmwareUpdateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProtoBufFirmwareUpdateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProtoBufFirmwareUpdateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProtoBufFirmwareUpdateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProtoBufFirmwareUpdateModel instance) {
    // Each call takes a new value from the providers, so repeated injection can replace earlier
    // instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field. It relies on the shared package and on the field
   * name recorded in the annotation.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel.mGson")
  public static void injectMGson(ProtoBufFirmwareUpdateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel.mApplication")
  public static void injectMApplication(ProtoBufFirmwareUpdateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
