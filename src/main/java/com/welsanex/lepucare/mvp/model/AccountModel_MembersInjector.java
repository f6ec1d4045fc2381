/*
 * Sets AccountModel's injected fields from Gson and Application providers. It can fill an existing
 * instance through injectMembers, or set one field at a time through the static methods the
 * factory calls.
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
public final class AccountModel_MembersInjector implements MembersInjector<AccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call takes fresh values from both providers and overwrites whatever the fields held.
  @Override
  public void injectMembers(AccountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the field directly. This works only because AccountModel and this class share a package
  // and the field is not private.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AccountModel.mGson")
  public static void injectMGson(AccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.AccountModel.mApplication")
  public static void injectMApplication(AccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
