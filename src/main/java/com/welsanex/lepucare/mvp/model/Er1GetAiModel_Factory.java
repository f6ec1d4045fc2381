/*
 * Dagger factory for Er1GetAiModel. get first constructs the model with a repository manager from
 * its provider. It then fills mGson and mApplication with the static setters of
 * Er1GetAiModel_MembersInjector, so both fields are still null while the constructor runs.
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
public final class Er1GetAiModel_Factory implements Factory<Er1GetAiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1GetAiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a new model and queries all three providers on every call. No instance is kept here,
   * and the scope named in ScopeMetadata is only recorded by this class, not enforced.
   */
  @Override
  public Er1GetAiModel get() {
    Er1GetAiModel instance = newInstance(repositoryManagerProvider.get());
    Er1GetAiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1GetAiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1GetAiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1GetAiModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so a model returned from here has no Gson or Application set.
   */
  public static Er1GetAiModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1GetAiModel(repositoryManager);
  }
}
