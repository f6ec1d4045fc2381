/*
 * Writes the Gson and Application fields of an existing WelcomeModel. injectMembers takes one
 * value from each held provider and passes it to a static setter. WelcomeModel_Factory calls the
 * same setters after construction, so both routes set the fields the same way.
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
public final class WelcomeModel_MembersInjector implements MembersInjector<WelcomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WelcomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WelcomeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WelcomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WelcomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Gson is injected before Application; each call draws one value from each provider.
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WelcomeModel.mGson")
  public static void injectMGson(WelcomeModel instance, Gson mGson) {
    // Assigns the value straight to the model's field, with no checks.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.WelcomeModel.mApplication")
  public static void injectMApplication(WelcomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
