/*
 * Creates AllDataFragmentModel instances by running its one-argument constructor with a repository
 * manager. It then sets mGson and mApplication through AllDataFragmentModel_MembersInjector's
 * static setters. Field values therefore exist only after construction, never inside the
 * constructor. Every get() produces a distinct object; the ActivityScope string in the annotation
 * is metadata only, and no instance is kept here. create() and newInstance() let callers use the
 * factory or the bare constructor without touching the providers directly.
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
public final class AllDataFragmentModel_Factory implements Factory<AllDataFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllDataFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllDataFragmentModel get() {
    // The repository manager is requested first, then Gson, then Application, with each provider
    // asked once per get().
    AllDataFragmentModel instance = newInstance(repositoryManagerProvider.get());
    AllDataFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllDataFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllDataFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllDataFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, leaving mGson and mApplication unset until a setter fills
   * them.
   */
  public static AllDataFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new AllDataFragmentModel(repositoryManager);
  }
}
