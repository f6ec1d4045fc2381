/*
 * Builds HistoryWeeklyModel objects: get creates one with the repository manager, then sets mGson
 * and mApplication through HistoryWeeklyModel_MembersInjector. The factory holds no instance, so
 * each call to get reads the providers afresh and returns a new model.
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
public final class HistoryWeeklyModel_Factory implements Factory<HistoryWeeklyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HistoryWeeklyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HistoryWeeklyModel get() {
    // The constructor finishes before either field is injected, so anything in the constructor
    // sees mGson and mApplication unset.
    HistoryWeeklyModel instance = newInstance(repositoryManagerProvider.get());
    HistoryWeeklyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HistoryWeeklyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only keeps the providers; they are not read until get.
   */
  public static HistoryWeeklyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HistoryWeeklyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance performs constructor injection only; the caller must set the two fields separately
   * if it bypasses get.
   */
  public static HistoryWeeklyModel newInstance(IRepositoryManager repositoryManager) {
    return new HistoryWeeklyModel(repositoryManager);
  }
}
