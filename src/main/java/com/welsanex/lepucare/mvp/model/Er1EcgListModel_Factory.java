/*
 * Dagger factory that builds Er1EcgListModel. get first constructs the model with a repository
 * manager from its provider. It then fills mGson and mApplication through the static setters of
 * Er1EcgListModel_MembersInjector, so both fields are set only after the constructor has returned.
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
public final class Er1EcgListModel_Factory implements Factory<Er1EcgListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1EcgListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call builds a fresh model and asks all three providers again. This class keeps no
   * instance, and the ActivityScope named in ScopeMetadata is only recorded here, not applied.
   */
  @Override
  public Er1EcgListModel get() {
    Er1EcgListModel instance = newInstance(repositoryManagerProvider.get());
    Er1EcgListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1EcgListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1EcgListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1EcgListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so a model made here has mGson and mApplication still null.
   */
  public static Er1EcgListModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1EcgListModel(repositoryManager);
  }
}
