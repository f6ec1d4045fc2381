/*
 * Builds BalanceRechargeModel objects for Dagger, with ActivityScope recorded as scope metadata.
 * get() constructs the model from the repository manager, then fills its Gson and Application
 * fields through BalanceRechargeModel_MembersInjector's static setters. Each provider is read once
 * per get() call, so every call returns a separate model with both fields set.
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
public final class BalanceRechargeModel_Factory implements Factory<BalanceRechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceRechargeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BalanceRechargeModel get() {
    // The constructor runs before field injection, so mGson and mApplication are not yet available
    // inside it.
    BalanceRechargeModel instance = newInstance(repositoryManagerProvider.get());
    BalanceRechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BalanceRechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BalanceRechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceRechargeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without touching providers, so a caller using it directly must assign both
   * fields itself.
   */
  public static BalanceRechargeModel newInstance(IRepositoryManager repositoryManager) {
    return new BalanceRechargeModel(repositoryManager);
  }
}
