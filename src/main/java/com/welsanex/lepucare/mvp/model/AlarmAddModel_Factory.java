/*
 * Builds AlarmAddModel objects from three providers. get() calls the constructor with a repository
 * manager, then fills mGson and mApplication through the static setters of
 * AlarmAddModel_MembersInjector. Because the fields are set only after the constructor returns,
 * the constructor cannot rely on them. Nothing here caches: get() creates a new object on every
 * call, and the ActivityScope name appears only as annotation metadata.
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
public final class AlarmAddModel_Factory implements Factory<AlarmAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AlarmAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AlarmAddModel get() {
    // Each call asks every provider once, in this order: repository manager, then Gson, then
    // Application.
    AlarmAddModel instance = newInstance(repositoryManagerProvider.get());
    AlarmAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AlarmAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AlarmAddModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AlarmAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model still has null mGson and mApplication until
   * something injects them.
   */
  public static AlarmAddModel newInstance(IRepositoryManager repositoryManager) {
    return new AlarmAddModel(repositoryManager);
  }
}
