/*
 * Creates Pc60fwDashboardModel objects for Dagger. get() builds the model from a repository
 * manager through newInstance, then sets its Gson and Application fields with the static setters
 * of Pc60fwDashboardModel_MembersInjector, so constructor and field injection both happen in one
 * call. The three providers are kept from construction and queried again on every get(), so
 * whether two models share a Gson or a repository manager depends only on those providers. The
 * scope metadata names FragmentScope.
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
public final class Pc60fwDashboardModel_Factory implements Factory<Pc60fwDashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwDashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc60fwDashboardModel get() {
    // The model must exist before its fields can be written, so the constructor runs first and
    // both injected fields stay null until the next two lines.
    Pc60fwDashboardModel instance = newInstance(repositoryManagerProvider.get());
    Pc60fwDashboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc60fwDashboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Pc60fwDashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwDashboardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Does only the constructor step, so a model made here has no Gson or Application until the
   * injector setters run.
   */
  public static Pc60fwDashboardModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc60fwDashboardModel(repositoryManager);
  }
}
