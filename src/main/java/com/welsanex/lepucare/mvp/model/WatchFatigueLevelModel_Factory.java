/*
 * Builds WatchFatigueLevelModel for Dagger. get passes a repository manager from its provider to
 * the constructor, then sets mGson and mApplication through
 * WatchFatigueLevelModel_MembersInjector. create stores the three providers, and newInstance does
 * only the constructor step. The scope recorded here is the fragment scope, matching the
 * annotation on the model.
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

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class WatchFatigueLevelModel_Factory implements Factory<WatchFatigueLevelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchFatigueLevelModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A new model is constructed on every call and each provider is queried once per call; this
   * class keeps no reference to the models it returns.
   */
  @Override
  public WatchFatigueLevelModel get() {
    WatchFatigueLevelModel instance = newInstance(repositoryManagerProvider.get());
    WatchFatigueLevelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WatchFatigueLevelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WatchFatigueLevelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WatchFatigueLevelModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WatchFatigueLevelModel newInstance(IRepositoryManager repositoryManager) {
    return new WatchFatigueLevelModel(repositoryManager);
  }
}
