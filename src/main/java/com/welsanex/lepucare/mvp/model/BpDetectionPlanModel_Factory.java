/*
 * Supplies BpDetectionPlanModel instances by constructing one with an IRepositoryManager and then
 * injecting its Gson and Application fields through the members injector's static setters. The
 * providers are held from construction on. create builds such a factory, and newInstance runs only
 * the constructor step.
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
public final class BpDetectionPlanModel_Factory implements Factory<BpDetectionPlanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpDetectionPlanModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a new model on every call. The ActivityScope named above is only recorded here, not
   * applied.
   */
  @Override
  public BpDetectionPlanModel get() {
    // The model is fully constructed before its fields are injected, so its constructor sees mGson
    // and mApplication as null.
    BpDetectionPlanModel instance = newInstance(repositoryManagerProvider.get());
    BpDetectionPlanModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpDetectionPlanModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpDetectionPlanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpDetectionPlanModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BpDetectionPlanModel newInstance(IRepositoryManager repositoryManager) {
    return new BpDetectionPlanModel(repositoryManager);
  }
}
