/*
 * Builds DealDetailModel instances. get calls the constructor with the repository manager, then
 * writes the Gson and Application fields through DealDetailModel_MembersInjector's static setters.
 * create only stores the providers, and each get call gives a new object.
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
 * The activity scope is named here as metadata only, and get itself does not cache.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DealDetailModel_Factory implements Factory<DealDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DealDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DealDetailModel get() {
    // The fields are injected after the constructor returns, so the constructor cannot use mGson
    // or mApplication.
    DealDetailModel instance = newInstance(repositoryManagerProvider.get());
    DealDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DealDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DealDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DealDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so a model made only through this has null Gson and Application.
  public static DealDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new DealDetailModel(repositoryManager);
  }
}
