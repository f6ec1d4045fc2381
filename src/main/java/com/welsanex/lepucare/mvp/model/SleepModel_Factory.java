/*
 * Produces SleepModel instances for the injection graph. get() passes the repository manager to
 * the model's constructor, then fills the Gson and Application fields through
 * SleepModel_MembersInjector. Because this factory keeps no instance, every get() call creates
 * another model and calls each of the three providers again. The constructor and create() only
 * keep references to the providers.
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
public final class SleepModel_Factory implements Factory<SleepModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SleepModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SleepModel get() {
    // Field injection needs a built object, so the constructor must run first; a model taken
    // straight from newInstance still has null mGson and mApplication.
    SleepModel instance = newInstance(repositoryManagerProvider.get());
    SleepModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SleepModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SleepModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SleepModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SleepModel newInstance(IRepositoryManager repositoryManager) {
    return new SleepModel(repositoryManager);
  }
}
