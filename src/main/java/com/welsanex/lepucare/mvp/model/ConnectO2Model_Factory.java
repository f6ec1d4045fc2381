/*
 * Builds ConnectO2Model instances for Dagger. get() constructs a model from the repository
 * manager, then fills its Gson and Application fields through ConnectO2Model_MembersInjector.
 * newInstance only runs the constructor, so a model made that way keeps both fields null until it
 * is injected separately.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectO2Model_Factory implements Factory<ConnectO2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectO2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static ConnectO2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectO2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectO2Model newInstance(IRepositoryManager repositoryManager) {
    return new ConnectO2Model(repositoryManager);
  }

  @Override
  public ConnectO2Model get() {
    // Every call creates a new model and pulls a fresh value from each provider. The constructor
    // must run first because the injector writes into an existing instance.
    ConnectO2Model instance = new ConnectO2Model(repositoryManagerProvider.get());
    ConnectO2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectO2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }
}
