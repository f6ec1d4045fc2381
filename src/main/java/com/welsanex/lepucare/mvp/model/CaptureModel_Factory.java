/*
 * Produces CaptureModel instances. get() calls the CaptureModel constructor with the repository
 * manager, then assigns mGson and mApplication through CaptureModel_MembersInjector's static
 * setters. create() and the public constructor both just capture the three providers.
 * newInstance() skips field injection, so a model it returns has null mGson and mApplication until
 * they are set.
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
public final class CaptureModel_Factory implements Factory<CaptureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CaptureModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CaptureModel get() {
    // Every call to get() builds a new CaptureModel, because this class keeps no instance; the
    // ActivityScope recorded in the metadata is not applied inside it.
    CaptureModel instance = newInstance(repositoryManagerProvider.get());
    CaptureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CaptureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CaptureModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CaptureModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CaptureModel newInstance(IRepositoryManager repositoryManager) {
    return new CaptureModel(repositoryManager);
  }
}
