/*
 * Supplies FatigueModel instances to Dagger. It keeps providers for the repository manager, Gson
 * and Application. Each get() builds the model from the repository manager, then fills its two
 * injected fields with FatigueModel_MembersInjector's setters.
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
 * One instance per activity is kept by the surrounding component; get() creates a new FatigueModel
 * each time.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FatigueModel_Factory implements Factory<FatigueModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FatigueModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FatigueModel get() {
    // Construction comes first, so mGson and mApplication are null inside the FatigueModel
    // constructor.
    FatigueModel instance =
        newInstance(repositoryManagerProvider.get());
    FatigueModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FatigueModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading any of them.
   */
  public static FatigueModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FatigueModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a FatigueModel with no field injection, so mGson and mApplication stay unset.
   */
  public static FatigueModel newInstance(IRepositoryManager repositoryManager) {
    return new FatigueModel(repositoryManager);
  }
}
