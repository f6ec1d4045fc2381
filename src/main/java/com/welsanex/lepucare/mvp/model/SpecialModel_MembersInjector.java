/*
 * Sets SpecialModel's Gson and Application fields. injectMembers gets both values from the
 * providers held here, and the static inject methods take values from a caller such as
 * SpecialModel_Factory. The assignments reach fields declared without an access modifier, which is
 * possible only because this class is in the same package as the model.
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
public final class SpecialModel_MembersInjector implements MembersInjector<SpecialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SpecialModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SpecialModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SpecialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SpecialModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation ties this method to the named field, so renaming or moving mGson in
   * SpecialModel means this string and the assignment must change with it.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SpecialModel.mGson")
  public static void injectMGson(SpecialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.SpecialModel.mApplication")
  public static void injectMApplication(SpecialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
