/*
 * Builds BodyWeightRecentChangeModel objects in two steps: the constructor receives an
 * IRepositoryManager, and then the Gson and Application fields are written through the model's
 * members injector setters. Each dependency comes from a provider stored at construction. create
 * returns such a factory, while newInstance runs only the constructor step.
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
public final class BodyWeightRecentChangeModel_Factory implements Factory<BodyWeightRecentChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyWeightRecentChangeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Keeps no instance: every call builds a new model and pulls fresh values from all three
   * providers. The ActivityScope annotation above is only recorded, not applied here.
   */
  @Override
  public BodyWeightRecentChangeModel get() {
    // The constructor runs before either field is set, so it must not read mGson or mApplication.
    // Both stay null until the next two lines.
    BodyWeightRecentChangeModel instance = newInstance(repositoryManagerProvider.get());
    BodyWeightRecentChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyWeightRecentChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BodyWeightRecentChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyWeightRecentChangeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BodyWeightRecentChangeModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyWeightRecentChangeModel(repositoryManager);
  }
}
