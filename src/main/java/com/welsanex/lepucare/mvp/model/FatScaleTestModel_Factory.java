/*
 * Supplies FatScaleTestModel instances to Dagger. It holds providers for the repository manager,
 * Gson and Application. On each get() it builds the model from the repository manager, then sets
 * the two injected fields through FatScaleTestModel_MembersInjector.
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

/**
 * The scoping to one instance per activity is done by the component around this factory; get()
 * itself does not cache.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FatScaleTestModel_Factory implements Factory<FatScaleTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatScaleTestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FatScaleTestModel get() {
    // Field writes follow construction, so mGson and mApplication are still null while the
    // FatScaleTestModel constructor runs.
    FatScaleTestModel instance =
        newInstance(repositoryManagerProvider.get());
    FatScaleTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FatScaleTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none is called until get().
   */
  public static FatScaleTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatScaleTestModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the returned model has no Gson or Application until they are injected
   * separately.
   */
  public static FatScaleTestModel newInstance(IRepositoryManager repositoryManager) {
    return new FatScaleTestModel(repositoryManager);
  }
}
