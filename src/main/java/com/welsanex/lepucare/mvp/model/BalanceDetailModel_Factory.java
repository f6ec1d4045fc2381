/*
 * Builds BalanceDetailModel objects for Dagger, with ActivityScope recorded as scope metadata.
 * get() constructs the model from the repository manager, then sets its Gson and Application
 * fields through BalanceDetailModel_MembersInjector's static methods. Each provider is read once
 * per get() call, so every call returns a new model whose two fields are filled.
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
public final class BalanceDetailModel_Factory implements Factory<BalanceDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BalanceDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BalanceDetailModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still unset
    // inside it.
    BalanceDetailModel instance = newInstance(repositoryManagerProvider.get());
    BalanceDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BalanceDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BalanceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BalanceDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without providers, so a caller using it directly must fill both fields
   * itself.
   */
  public static BalanceDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new BalanceDetailModel(repositoryManager);
  }
}
