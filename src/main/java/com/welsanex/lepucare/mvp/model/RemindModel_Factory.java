/*
 * Supplies RemindModel instances. get() builds one with the repository manager from its provider,
 * then sets Gson and Application through RemindModel_MembersInjector's static setters, which needs
 * the instance to exist first. Each call produces a new model and queries all three providers
 * again. The activity scope is only recorded in the annotation, not enforced here.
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
public final class RemindModel_Factory implements Factory<RemindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RemindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RemindModel get() {
    // The fields stay null between this line and the two injections below.
    RemindModel instance = newInstance(repositoryManagerProvider.get());
    RemindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RemindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Stores the providers without resolving any of them.
  public static RemindModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RemindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor-only path, with no field injection.
  public static RemindModel newInstance(IRepositoryManager repositoryManager) {
    return new RemindModel(repositoryManager);
  }
}
