/*
 * Builds HealthModel objects: get constructs one through newInstance with a repository manager,
 * then fills its mGson and mApplication fields through the static setters of
 * HealthModel_MembersInjector. The factory keeps no instance of its own, so each call to get reads
 * the three providers again and returns a new HealthModel.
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
public final class HealthModel_Factory implements Factory<HealthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HealthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HealthModel get() {
    // Construction comes before the two inject calls, so the HealthModel constructor runs before
    // mGson and mApplication are set by this path and cannot rely on them.
    HealthModel instance = newInstance(repositoryManagerProvider.get());
    HealthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HealthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static HealthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HealthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance does no field injection, so a model built only through it has mGson and
   * mApplication left unset by this path.
   */
  public static HealthModel newInstance(IRepositoryManager repositoryManager) {
    return new HealthModel(repositoryManager);
  }
}
