/*
 * Fills the Gson and Application fields of a BalanceDetailModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters.
 * BalanceDetailModel_Factory also calls those setters after construction. The setters assign
 * package-visible fields, which is why this class lives in the model's package.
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
public final class BalanceDetailModel_MembersInjector implements MembersInjector<BalanceDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BalanceDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BalanceDetailModel instance) {
    // Neither assignment depends on the other, so the order is not significant.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceDetailModel.mGson")
  public static void injectMGson(BalanceDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceDetailModel.mApplication")
  public static void injectMApplication(BalanceDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
