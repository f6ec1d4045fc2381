/*
 * Creates AllFhrListModel instances for dependency injection. get constructs the model from the
 * repository manager, then assigns Gson and Application through AllFhrListModel_MembersInjector's
 * static setters. The scope metadata names FragmentScope rather than ActivityScope.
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
public final class AllFhrListModel_Factory implements Factory<AllFhrListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllFhrListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllFhrListModel get() {
    // The Gson and Application values are set only after the constructor returns, so the
    // constructor cannot rely on them.
    AllFhrListModel instance = newInstance(repositoryManagerProvider.get());
    AllFhrListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllFhrListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllFhrListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllFhrListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // newInstance runs only the constructor; a caller that uses it directly must inject Gson and
  // Application itself.
  public static AllFhrListModel newInstance(IRepositoryManager repositoryManager) {
    return new AllFhrListModel(repositoryManager);
  }
}
