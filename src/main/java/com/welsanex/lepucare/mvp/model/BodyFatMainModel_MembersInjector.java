/*
 * Assigns Gson and Application to the package-visible fields of a BodyFatMainModel. injectMembers
 * draws a value from each held provider and passes it to the matching static setter.
 * BodyFatMainModel_Factory uses those same setters after calling the constructor, so both routes
 * end in the same two assignments.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatMainModel_MembersInjector implements MembersInjector<BodyFatMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatMainModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatMainModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatMainModel instance) {
    // Both setters run on every call. They overwrite any earlier values in the fields, including
    // the nulls left by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatMainModel.mGson")
  public static void injectMGson(BodyFatMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatMainModel.mApplication")
  public static void injectMApplication(BodyFatMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
