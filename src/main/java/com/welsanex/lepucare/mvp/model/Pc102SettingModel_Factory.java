/*
 * Creates a Pc102SettingModel for Dagger. get() passes the repository manager to the constructor
 * and then sets mGson and mApplication through the static helpers of
 * Pc102SettingModel_MembersInjector. Every call yields a new instance and queries all three
 * providers again. ActivityScope appears only as metadata, and this factory does no caching of its
 * own.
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
public final class Pc102SettingModel_Factory implements Factory<Pc102SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc102SettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc102SettingModel get() {
    // The constructor runs before either field is injected, so code inside it must not rely on
    // mGson or mApplication.
    Pc102SettingModel instance = newInstance(repositoryManagerProvider.get());
    Pc102SettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc102SettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Pc102SettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc102SettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain constructor call with no field injection, so the caller must fill mGson and mApplication
   * itself.
   */
  public static Pc102SettingModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc102SettingModel(repositoryManager);
  }
}
