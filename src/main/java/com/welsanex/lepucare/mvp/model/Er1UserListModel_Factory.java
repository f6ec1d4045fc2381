/*
 * Dagger factory that produces Er1UserListModel. get constructs the model from the provided
 * repository manager. It then writes mGson and mApplication using the static setters of
 * Er1UserListModel_MembersInjector, so both are null during construction.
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
public final class Er1UserListModel_Factory implements Factory<Er1UserListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1UserListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A new model is built, and all three providers are queried on every call. Nothing is cached
   * here, and the ActivityScope in ScopeMetadata is only recorded, not enforced.
   */
  @Override
  public Er1UserListModel get() {
    Er1UserListModel instance = newInstance(repositoryManagerProvider.get());
    Er1UserListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1UserListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1UserListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1UserListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor alone, so the returned model has neither Gson nor Application set.
   */
  public static Er1UserListModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1UserListModel(repositoryManager);
  }
}
