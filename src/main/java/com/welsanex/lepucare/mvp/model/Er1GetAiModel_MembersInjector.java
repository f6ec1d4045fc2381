/*
 * Injects the Gson and Application fields of an already constructed Er1GetAiModel. It pulls each
 * value from its stored provider and assigns it with a static setter that writes the field
 * directly.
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
public final class Er1GetAiModel_MembersInjector implements MembersInjector<Er1GetAiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1GetAiModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1GetAiModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1GetAiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application, and both providers are asked again on every call.
   */
  @Override
  public void injectMembers(Er1GetAiModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Er1GetAiModel_Factory also calls these setters directly; they need the model's fields to stay
   * non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1GetAiModel.mGson")
  public static void injectMGson(Er1GetAiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1GetAiModel.mApplication")
  public static void injectMApplication(Er1GetAiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
