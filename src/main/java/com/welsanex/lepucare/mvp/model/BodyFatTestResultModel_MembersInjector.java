/*
 * Fills the two injected fields of an already constructed BodyFatTestResultModel, a Gson and the
 * Application, from providers held since construction. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. The static setters can also be called on
 * their own with values obtained elsewhere.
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
public final class BodyFatTestResultModel_MembersInjector implements MembersInjector<BodyFatTestResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatTestResultModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatTestResultModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatTestResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatTestResultModel instance) {
    // Each call asks both providers again, Gson first and then Application. Nothing is cached
    // here, so what arrives depends on each provider's binding.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatTestResultModel.mGson")
  public static void injectMGson(BodyFatTestResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatTestResultModel.mApplication")
  public static void injectMApplication(BodyFatTestResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
