/*
 * Dagger factory for RealNameModel. get() constructs the model with the repository manager, then
 * sets mGson and mApplication through RealNameModel_MembersInjector. It asks every provider for a
 * value on each call and returns a new model each time.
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
 * The scope is stored as metadata. This factory itself keeps nothing between calls.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RealNameModel_Factory implements Factory<RealNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RealNameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RealNameModel get() {
    // Field injection follows construction, so the constructor sees null fields.
    RealNameModel instance = newInstance(repositoryManagerProvider.get());
    RealNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RealNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that generated component code uses instead of the constructor.
   */
  public static RealNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RealNameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor argument is applied. The caller must set mGson and mApplication.
   */
  public static RealNameModel newInstance(IRepositoryManager repositoryManager) {
    return new RealNameModel(repositoryManager);
  }
}
