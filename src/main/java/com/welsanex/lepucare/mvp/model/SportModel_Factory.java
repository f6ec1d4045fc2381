/*
 * Dagger factory for SportModel. get constructs the model with the repository manager, then sets
 * Gson and Application through SportModel_MembersInjector's static setters. No instance is kept,
 * so every get queries all three providers and returns a new model. The fragment scope is recorded
 * only as metadata.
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
public final class SportModel_Factory implements Factory<SportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SportModel get() {
    // The fields are assigned after the constructor returns, so the constructor must not touch
    // mGson or mApplication.
    SportModel instance = newInstance(repositoryManagerProvider.get());
    SportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SportModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // This only stores the providers; nothing is resolved until get is called.
    return new SportModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SportModel newInstance(IRepositoryManager repositoryManager) {
    return new SportModel(repositoryManager);
  }
}
