/*
 * Supplies ConnectBleModel objects to Dagger. get() runs the one-argument constructor through
 * newInstance(), then fills the Gson and Application fields through
 * ConnectBleModel_MembersInjector, reading each of the three providers once per call. create() is
 * the static entry point that wraps the providers. The ActivityScope in the metadata matches the
 * @ActivityScope on ConnectBleModel.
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

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ConnectBleModel_Factory implements Factory<ConnectBleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectBleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectBleModel get() {
    // Order matters here: the fields can only be assigned once an instance exists, so any code in
    // the constructor sees mGson and mApplication as null.
    ConnectBleModel instance = newInstance(repositoryManagerProvider.get());
    ConnectBleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectBleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectBleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectBleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of newInstance() get a model without field injection and must set mGson and
   * mApplication themselves.
   */
  public static ConnectBleModel newInstance(IRepositoryManager repositoryManager) {
    return new ConnectBleModel(repositoryManager);
  }
}
