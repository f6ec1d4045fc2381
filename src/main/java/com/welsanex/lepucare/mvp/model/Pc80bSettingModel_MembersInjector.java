/*
 * Writes the two @Inject fields of an existing Pc80bSettingModel. injectMembers draws one value
 * from each provider and hands it to a static setter that assigns the field directly.
 * Pc80bSettingModel_Factory calls these same setters after construction, so both routes set the
 * fields the same way.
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
public final class Pc80bSettingModel_MembersInjector implements MembersInjector<Pc80bSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc80bSettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc80bSettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc80bSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc80bSettingModel instance) {
    // Providers are queried on every call, so a second injection overwrites both fields with their
    // current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the field this setter writes; whatever value is passed, null included, is
   * stored.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc80bSettingModel.mGson")
  public static void injectMGson(Pc80bSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc80bSettingModel.mApplication")
  public static void injectMApplication(Pc80bSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
