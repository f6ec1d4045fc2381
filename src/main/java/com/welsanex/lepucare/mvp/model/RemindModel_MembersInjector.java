/*
 * Writes Gson and Application into an existing RemindModel. The instance method resolves both
 * stored providers per call, Gson before Application. The static setters accept ready values, so
 * RemindModel_Factory can inject right after construction.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemindModel_MembersInjector implements MembersInjector<RemindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  // Keeps the providers unresolved until injection.
  public RemindModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RemindModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RemindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // The fields are assigned directly, so they must remain non-private, and the model must stay in
  // this package.
  @Override
  public void injectMembers(RemindModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  // The annotation records the exact field written, by class and name.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RemindModel.mGson")
  public static void injectMGson(RemindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.RemindModel.mApplication")
  public static void injectMApplication(RemindModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
