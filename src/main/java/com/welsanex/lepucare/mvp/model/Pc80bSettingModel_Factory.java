/*
 * Creates Pc80bSettingModel objects for Dagger. get() constructs the model from a repository
 * manager through newInstance, then writes its Gson and Application fields with the static setters
 * of Pc80bSettingModel_MembersInjector. Each provider is stored once and queried on every get(),
 * so whether models share values is decided by the providers. The scope metadata names
 * ActivityScope.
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
public final class Pc80bSettingModel_Factory implements Factory<Pc80bSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc80bSettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc80bSettingModel get() {
    // Construction must come before the setters, which need an instance; both fields are null
    // until the following lines.
    Pc80bSettingModel instance = newInstance(repositoryManagerProvider.get());
    Pc80bSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc80bSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same provider order.
   */
  public static Pc80bSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc80bSettingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor step; the Gson and Application fields stay unset until a setter runs.
   */
  public static Pc80bSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc80bSettingModel(repositoryManager);
  }
}
