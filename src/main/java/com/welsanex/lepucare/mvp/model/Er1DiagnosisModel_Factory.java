/*
 * Builds Er1DiagnosisModel objects. The constructor receives the repository manager, and then
 * mGson and mApplication are filled through the static setters of
 * Er1DiagnosisModel_MembersInjector. No instance is held here, so each call to get() creates a new
 * model from whatever the providers give at that moment.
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
public final class Er1DiagnosisModel_Factory implements Factory<Er1DiagnosisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1DiagnosisModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Er1DiagnosisModel get() {
    // Construction comes before field injection, so the model's constructor runs with both
    // injected fields still null.
    Er1DiagnosisModel instance = newInstance(repositoryManagerProvider.get());
    // The Gson value is read from its provider at this call, not when the factory was created.
    Er1DiagnosisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1DiagnosisModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1DiagnosisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the three providers; none of them is read until get() is called.
    return new Er1DiagnosisModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from a repository manager the caller supplies; the two injected fields stay
   * null until something sets them.
   */
  public static Er1DiagnosisModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1DiagnosisModel(repositoryManager);
  }
}
