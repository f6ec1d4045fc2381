/*
 * Sets the two @Inject fields of a BodyFatDataShareModel from Dagger providers. injectMembers
 * takes one value from each provider and passes it to the matching static setter, which writes the
 * package-visible field directly. The static setters can also be called on their own. A factory
 * can then fill the fields right after construction without holding an injector instance.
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
public final class BodyFatDataShareModel_MembersInjector implements MembersInjector<BodyFatDataShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatDataShareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyFatDataShareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatDataShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyFatDataShareModel instance) {
    // Each injectMembers call asks both providers again. Gson is set before the Application, but
    // neither setter reads the other field, so the order has no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatDataShareModel.mGson")
  public static void injectMGson(BodyFatDataShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BodyFatDataShareModel.mApplication")
  public static void injectMApplication(BodyFatDataShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
