/*
 * Sets the injected Gson and Application fields on a BalanceModel that has already been built.
 * injectMembers reads one value from each provider and passes it to the static setters.
 * BalanceModel_Factory also calls those setters after construction. Because the setters write
 * package-visible fields, this class has to share the model's package.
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
public final class BalanceModel_MembersInjector implements MembersInjector<BalanceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BalanceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BalanceModel instance) {
    // The two setters are independent, so swapping them would change nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceModel.mGson")
  public static void injectMGson(BalanceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BalanceModel.mApplication")
  public static void injectMApplication(BalanceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
