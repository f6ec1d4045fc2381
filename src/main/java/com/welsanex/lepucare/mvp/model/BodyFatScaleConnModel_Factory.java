/*
 * Creates BodyFatScaleConnModel for Dagger by constructing it with a repository manager, then
 * filling mGson and mApplication through the static setters of
 * BodyFatScaleConnModel_MembersInjector. Each get() returns a new object. Any reuse within a scope
 * is left to the component that reads the ActivityScope in the scope metadata.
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
public final class BodyFatScaleConnModel_Factory implements Factory<BodyFatScaleConnModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleConnModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyFatScaleConnModel get() {
    // Fields are injected only after the constructor returns, so the constructor cannot rely on
    // them.
    BodyFatScaleConnModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatScaleConnModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatScaleConnModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static creator that mirrors the constructor's three providers and their order.
  public static BodyFatScaleConnModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleConnModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Calls the constructor only, so no fields are injected here.
  public static BodyFatScaleConnModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyFatScaleConnModel(repositoryManager);
  }
}
