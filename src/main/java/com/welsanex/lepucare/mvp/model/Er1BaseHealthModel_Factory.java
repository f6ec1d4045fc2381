/*
 * Builds Er1BaseHealthModel objects. It passes the repository manager to the constructor and then
 * sets mGson and mApplication through the static setters of Er1BaseHealthModel_MembersInjector.
 * Nothing is cached here, so each get() call gives a separate model with its own pause and cancel
 * flags.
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
public final class Er1BaseHealthModel_Factory implements Factory<Er1BaseHealthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1BaseHealthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Er1BaseHealthModel get() {
    // Fields are set only after the constructor returns, so the constructor cannot rely on mGson
    // or mApplication.
    Er1BaseHealthModel instance = newInstance(repositoryManagerProvider.get());
    // The Gson and Application values come from their providers at this moment, not from when the
    // factory was created.
    Er1BaseHealthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1BaseHealthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1BaseHealthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; none of them is read until get() is called.
    return new Er1BaseHealthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Used when a repository manager is already at hand; both injected fields stay null until they
   * are filled.
   */
  public static Er1BaseHealthModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1BaseHealthModel(repositoryManager);
  }
}
