/*
 * Builds WatchSleepListModel objects for Dagger in two steps. get() constructs the model with the
 * repository manager through newInstance and then writes its Gson and Application fields through
 * the static setters of WatchSleepListModel_MembersInjector. Each get() call draws one value from
 * each provider and returns a newly constructed model. create() only wraps the providers, and
 * calling newInstance by itself skips field injection, so both fields stay null.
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
public final class WatchSleepListModel_Factory implements Factory<WatchSleepListModel> {
  /**
   * This provider is used only for the constructor argument; the other two serve field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchSleepListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WatchSleepListModel get() {
    // Field setters run only after newInstance returns, because they need the built object.
    WatchSleepListModel instance = newInstance(repositoryManagerProvider.get());
    WatchSleepListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WatchSleepListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WatchSleepListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WatchSleepListModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  public static WatchSleepListModel newInstance(IRepositoryManager repositoryManager) {
    return new WatchSleepListModel(repositoryManager);
  }
}
