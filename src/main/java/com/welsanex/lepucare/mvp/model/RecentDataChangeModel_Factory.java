/*
 * Creates RecentDataChangeModel objects. get() calls the constructor with a repository manager
 * taken from its provider, then fills Gson and Application through
 * RecentDataChangeModel_MembersInjector's static setters; field injection needs an existing
 * instance, so the order is fixed. Each provider is asked again on every get(). The activity scope
 * recorded in the annotation is not enforced here, so any caching must come from whoever holds
 * this factory.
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
public final class RecentDataChangeModel_Factory implements Factory<RecentDataChangeModel> {
  // Only this provider feeds the constructor; the other two feed fields after construction.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecentDataChangeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecentDataChangeModel get() {
    RecentDataChangeModel instance = newInstance(repositoryManagerProvider.get());
    RecentDataChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecentDataChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecentDataChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecentDataChangeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, leaving mGson and mApplication null.
  public static RecentDataChangeModel newInstance(IRepositoryManager repositoryManager) {
    return new RecentDataChangeModel(repositoryManager);
  }
}
