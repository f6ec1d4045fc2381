/*
 * Fills the Gson and Application fields of an already built BpmListModel. injectMembers reads each
 * provider once per call and passes the value to a static setter. BpmListModel_Factory calls those
 * same setters right after construction, so both paths write the fields the same way. The setters
 * assign the package-visible fields by name, so renaming those fields or making them private in
 * BpmListModel breaks this class.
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
public final class BpmListModel_MembersInjector implements MembersInjector<BpmListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BpmListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpmListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BpmListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmListModel.mGson")
  public static void injectMGson(BpmListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.BpmListModel.mApplication")
  public static void injectMApplication(BpmListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
