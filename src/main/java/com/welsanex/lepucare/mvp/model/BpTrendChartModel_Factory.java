/*
 * Dagger factory for BpTrendChartModel that calls the constructor with the repository manager and
 * then injects the Gson and Application fields through BpTrendChartModel_MembersInjector. The
 * ActivityScope is only recorded as metadata, and each get() makes a fresh model.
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
public final class BpTrendChartModel_Factory implements Factory<BpTrendChartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTrendChartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpTrendChartModel get() {
    // The two fields are set after construction, one provider call each, so they are null inside
    // the constructor.
    BpTrendChartModel instance = newInstance(repositoryManagerProvider.get());
    BpTrendChartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpTrendChartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpTrendChartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create stores the providers only, and nothing is resolved before get().
    return new BpTrendChartModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // A model from newInstance alone keeps null injected fields.
  public static BpTrendChartModel newInstance(IRepositoryManager repositoryManager) {
    return new BpTrendChartModel(repositoryManager);
  }
}
