/*
 * Builds WatchHrFragmentModel objects for Dagger by combining constructor injection with field
 * injection. get() passes the repository manager to newInstance, then hands the new object to the
 * members injector's static setters for Gson and Application, so every call returns a newly
 * constructed model. create() is the static way to wrap the three providers, while newInstance on
 * its own performs only the constructor step and leaves both injected fields null.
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
public final class WatchHrFragmentModel_Factory implements Factory<WatchHrFragmentModel> {
  /**
   * Feeds the constructor argument; the other two providers are only used for field injection
   * after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchHrFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WatchHrFragmentModel get() {
    // Construction must come first because the field setters need an existing instance to write
    // into.
    WatchHrFragmentModel instance = newInstance(repositoryManagerProvider.get());
    WatchHrFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WatchHrFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WatchHrFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WatchHrFragmentModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  public static WatchHrFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new WatchHrFragmentModel(repositoryManager);
  }
}
