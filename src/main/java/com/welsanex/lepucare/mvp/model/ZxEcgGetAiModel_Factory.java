/*
 * Supplies ZxEcgGetAiModel instances to the injection graph. It constructs each one with the
 * repository manager, then sets the Gson and Application fields through
 * ZxEcgGetAiModel_MembersInjector. The scope metadata records ActivityScope, but this class caches
 * nothing itself, and each get call builds a new model.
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
public final class ZxEcgGetAiModel_Factory implements Factory<ZxEcgGetAiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgGetAiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZxEcgGetAiModel get() {
    // Construction comes first so the field setters have an instance to write to; the fields stay
    // null until the two lines below run.
    ZxEcgGetAiModel instance = newInstance(repositoryManagerProvider.get());
    ZxEcgGetAiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZxEcgGetAiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZxEcgGetAiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgGetAiModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection and leaves mGson and mApplication null.
  public static ZxEcgGetAiModel newInstance(IRepositoryManager repositoryManager) {
    return new ZxEcgGetAiModel(repositoryManager);
  }
}
