/*
 * Builds BpmEr2SettingsModel instances for Dagger. get() takes a repository manager from its
 * provider and passes it to the model constructor through newInstance. Nothing is cached here, so
 * every get() call creates a new model. The static create and newInstance let callers build the
 * factory or the model without an instance of this class.
 */
package com.welsanex.lepucare.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BpmEr2SettingsModel_Factory implements Factory<BpmEr2SettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BpmEr2SettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BpmEr2SettingsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BpmEr2SettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BpmEr2SettingsModel_Factory(repositoryManagerProvider);
  }

  public static BpmEr2SettingsModel newInstance(IRepositoryManager repositoryManager) {
    return new BpmEr2SettingsModel(repositoryManager);
  }
}
