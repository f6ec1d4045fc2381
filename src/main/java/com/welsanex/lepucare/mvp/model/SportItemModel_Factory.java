/*
 * Dagger factory for SportItemModel. get builds it with the repository manager, then fills Gson
 * and Application using the members injector's static setters. Each get pulls from all three
 * providers again and returns a new model, as the factory holds no instance. The fragment scope is
 * kept only as metadata.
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
public final class SportItemModel_Factory implements Factory<SportItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SportItemModel get() {
    // The constructor runs before the fields are set, so it must not rely on mApplication, which
    // getSportDetails needs later.
    SportItemModel instance = newInstance(repositoryManagerProvider.get());
    SportItemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SportItemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SportItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // This only stores the providers; none of them is resolved until get is called.
    return new SportItemModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SportItemModel newInstance(IRepositoryManager repositoryManager) {
    return new SportItemModel(repositoryManager);
  }
}
