/*
 * Builds DiscoveryModel instances for Dagger: it constructs the model with the repository manager,
 * then sets the Gson and Application fields through DiscoveryModel_MembersInjector's static
 * setters. The FragmentScope in the scope metadata is only recorded here. This factory caches
 * nothing, and every get() pulls fresh values from all three providers.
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
public final class DiscoveryModel_Factory implements Factory<DiscoveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiscoveryModel get() {
    // The instance must exist before its fields can be set. The two fields stay null until the
    // following setters run.
    DiscoveryModel instance = newInstance(repositoryManagerProvider.get());
    DiscoveryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiscoveryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DiscoveryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new DiscoveryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DiscoveryModel newInstance(IRepositoryManager repositoryManager) {
    return new DiscoveryModel(repositoryManager);
  }
}
