/*
 * Builds BabyO2DashboardModel objects for Dagger, with FragmentScope recorded as scope metadata.
 * get() passes the repository manager to the constructor, then fills the Gson and Application
 * fields through the static setters of BabyO2DashboardModel_MembersInjector. Each provider is read
 * once per get() call, so every call yields a separate model with both fields set.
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
public final class BabyO2DashboardModel_Factory implements Factory<BabyO2DashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BabyO2DashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BabyO2DashboardModel get() {
    // Field injection comes after the constructor, so the constructor cannot use mGson or
    // mApplication.
    BabyO2DashboardModel instance = newInstance(repositoryManagerProvider.get());
    BabyO2DashboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BabyO2DashboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BabyO2DashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BabyO2DashboardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without any provider, so a caller using it directly must set both fields
   * itself.
   */
  public static BabyO2DashboardModel newInstance(IRepositoryManager repositoryManager) {
    return new BabyO2DashboardModel(repositoryManager);
  }
}
