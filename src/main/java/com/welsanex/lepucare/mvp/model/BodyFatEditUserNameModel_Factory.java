/*
 * Builds BodyFatEditUserNameModel for Dagger in two steps. The constructor receives the repository
 * manager, then the static setters of BodyFatEditUserNameModel_MembersInjector fill mGson and
 * mApplication. The three providers are fixed at construction, and get() creates a new instance
 * each time it runs. Any caching per scope is left to the component, which reads the ActivityScope
 * recorded in the scope metadata.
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
public final class BodyFatEditUserNameModel_Factory implements Factory<BodyFatEditUserNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatEditUserNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyFatEditUserNameModel get() {
    // The model is constructed first and injected second, so its fields are still null while its
    // constructor runs.
    BodyFatEditUserNameModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatEditUserNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatEditUserNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BodyFatEditUserNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatEditUserNameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // A plain constructor call with no field injection. Callers that use it alone must set mGson and
  // mApplication themselves.
  public static BodyFatEditUserNameModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyFatEditUserNameModel(repositoryManager);
  }
}
