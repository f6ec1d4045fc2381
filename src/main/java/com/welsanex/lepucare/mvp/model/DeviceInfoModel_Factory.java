/*
 * Builds DeviceInfoModel instances for Dagger in two steps: the constructor receives the
 * repository manager, then the Gson and Application fields are set through the static setters of
 * DeviceInfoModel_MembersInjector. Each get() asks every provider for a value again. Whether
 * instances or dependencies are shared therefore depends on how the component wraps these
 * providers, not on this class.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceInfoModel_Factory implements Factory<DeviceInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DeviceInfoModel get() {
    // Construction must come first because field injection needs an existing instance. Both fields
    // stay null until the next two lines run.
    DeviceInfoModel instance = newInstance(repositoryManagerProvider.get());
    DeviceInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DeviceInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Entry point for components. It only stores the three providers and resolves none of them
    // here.
    return new DeviceInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DeviceInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new DeviceInfoModel(repositoryManager);
  }
}
