/*
 * Builds LanguageModel objects: get creates one with the repository manager, then sets mGson and
 * mApplication through the static setters of LanguageModel_MembersInjector. Nothing is cached by
 * the factory, so every get reads the three providers and returns a new model.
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
public final class LanguageModel_Factory implements Factory<LanguageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LanguageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LanguageModel get() {
    // The constructor runs before the two inject calls, so it sees mGson and mApplication unset.
    LanguageModel instance = newInstance(repositoryManagerProvider.get());
    LanguageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LanguageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create stores the providers only; none of them is read until get.
   */
  public static LanguageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LanguageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance does constructor injection alone; callers using it directly must set mGson and
   * mApplication themselves.
   */
  public static LanguageModel newInstance(IRepositoryManager repositoryManager) {
    return new LanguageModel(repositoryManager);
  }
}
