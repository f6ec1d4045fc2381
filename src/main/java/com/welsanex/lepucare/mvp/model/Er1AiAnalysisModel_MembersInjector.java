/*
 * Fills the two injected fields of an Er1AiAnalysisModel that already exists.
 * Er1AiAnalysisModel_Factory calls the static setters directly after construction, so both routes
 * write the fields the same way.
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
public final class Er1AiAnalysisModel_MembersInjector implements MembersInjector<Er1AiAnalysisModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1AiAnalysisModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Er1AiAnalysisModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1AiAnalysisModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Er1AiAnalysisModel instance) {
    // Each call reads the providers again, so injecting the same instance twice overwrites both
    // fields instead of skipping them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel.mGson")
  public static void injectMGson(Er1AiAnalysisModel instance, Gson mGson) {
    // Writes the package-visible field directly, which only works because this class is in the
    // model's package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1AiAnalysisModel.mApplication")
  public static void injectMApplication(Er1AiAnalysisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
