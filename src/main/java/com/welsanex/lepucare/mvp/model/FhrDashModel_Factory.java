/*
 * Creates FhrDashModel instances for Dagger. get() first calls the one-argument constructor with
 * the repository manager taken from its provider. It then fills the two field dependencies through
 * the static setters of FhrDashModel_MembersInjector, so the fields are set only once the object
 * exists. Each get() asks every provider for a value and returns a new instance, and the
 * FragmentScope named in the annotation is applied by the component that wraps this factory, not
 * here.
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
public final class FhrDashModel_Factory implements Factory<FhrDashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FhrDashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FhrDashModel get() {
    // Construction must come before the two setter calls, because they write into the instance
    // this line returns.
    FhrDashModel instance = newInstance(repositoryManagerProvider.get());
    FhrDashModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FhrDashModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Takes providers rather than values, so nothing is resolved until get() runs.
   */
  public static FhrDashModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FhrDashModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the object without field injection, so an instance made only through this method keeps
   * mGson and mApplication null.
   */
  public static FhrDashModel newInstance(IRepositoryManager repositoryManager) {
    return new FhrDashModel(repositoryManager);
  }
}
