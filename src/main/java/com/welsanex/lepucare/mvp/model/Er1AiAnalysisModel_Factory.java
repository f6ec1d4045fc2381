/*
 * Builds Er1AiAnalysisModel objects in two steps. The constructor receives the repository manager,
 * and then the Gson and Application fields are filled through the static setters of
 * Er1AiAnalysisModel_MembersInjector. The factory keeps no instance itself, so every get() call
 * produces a new object from the current provider values.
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
public final class Er1AiAnalysisModel_Factory implements Factory<Er1AiAnalysisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1AiAnalysisModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Er1AiAnalysisModel get() {
    // Construction has to come first because field injection needs an existing object, which means
    // the constructor itself can never see mGson or mApplication set.
    Er1AiAnalysisModel instance = newInstance(repositoryManagerProvider.get());
    Er1AiAnalysisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1AiAnalysisModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1AiAnalysisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static entry point that only wraps the three providers; no provider is read until get() is
    // called.
    return new Er1AiAnalysisModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the object from a repository manager the caller already holds; both injected fields
   * stay null until something fills them.
   */
  public static Er1AiAnalysisModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1AiAnalysisModel(repositoryManager);
  }
}
