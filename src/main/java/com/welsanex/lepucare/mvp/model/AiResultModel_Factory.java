/*
 * Dagger-generated factory for AiResultModel. Each get() constructs a new model with the
 * repository manager, then assigns the injected Gson and Application fields through
 * AiResultModel_MembersInjector. The providers are queried on every call, and nothing is cached
 * here.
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
public final class AiResultModel_Factory implements Factory<AiResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AiResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AiResultModel get() {
    // The constructor runs before either field is set, so mGson and mApplication are null while it
    // executes.
    AiResultModel instance = newInstance(repositoryManagerProvider.get());
    AiResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AiResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AiResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AiResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only constructs; the injected fields stay null unless a members injector is applied
  // afterwards.
  public static AiResultModel newInstance(IRepositoryManager repositoryManager) {
    return new AiResultModel(repositoryManager);
  }
}
