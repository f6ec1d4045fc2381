/*
 * Creates ZxEcgRecordModel objects for Dagger. get() first builds the instance through its
 * constructor with the repository manager and then sets the Gson and Application fields through
 * ZxEcgRecordModel_MembersInjector. Each call to get() takes a new value from every provider and
 * returns a new model.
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
public final class ZxEcgRecordModel_Factory implements Factory<ZxEcgRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZxEcgRecordModel get() {
    // The constructor step has to come first, because field injection needs an existing instance.
    ZxEcgRecordModel instance = newInstance(repositoryManagerProvider.get());
    ZxEcgRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZxEcgRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZxEcgRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Sets no fields, so any caller that uses this directly must inject mGson and mApplication
  // itself before copyFileOfUri runs.
  public static ZxEcgRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new ZxEcgRecordModel(repositoryManager);
  }
}
