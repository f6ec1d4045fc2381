/*
 * Supplies O2RingSettingModel instances to the dependency graph. get() builds the model from a
 * repository manager, then sets its Gson and Application fields through the members injector's
 * static setters. Construction has to come before injection, because the setters write into an
 * existing object. Every get() call on this factory returns a new model.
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
public final class O2RingSettingModel_Factory implements Factory<O2RingSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingSettingModel get() {
    // The constructor needs only the repository manager; the other two providers are used after
    // the instance exists.
    O2RingSettingModel instance = newInstance(repositoryManagerProvider.get());
    O2RingSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static O2RingSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingSettingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with just its constructor dependency, leaving the injected fields null for the
   * caller to fill.
   */
  public static O2RingSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new O2RingSettingModel(repositoryManager);
  }
}
