/*
 * Builds BpmManageModel objects for Dagger. get() constructs the model with a repository manager,
 * then sets its Gson and Application fields through the static setters of
 * BpmManageModel_MembersInjector. The factory holds its three providers for its whole life and
 * asks each of them for a value on every get() call. Each model therefore gets its dependencies
 * fetched fresh, unless a provider caches them itself.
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
public final class BpmManageModel_Factory implements Factory<BpmManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpmManageModel get() {
    // Construction comes first and the field setters follow, so mGson and mApplication are still
    // null while the BpmManageModel constructor runs.
    BpmManageModel instance = newInstance(repositoryManagerProvider.get());
    BpmManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpmManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpmManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpmManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model returned straight from newInstance() has had no field injection, so its mGson and
   * mApplication stay null until someone sets them.
   */
  public static BpmManageModel newInstance(IRepositoryManager repositoryManager) {
    return new BpmManageModel(repositoryManager);
  }
}
