/*
 * Produces DatasChangeWeightModel instances. get builds the model with the repository manager,
 * then writes the Gson and Application fields using DatasChangeWeightModel_MembersInjector's
 * static setters. create just stores the three providers, and each get call returns a distinct new
 * object.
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

/**
 * The fragment scope is only recorded by name, and get holds no cached instance.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatasChangeWeightModel_Factory implements Factory<DatasChangeWeightModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DatasChangeWeightModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DatasChangeWeightModel get() {
    // The constructor runs before any field is set, so it must not rely on mGson or mApplication,
    // which are still null there.
    DatasChangeWeightModel instance = newInstance(repositoryManagerProvider.get());
    DatasChangeWeightModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DatasChangeWeightModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DatasChangeWeightModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DatasChangeWeightModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs the model without field injection, so callers using only this get null Gson and
  // Application.
  public static DatasChangeWeightModel newInstance(IRepositoryManager repositoryManager) {
    return new DatasChangeWeightModel(repositoryManager);
  }
}
