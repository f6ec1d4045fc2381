/*
 * Fills the two field-injected members of ZxEcgDetailModel. injectMembers pulls one value from
 * each provider and writes it through the static setters, which the factory also calls directly
 * after construction. The setters assign package-private fields, so this class has to stay in the
 * model's package.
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
public final class ZxEcgDetailModel_MembersInjector implements MembersInjector<ZxEcgDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZxEcgDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZxEcgDetailModel instance) {
    // Gson is set before Application, but neither setter depends on the other, so the order does
    // not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The annotation names the exact field this setter writes to.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgDetailModel.mGson")
  public static void injectMGson(ZxEcgDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ZxEcgDetailModel.mApplication")
  public static void injectMApplication(ZxEcgDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
