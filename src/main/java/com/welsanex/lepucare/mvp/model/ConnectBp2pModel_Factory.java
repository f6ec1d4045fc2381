/*
 * Creates ConnectBp2pModel instances with the same two steps as the other model factories:
 * construct with the repository manager, then inject mGson and mApplication through
 * ConnectBp2pModel_MembersInjector. Unlike them, its scope metadata names FragmentScope rather
 * than ActivityScope.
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
public final class ConnectBp2pModel_Factory implements Factory<ConnectBp2pModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBp2pModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectBp2pModel get() {
    // Providers are read on each call, so two get() calls yield two distinct models whose
    // dependencies were resolved separately.
    ConnectBp2pModel instance = newInstance(repositoryManagerProvider.get());
    ConnectBp2pModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectBp2pModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectBp2pModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBp2pModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Being public and static, newInstance() lets a component construct the model without this
   * factory, but it leaves both injected fields null.
   */
  public static ConnectBp2pModel newInstance(IRepositoryManager repositoryManager) {
    return new ConnectBp2pModel(repositoryManager);
  }
}
