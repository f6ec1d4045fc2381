/*
 * Builds DashboardEr2Model instances from three providers. The repository manager goes to the
 * constructor, and the Gson and Application are then written into fields through the members
 * injector's static setters. create only stores the providers, and each get call runs the whole
 * sequence and returns a new object.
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

/**
 * The scope is recorded here by name only, and get itself caches nothing.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardEr2Model_Factory implements Factory<DashboardEr2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DashboardEr2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DashboardEr2Model get() {
    // Fields are set only after the constructor returns, so the constructor sees mGson and
    // mApplication as null and must not use them.
    DashboardEr2Model instance = newInstance(repositoryManagerProvider.get());
    DashboardEr2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DashboardEr2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DashboardEr2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DashboardEr2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs the model without field injection, so a caller using it alone gets null Gson and
  // Application fields.
  public static DashboardEr2Model newInstance(IRepositoryManager repositoryManager) {
    return new DashboardEr2Model(repositoryManager);
  }
}
