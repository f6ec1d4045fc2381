/*
 * Dagger factory that builds BpRecordDetailModel in two steps: it calls the constructor with the
 * repository manager, then sets the Gson and Application fields through the members injector's
 * static setters. The scope annotation only records ActivityScope. get() itself makes a new model
 * on every call.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BpRecordDetailModel_Factory implements Factory<BpRecordDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpRecordDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpRecordDetailModel get() {
    // Fields are filled only after the constructor returns, so the model's constructor cannot use
    // mGson or mApplication. Each provider is asked once per get().
    BpRecordDetailModel instance = newInstance(repositoryManagerProvider.get());
    BpRecordDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpRecordDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpRecordDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpRecordDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // newInstance skips field injection, so a model made this way keeps null mGson and mApplication
  // until they are injected.
  public static BpRecordDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new BpRecordDetailModel(repositoryManager);
  }
}
