/*
 * Creates FatScaleTestingModel instances for Dagger. Three providers are stored at construction.
 * Each get() builds the model from the repository manager, then sets its Gson and Application
 * through FatScaleTestingModel_MembersInjector.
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
 * Fragment scope here is only metadata for the component, which keeps the single instance per
 * fragment; this factory builds anew on each get().
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class FatScaleTestingModel_Factory implements Factory<FatScaleTestingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleTestingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FatScaleTestingModel get() {
    // The model's constructor runs before either field is set, so it must not read mGson or
    // mApplication.
    FatScaleTestingModel instance =
        newInstance(repositoryManagerProvider.get());
    FatScaleTestingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FatScaleTestingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Returns a factory that keeps the providers unread until get() is called.
   */
  public static FatScaleTestingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleTestingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the repository manager alone; mGson and mApplication stay null unless
   * injected afterwards.
   */
  public static FatScaleTestingModel newInstance(IRepositoryManager repositoryManager) {
    return new FatScaleTestingModel(repositoryManager);
  }
}
