/*
 * Builds BpModel objects: the constructor takes an IRepositoryManager, after which the Gson and
 * Application fields are set through BpModel_MembersInjector's static setters. create returns a
 * factory over the three providers, while newInstance performs only the constructor step.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class BpModel_Factory implements Factory<BpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call yields a distinct model and fresh lookups from all three providers. Nothing is
   * cached, and the ActivityScope annotation is metadata only here.
   */
  @Override
  public BpModel get() {
    // Injection follows construction, so the constructor cannot use mGson or mApplication.
    BpModel instance = newInstance(repositoryManagerProvider.get());
    BpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BpModel newInstance(IRepositoryManager repositoryManager) {
    return new BpModel(repositoryManager);
  }
}
