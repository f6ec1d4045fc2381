/*
 * Assigns a BodyFatScaleConnModel's two injected fields, a Gson and an Application, from providers
 * kept since construction. injectMembers asks each provider for a value once per call and hands it
 * to a public static setter. A factory can call those same setters directly right after it
 * constructs a model. Because the providers are asked again on every call, whether repeated
 * injections see the same instances depends on how those providers are scoped.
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
public final class BodyFatScaleConnModel_MembersInjector implements MembersInjector<BodyFatScaleConnModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleConnModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatScaleConnModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BodyFatScaleConnModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleConnModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleConnModel.mGson")
  public static void injectMGson(BodyFatScaleConnModel instance, Gson mGson) {
    // The field is written directly, so it must stay visible to this class in the same package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleConnModel.mApplication")
  public static void injectMApplication(BodyFatScaleConnModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
