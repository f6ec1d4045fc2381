/*
 * Dagger factory that builds a SportItemDetailModel in two steps. The constructor receives the
 * repository manager, and then the Gson and Application fields are filled through the members
 * injector's static setters. The factory keeps three providers and asks each one again on every
 * get, so every get yields a new model. The class keeps no instance itself, and the activity scope
 * is recorded only as metadata.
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
public final class SportItemDetailModel_Factory implements Factory<SportItemDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SportItemDetailModel get() {
    // The fields are set after construction, so the model's constructor sees mGson and
    // mApplication as null and must not use them.
    SportItemDetailModel instance = newInstance(repositoryManagerProvider.get());
    SportItemDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SportItemDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SportItemDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SportItemDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model without its fields, so a caller using it directly has to inject them
   * itself.
   */
  public static SportItemDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SportItemDetailModel(repositoryManager);
  }
}
