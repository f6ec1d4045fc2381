/*
 * Creates AllEcgFragmentModel instances for dependency injection. get builds the model from a
 * repository manager, then sets its Gson and Application fields through
 * AllEcgFragmentModel_MembersInjector. Each provider is asked for a value on every get call, so
 * every call yields a new model.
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
public final class AllEcgFragmentModel_Factory implements Factory<AllEcgFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllEcgFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllEcgFragmentModel get() {
    // Construction must come first because the field setters need an existing instance;
    // newInstance alone leaves mGson and mApplication null.
    AllEcgFragmentModel instance = newInstance(repositoryManagerProvider.get());
    AllEcgFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllEcgFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // create only stores the three providers; nothing is resolved until get is called.
  public static AllEcgFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllEcgFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AllEcgFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new AllEcgFragmentModel(repositoryManager);
  }
}
