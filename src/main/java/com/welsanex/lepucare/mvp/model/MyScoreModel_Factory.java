/*
 * Builds MyScoreModel for Dagger in two steps, constructor first and fields second. get() passes
 * the repository manager to the constructor, then sets mGson and mApplication through
 * MyScoreModel_MembersInjector. Every call returns a new model; the ActivityScope in the
 * annotation is metadata here, not something this class enforces.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyScoreModel_Factory implements Factory<MyScoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyScoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyScoreModel get() {
    // The repository manager must be supplied at construction because the model uses it in
    // getCredits to obtain the Retrofit service.
    MyScoreModel instance = newInstance(repositoryManagerProvider.get());
    MyScoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyScoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyScoreModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyScoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model whose injected fields are still null.
  public static MyScoreModel newInstance(IRepositoryManager repositoryManager) {
    return new MyScoreModel(repositoryManager);
  }
}
