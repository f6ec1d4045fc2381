/*
 * Writes the two @Inject fields of an existing Pc60fwSettingModel. injectMembers draws one value
 * from each provider and hands it to a static setter that assigns the field directly.
 * Pc60fwSettingModel_Factory calls the same setters after construction, so both routes leave the
 * fields set the same way.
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
public final class Pc60fwSettingModel_MembersInjector implements MembersInjector<Pc60fwSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwSettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Pc60fwSettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Pc60fwSettingModel instance) {
    // Providers are queried on each call, so injecting the same model twice overwrites both fields
    // with the providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the value is stored as given, null
   * included.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwSettingModel.mGson")
  public static void injectMGson(Pc60fwSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Pc60fwSettingModel.mApplication")
  public static void injectMApplication(Pc60fwSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
