/*
 * Supplies LogOutAccountModel instances to Dagger in two steps: newInstance runs the constructor
 * with the repository manager, then the static LogOutAccountModel_MembersInjector methods fill the
 * Gson and Application fields. Each get() asks all three providers afresh and builds a new model;
 * the ActivityScope in the metadata records the scope, but get() does no caching itself.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogOutAccountModel_Factory implements Factory<LogOutAccountModel> {
  // Source of the constructor argument; it is read once on every get() call.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogOutAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LogOutAccountModel get() {
    // The constructor only receives the repository manager, so mGson and mApplication are null
    // here until the two inject calls below run.
    LogOutAccountModel instance = newInstance(repositoryManagerProvider.get());
    LogOutAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LogOutAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LogOutAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogOutAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without field injection, so a caller using this directly gets null mGson and
  // mApplication.
  public static LogOutAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new LogOutAccountModel(repositoryManager);
  }
}
