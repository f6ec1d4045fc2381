/*
 * Builds TrendChartModel instances for Dagger in two steps: the constructor receives the
 * repository manager, then the Application field is filled through
 * TrendChartModel_MembersInjector. create wraps the providers, and newInstance performs only the
 * first step, so a caller using newInstance directly gets a model whose mApplication is still
 * null.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TrendChartModel_Factory implements Factory<TrendChartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TrendChartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call constructs a fresh model and this method keeps no cached instance; the repository
   * manager must be available first because the constructor needs it.
   */
  @Override
  public TrendChartModel get() {
    TrendChartModel instance = newInstance(repositoryManagerProvider.get());
    TrendChartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrendChartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TrendChartModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static TrendChartModel newInstance(IRepositoryManager repositoryManager) {
    return new TrendChartModel(repositoryManager);
  }
}
