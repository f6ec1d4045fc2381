/*
 * Builds Er1InfoModel objects for Dagger. get() first constructs the model with the repository
 * manager, then fills its Gson and Application fields through Er1InfoModel_MembersInjector's
 * static setters. Each call to get() makes a new instance and asks each provider once. The factory
 * keeps no instance of its own, so any activity-level scoping is applied by the component that
 * wraps it.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class Er1InfoModel_Factory implements Factory<Er1InfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1InfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Er1InfoModel get() {
    // Construction comes first because the two injected fields can only be written on an existing
    // object; the repository manager is the only constructor argument.
    Er1InfoModel instance = newInstance(repositoryManagerProvider.get());
    Er1InfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1InfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1InfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Er1InfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static Er1InfoModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1InfoModel(repositoryManager);
  }
}
