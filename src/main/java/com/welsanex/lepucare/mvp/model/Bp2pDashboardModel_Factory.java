/*
 * Produces Bp2pDashboardModel objects by first calling the constructor with an IRepositoryManager
 * and then writing the Gson and Application fields through the members injector's static setters.
 * The three providers are fixed at construction. create returns such a factory, and newInstance
 * performs only the constructor step.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
public final class Bp2pDashboardModel_Factory implements Factory<Bp2pDashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Bp2pDashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call yields a new model and a fresh get from each provider. The FragmentScope annotation
   * is recorded as metadata and not enforced here.
   */
  @Override
  public Bp2pDashboardModel get() {
    // Constructor first: the injected fields are still null while it runs, so construction cannot
    // rely on them.
    Bp2pDashboardModel instance = newInstance(repositoryManagerProvider.get());
    Bp2pDashboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Bp2pDashboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Bp2pDashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Bp2pDashboardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static Bp2pDashboardModel newInstance(IRepositoryManager repositoryManager) {
    return new Bp2pDashboardModel(repositoryManager);
  }
}
