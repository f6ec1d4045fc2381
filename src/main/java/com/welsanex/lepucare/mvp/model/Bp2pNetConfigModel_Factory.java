/*
 * Creates Bp2pNetConfigModel instances. newInstance calls the constructor with an
 * IRepositoryManager from its provider, then get fills the Gson and Application fields via the
 * members injector's static setters. All three providers are stored once at construction, and
 * create is a static alternative to the constructor.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class Bp2pNetConfigModel_Factory implements Factory<Bp2pNetConfigModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Bp2pNetConfigModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Nothing is kept between calls: each get builds another model. The ActivityScope annotation
   * only records the scope.
   */
  @Override
  public Bp2pNetConfigModel get() {
    // Field injection happens after this returns, so inside the constructor mGson and mApplication
    // are not yet assigned.
    Bp2pNetConfigModel instance = newInstance(repositoryManagerProvider.get());
    Bp2pNetConfigModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Bp2pNetConfigModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Bp2pNetConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Bp2pNetConfigModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static Bp2pNetConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new Bp2pNetConfigModel(repositoryManager);
  }
}
