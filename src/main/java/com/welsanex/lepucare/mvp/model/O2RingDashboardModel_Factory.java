/*
 * Creates O2RingDashboardModel for Dagger. get() constructs the model with the repository manager,
 * then passes the new instance and the current Gson and Application values to the static setters
 * of O2RingDashboardModel_MembersInjector. The constructor and create only store the providers;
 * they are read on each get(), and each call returns a new model. This class does not enforce the
 * FragmentScope named in the annotation.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingDashboardModel_Factory implements Factory<O2RingDashboardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingDashboardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingDashboardModel get() {
    // Field injection follows construction, so both fields are still unset while the constructor
    // body runs.
    O2RingDashboardModel instance = newInstance(repositoryManagerProvider.get());
    O2RingDashboardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingDashboardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static O2RingDashboardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only wraps the three providers; none of them is read until get() is called.
    return new O2RingDashboardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static O2RingDashboardModel newInstance(
      IRepositoryManager repositoryManager) {
    return new O2RingDashboardModel(repositoryManager);
  }
}
