/*
 * Dagger factory for BpmEr2DashboardModel. The model uses only constructor injection, so get()
 * just calls the constructor with the provided repository manager. The empty scope metadata marks
 * the binding as unscoped.
 */
package com.welsanex.lepucare.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BpmEr2DashboardModel_Factory implements Factory<BpmEr2DashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BpmEr2DashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BpmEr2DashboardModel get() {
    // Each call makes a new model and looks up the provider again.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BpmEr2DashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // create only wraps the provider.
    return new BpmEr2DashboardModel_Factory(repositoryManagerProvider);
  }

  public static BpmEr2DashboardModel newInstance(IRepositoryManager repositoryManager) {
    return new BpmEr2DashboardModel(repositoryManager);
  }
}
