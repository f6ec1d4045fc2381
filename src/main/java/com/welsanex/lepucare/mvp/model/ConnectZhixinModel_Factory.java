/*
 * Gives Dagger a way to produce ConnectZhixinModel. get() constructs the model with the repository
 * manager, then sets mGson and mApplication through the ConnectZhixinModel_MembersInjector static
 * setters, pulling one value from each provider per call. The ActivityScope named in the metadata
 * matches the model's @ActivityScope, but this class itself caches nothing.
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
public final class ConnectZhixinModel_Factory implements Factory<ConnectZhixinModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectZhixinModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectZhixinModel get() {
    // Construction comes before injection, so ConnectZhixinModel's constructor cannot rely on
    // mGson or mApplication.
    ConnectZhixinModel instance = newInstance(repositoryManagerProvider.get());
    ConnectZhixinModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectZhixinModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create() and the constructor do the same thing, and neither touches the providers until get()
   * is called.
   */
  public static ConnectZhixinModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectZhixinModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectZhixinModel newInstance(IRepositoryManager repositoryManager) {
    return new ConnectZhixinModel(repositoryManager);
  }
}
