/*
 * Creates BodyFatMainModel instances for Dagger. get() constructs one with a repository manager
 * drawn from its provider, then fills mGson and mApplication through the static setters of
 * BodyFatMainModel_MembersInjector. Every get() returns a new object, and any caching per scope is
 * left to the component that reads the ActivityScope in the scope metadata.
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
public final class BodyFatMainModel_Factory implements Factory<BodyFatMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyFatMainModel get() {
    // Field injection follows construction, so BodyFatMainModel's constructor must not touch mGson
    // or mApplication.
    BodyFatMainModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static entry point that takes the same three providers as the constructor, in the same order.
  public static BodyFatMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only runs the constructor, so the two injected fields stay null unless they are set
  // afterwards.
  public static BodyFatMainModel newInstance(IRepositoryManager mRepositoryManager) {
    return new BodyFatMainModel(mRepositoryManager);
  }
}
