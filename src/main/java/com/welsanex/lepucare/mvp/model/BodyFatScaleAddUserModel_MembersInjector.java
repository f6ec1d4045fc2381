/*
 * Sets the Gson and Application fields on an existing BodyFatScaleAddUserModel. injectMembers
 * fetches a value from each provider and delegates to the static setters, which assign the
 * package-visible fields. BodyFatScaleAddUserModel_Factory calls those setters directly after
 * construction, so both paths produce the same field state.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatScaleAddUserModel_MembersInjector implements MembersInjector<BodyFatScaleAddUserModel> {
  // Providers are stored instead of values, so each injectMembers call requests the values again.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleAddUserModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatScaleAddUserModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleAddUserModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleAddUserModel instance) {
    // Calling this again sets both fields once more, for example after onDestroy has cleared them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleAddUserModel.mGson")
  public static void injectMGson(BodyFatScaleAddUserModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatScaleAddUserModel.mApplication")
  public static void injectMApplication(BodyFatScaleAddUserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
