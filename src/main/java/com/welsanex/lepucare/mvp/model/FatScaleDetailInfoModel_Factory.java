/*
 * Builds FatScaleDetailInfoModel objects for Dagger. The constructor only stores three providers.
 * Each get() call makes a new model from the repository manager, then fills its mGson and
 * mApplication fields through the static setters of FatScaleDetailInfoModel_MembersInjector.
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
 * The activity scope named here is kept by the component that wraps this factory; get() itself
 * makes a new model on every call.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FatScaleDetailInfoModel_Factory implements Factory<FatScaleDetailInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleDetailInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FatScaleDetailInfoModel get() {
    // The constructor runs before the two field writes below, so the model's constructor cannot
    // use mGson or mApplication yet.
    FatScaleDetailInfoModel instance =
        newInstance(repositoryManagerProvider.get());
    FatScaleDetailInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FatScaleDetailInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Used when the graph is wired; it stores the providers and calls none of them.
   */
  public static FatScaleDetailInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleDetailInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay null until someone sets
   * them.
   */
  public static FatScaleDetailInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new FatScaleDetailInfoModel(repositoryManager);
  }
}
