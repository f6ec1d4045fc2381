/*
 * Builds BfTrendChartModel instances from three providers: get passes the repository manager to
 * the constructor, then has the members injector set the Gson and Application fields, so those
 * fields are filled only after construction.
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
public final class BfTrendChartModel_Factory implements Factory<BfTrendChartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BfTrendChartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Each call asks every provider for a value and creates a new model; this factory keeps no
  // instance between calls. Constructor injection comes before field injection, so the model's
  // constructor cannot rely on mGson or mApplication.
  @Override
  public BfTrendChartModel get() {
    BfTrendChartModel instance = newInstance(repositoryManagerProvider.get());
    BfTrendChartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BfTrendChartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // create only wraps the providers; no provider is asked for a value until get runs.
  public static BfTrendChartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BfTrendChartModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // newInstance does constructor injection alone and leaves both injected fields null.
  public static BfTrendChartModel newInstance(IRepositoryManager repositoryManager) {
    return new BfTrendChartModel(repositoryManager);
  }
}
