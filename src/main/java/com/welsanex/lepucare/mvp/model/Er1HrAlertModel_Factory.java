/*
 * Dagger factory that creates Er1HrAlertModel. get constructs the model with a repository manager
 * from its provider. It then sets mGson and mApplication through Er1HrAlertModel_MembersInjector's
 * static setters, so those fields are unset until the constructor has finished.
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
public final class Er1HrAlertModel_Factory implements Factory<Er1HrAlertModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1HrAlertModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call yields a new model and fetches all three providers anew. The factory caches nothing,
   * and ScopeMetadata only records the ActivityScope without applying it.
   */
  @Override
  public Er1HrAlertModel get() {
    Er1HrAlertModel instance = newInstance(repositoryManagerProvider.get());
    Er1HrAlertModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1HrAlertModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1HrAlertModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Er1HrAlertModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, so mGson and mApplication remain null on the returned model.
   */
  public static Er1HrAlertModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1HrAlertModel(repositoryManager);
  }
}
