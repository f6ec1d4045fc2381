/*
 * Builds a Pc102DashBoardModel for Dagger in two steps. First the constructor receives the
 * repository manager. Then mGson and mApplication are written through the static helpers of
 * Pc102DashBoardModel_MembersInjector. Each get() creates a new instance and asks every provider
 * again; the FragmentScope in ScopeMetadata only records the scope, and this factory caches
 * nothing itself.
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
public final class Pc102DashBoardModel_Factory implements Factory<Pc102DashBoardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc102DashBoardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc102DashBoardModel get() {
    // Construction happens before field injection, so the model's constructor sees mGson and
    // mApplication still unset and cannot use them.
    Pc102DashBoardModel instance = newInstance(repositoryManagerProvider.get());
    Pc102DashBoardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc102DashBoardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Pc102DashBoardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc102DashBoardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static entry that only calls the constructor, leaving both injected fields unset for the
   * caller to fill.
   */
  public static Pc102DashBoardModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc102DashBoardModel(repositoryManager);
  }
}
