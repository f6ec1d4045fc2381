/*
 * Produces RecentChangeModel instances for the dependency graph. get() first builds the model
 * through its constructor with a repository manager, then sets Gson and Application using the
 * static setters of RecentChangeModel_MembersInjector. That order is required because the fields
 * exist only once the instance does. The scope annotation records fragment scope, but this class
 * itself returns a new model on every get().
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentChangeModel_Factory implements Factory<RecentChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecentChangeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecentChangeModel get() {
    RecentChangeModel instance = newInstance(repositoryManagerProvider.get());
    // Until these two calls run, mGson and mApplication on the new instance are null.
    RecentChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecentChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecentChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecentChangeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor only: a model made here keeps null Gson and Application fields unless someone
  // injects them.
  public static RecentChangeModel newInstance(IRepositoryManager repositoryManager) {
    return new RecentChangeModel(repositoryManager);
  }
}
