/*
 * Completes a ConnectBp2pModel by assigning its mGson and mApplication fields. Both providers are
 * kept for the injector's lifetime. injectMembers() asks each for a value on every call and passes
 * it to the matching static setter. ConnectBp2pModel_Factory uses the same setters.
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
public final class ConnectBp2pModel_MembersInjector implements MembersInjector<ConnectBp2pModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBp2pModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectBp2pModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBp2pModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectBp2pModel instance) {
    // Gson is assigned first, then Application, each with the value its provider returns at that
    // moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBp2pModel.mGson")
  public static void injectMGson(ConnectBp2pModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns straight into ConnectBp2pModel.mApplication, so that field must stay non-private and
   * in this package. The annotation string records which field is written.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectBp2pModel.mApplication")
  public static void injectMApplication(ConnectBp2pModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
