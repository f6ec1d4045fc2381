/*
 * Builds SeatModel objects for Dagger. get() constructs the model with a repository manager from
 * its provider, then writes mGson and mApplication through SeatModel_MembersInjector's static
 * setters. Each call asks each provider once.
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
 * The activity scope is recorded only as metadata. get() itself returns a new SeatModel every
 * time, so reuse within an activity relies on the holder of this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeatModel_Factory implements Factory<SeatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SeatModel get() {
    // The constructor runs before the fields are set, so it cannot rely on mGson or mApplication,
    // which are still null at that point.
    SeatModel instance = newInstance(repositoryManagerProvider.get());
    SeatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SeatModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SeatModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds without field injection, leaving both injected fields null.
  public static SeatModel newInstance(IRepositoryManager repositoryManager) {
    return new SeatModel(repositoryManager);
  }
}
