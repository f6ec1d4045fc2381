/*
 * Fills the Gson and Application fields of a BalanceRechargeModel that already exists.
 * injectMembers pulls one value from each provider and passes it to the static setters.
 * BalanceRechargeModel_Factory also calls those setters right after construction. The setters
 * write package-visible fields, which is why this class lives in the model's package.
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
public final class BalanceRechargeModel_MembersInjector implements MembersInjector<BalanceRechargeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceRechargeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BalanceRechargeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceRechargeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BalanceRechargeModel instance) {
    // Neither assignment reads the other field, so their order carries no meaning.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceRechargeModel.mGson")
  public static void injectMGson(BalanceRechargeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceRechargeModel.mApplication")
  public static void injectMApplication(BalanceRechargeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
