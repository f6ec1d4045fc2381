/*
 * Creates DatasChangeFatModel instances. get calls the constructor with the repository manager,
 * then sets the Gson and Application fields through DatasChangeFatModel_MembersInjector's static
 * setters. create only holds the providers, and every get call yields a separate object.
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

/**
 * The fragment scope is named here as metadata, and get performs no caching.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatasChangeFatModel_Factory implements Factory<DatasChangeFatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DatasChangeFatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DatasChangeFatModel get() {
    // Field injection follows construction, so within the constructor mGson and mApplication are
    // still null.
    DatasChangeFatModel instance = newInstance(repositoryManagerProvider.get());
    DatasChangeFatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DatasChangeFatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DatasChangeFatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DatasChangeFatModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without setting its fields, so used by itself it leaves Gson and Application
  // null.
  public static DatasChangeFatModel newInstance(IRepositoryManager repositoryManager) {
    return new DatasChangeFatModel(repositoryManager);
  }
}
