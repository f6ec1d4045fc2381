/*
 * Builds LifeModel objects: get constructs one with the repository manager and then sets mGson and
 * mApplication through LifeModel_MembersInjector. The factory keeps no instance, so each call to
 * get reads the providers again and returns a new model.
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
public final class LifeModel_Factory implements Factory<LifeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LifeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LifeModel get() {
    // Construction precedes field injection, so the LifeModel constructor sees both fields unset.
    LifeModel instance = newInstance(repositoryManagerProvider.get());
    LifeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LifeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only holds the providers; they are read later, in get.
   */
  public static LifeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LifeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance injects only through the constructor, leaving mGson and mApplication unset by this
   * path.
   */
  public static LifeModel newInstance(IRepositoryManager repositoryManager) {
    return new LifeModel(repositoryManager);
  }
}
