/*
 * Supplies BodyFatScaleUserListModel instances. get builds the model with a repository manager,
 * then injects the Gson and Application fields through the members injector's static setters. Each
 * get returns a new model and reads every provider again; the ActivityScope name is only recorded
 * as metadata here.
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
public final class BodyFatScaleUserListModel_Factory implements Factory<BodyFatScaleUserListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleUserListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyFatScaleUserListModel get() {
    // Injection needs the finished instance, so the constructor itself always runs with both
    // fields still null.
    BodyFatScaleUserListModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatScaleUserListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatScaleUserListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BodyFatScaleUserListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleUserListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance builds the model without the providers, leaving its injected fields unset.
   */
  public static BodyFatScaleUserListModel newInstance(
      IRepositoryManager repositoryManager) {
    return new BodyFatScaleUserListModel(repositoryManager);
  }
}
