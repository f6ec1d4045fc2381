/*
 * Fills the two @Inject fields of an already constructed LogOutAccountModel. injectMembers asks
 * each provider for a value, while the static inject methods take values the caller already holds
 * and are what the factory calls. The static methods write the package-private fields with no
 * check, so a null argument leaves the field null.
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
public final class LogOutAccountModel_MembersInjector implements MembersInjector<LogOutAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogOutAccountModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogOutAccountModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogOutAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LogOutAccountModel instance) {
    // Gson is set before Application; the two writes are independent, so their order does not
    // change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LogOutAccountModel.mGson")
  public static void injectMGson(LogOutAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.LogOutAccountModel.mApplication")
  public static void injectMApplication(LogOutAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
