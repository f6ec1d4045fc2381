/*
 * Creates TrendGraphicsModel for Dagger: get constructs the model with a repository manager from
 * the first provider, then sets mGson and mApplication, in that order, through
 * TrendGraphicsModel_MembersInjector's static setters. create only stores the three providers, and
 * newInstance runs just the constructor, which leaves both injected fields null until something
 * sets them.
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
public final class TrendGraphicsModel_Factory implements Factory<TrendGraphicsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrendGraphicsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each provider is asked once per call and a new model is built every time; this class holds no
   * instance.
   */
  @Override
  public TrendGraphicsModel get() {
    TrendGraphicsModel instance = newInstance(repositoryManagerProvider.get());
    TrendGraphicsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrendGraphicsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrendGraphicsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrendGraphicsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TrendGraphicsModel newInstance(IRepositoryManager repositoryManager) {
    return new TrendGraphicsModel(repositoryManager);
  }
}
