/*
 * Builds BabyO2SettingModel instances for Dagger. get() takes a repository manager from its
 * provider and constructs the model through newInstance. It then fills mGson and mApplication
 * through the members injector's static setters. Every call to get() produces a new model and asks
 * each of the three providers again.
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
public final class BabyO2SettingModel_Factory implements Factory<BabyO2SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BabyO2SettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BabyO2SettingModel get() {
    // Constructor injection has to come first because the fields can only be set once the instance
    // exists. Between these steps mGson and mApplication are still null.
    BabyO2SettingModel instance = newInstance(repositoryManagerProvider.get());
    BabyO2SettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BabyO2SettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator used instead of the constructor; it only stores the three providers and calls
   * none of them yet.
   */
  public static BabyO2SettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BabyO2SettingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs constructor injection alone. A model built this way keeps mGson and mApplication null
   * until a caller sets them.
   */
  public static BabyO2SettingModel newInstance(IRepositoryManager repositoryManager) {
    return new BabyO2SettingModel(repositoryManager);
  }
}
