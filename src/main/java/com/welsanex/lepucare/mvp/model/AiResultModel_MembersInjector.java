/*
 * Sets the two injectable fields of an AiResultModel that already exists, using the Gson and
 * Application providers it was given at construction. injectMembers calls each provider's get()
 * once and passes the result to a static setter. Those setters can also be called directly with
 * values the caller already holds, which skips the providers. Because the setters assign the
 * fields from outside the class, those fields cannot be private.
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
public final class AiResultModel_MembersInjector implements MembersInjector<AiResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AiResultModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AiResultModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AiResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AiResultModel instance) {
    // Gson is assigned before Application, so if the Application provider throws, the instance
    // keeps its new mGson but not an mApplication.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AiResultModel.mGson")
  public static void injectMGson(AiResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AiResultModel.mApplication")
  public static void injectMApplication(AiResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
