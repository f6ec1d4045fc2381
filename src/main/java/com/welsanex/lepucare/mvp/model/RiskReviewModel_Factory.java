/*
 * Builds RiskReviewModel objects for Dagger. get() takes a repository manager from its provider
 * and passes it to the constructor. It then fills the mGson and mApplication fields through the
 * static setters of RiskReviewModel_MembersInjector and returns the instance. Each get() asks each
 * of the three providers once.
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

/**
 * The activity scope is only recorded here. get() builds a new model on every call, so any reuse
 * within an activity has to come from whatever holds this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RiskReviewModel_Factory implements Factory<RiskReviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RiskReviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RiskReviewModel get() {
    // Fields are set only after the constructor returns, so inside the constructor mGson and
    // mApplication are still null.
    RiskReviewModel instance = newInstance(repositoryManagerProvider.get());
    RiskReviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RiskReviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RiskReviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RiskReviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without field injection, so a model made here alone keeps both fields null.
  public static RiskReviewModel newInstance(IRepositoryManager repositoryManager) {
    return new RiskReviewModel(repositoryManager);
  }
}
