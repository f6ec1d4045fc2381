/*
 * Supplies BodyFatRecentChangeModel to Dagger by calling the constructor with a repository
 * manager, then setting mGson and mApplication through BodyFatRecentChangeModel_MembersInjector's
 * static setters. It holds only providers, and get() creates a fresh instance on each call. Any
 * sharing within a scope comes from the component reading the ActivityScope in the scope metadata.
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
public final class BodyFatRecentChangeModel_Factory implements Factory<BodyFatRecentChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatRecentChangeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Each get() asks all three providers again, and what they return depends on their own bindings.
  @Override
  public BodyFatRecentChangeModel get() {
    // The constructor runs before the fields are set, so they are null inside it.
    BodyFatRecentChangeModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatRecentChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatRecentChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BodyFatRecentChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatRecentChangeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so only the repository manager is set.
  public static BodyFatRecentChangeModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyFatRecentChangeModel(repositoryManager);
  }
}
