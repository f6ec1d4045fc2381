/*
 * Produces O2RingSettingPrModel instances for the dependency graph. get() constructs the model
 * with a repository manager, then fills its Gson and Application fields through the members
 * injector's static setters. The setters need an existing instance, so construction comes first.
 * This factory builds a new model on every get() call; keeping one model per activity depends on
 * whatever wraps it.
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
public final class O2RingSettingPrModel_Factory implements Factory<O2RingSettingPrModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingPrModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingSettingPrModel get() {
    // Each provider is asked for a value once per get() call, repository manager first.
    O2RingSettingPrModel instance = newInstance(repositoryManagerProvider.get());
    O2RingSettingPrModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingSettingPrModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static O2RingSettingPrModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingSettingPrModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null Gson and Application until the setters are applied.
   */
  public static O2RingSettingPrModel newInstance(IRepositoryManager repositoryManager) {
    return new O2RingSettingPrModel(repositoryManager);
  }
}
