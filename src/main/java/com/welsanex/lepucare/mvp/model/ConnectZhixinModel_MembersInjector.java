/*
 * Fills the Gson and Application fields of a ConnectZhixinModel that has already been constructed,
 * taking the values from two providers. create only wraps the providers. injectMembers pulls one
 * value from each and passes it to a static setter, and a factory can call those setters directly
 * after construction.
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
public final class ConnectZhixinModel_MembersInjector implements MembersInjector<ConnectZhixinModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectZhixinModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectZhixinModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectZhixinModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set before Application, and each provider is queried once per call, so a provider that
  // builds new objects gives each injected instance its own pair.
  @Override
  public void injectMembers(ConnectZhixinModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The setter writes the package-private field directly, so the field must stay non-private and
  // in this package, and renaming it means changing this signature string too.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectZhixinModel.mGson")
  public static void injectMGson(ConnectZhixinModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ConnectZhixinModel.mApplication")
  public static void injectMApplication(ConnectZhixinModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
