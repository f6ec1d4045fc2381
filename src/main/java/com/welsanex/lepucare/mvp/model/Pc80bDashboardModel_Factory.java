/*
 * Creates Pc80bDashboardModel objects for Dagger. get() builds the model from a repository manager
 * through newInstance, then sets its Gson and Application fields with the static setters of
 * Pc80bDashboardModel_MembersInjector, so constructor and field injection happen in one call. The
 * providers are kept from construction and queried again on every get(), so sharing of the
 * injected values depends on them alone. The scope metadata names FragmentScope, matching the
 * model class.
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
public final class Pc80bDashboardModel_Factory implements Factory<Pc80bDashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc80bDashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc80bDashboardModel get() {
    // The setters need an existing instance, so construction comes first and both fields are null
    // until the next two lines.
    Pc80bDashboardModel instance = newInstance(repositoryManagerProvider.get());
    Pc80bDashboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc80bDashboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Pc80bDashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc80bDashboardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs only the constructor step, leaving both injected fields unset.
   */
  public static Pc80bDashboardModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc80bDashboardModel(repositoryManager);
  }
}
