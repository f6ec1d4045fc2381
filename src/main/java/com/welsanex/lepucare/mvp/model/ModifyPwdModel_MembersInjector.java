/*
 * Injects the Gson and Application fields of an existing ModifyPwdModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter. ModifyPwdModel_Factory
 * calls those setters directly right after it constructs the model, so both injection paths write
 * the fields through the same two methods.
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
public final class ModifyPwdModel_MembersInjector implements MembersInjector<ModifyPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyPwdModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ModifyPwdModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ModifyPwdModel instance) {
    // If the second provider throws, mGson has already been set and mApplication stays unset.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ModifyPwdModel.mGson")
  public static void injectMGson(ModifyPwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ModifyPwdModel.mApplication")
  public static void injectMApplication(ModifyPwdModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
