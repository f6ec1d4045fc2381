/*
 * Builds ConnectBpmEr2Model objects. get() constructs one from the repository manager and then
 * injects Gson and Application through ConnectBpmEr2Model_MembersInjector. The empty
 * @ScopeMetadata reflects that ConnectBpmEr2Model has no scope annotation, so each request for the
 * model through this factory gets a new instance.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectBpmEr2Model_Factory implements Factory<ConnectBpmEr2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBpmEr2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectBpmEr2Model get() {
    // The constructor receives only the repository manager. mGson and mApplication are set
    // afterwards, so they are null during construction.
    ConnectBpmEr2Model instance = newInstance(repositoryManagerProvider.get());
    ConnectBpmEr2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectBpmEr2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectBpmEr2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBpmEr2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so callers must set both fields afterwards.
   */
  public static ConnectBpmEr2Model newInstance(IRepositoryManager repositoryManager) {
    return new ConnectBpmEr2Model(repositoryManager);
  }
}
