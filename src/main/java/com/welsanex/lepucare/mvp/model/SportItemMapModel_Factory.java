/*
 * Dagger factory for SportItemMapModel. get constructs the model with the repository manager, then
 * sets Gson and Application through the members injector's static setters. Each get asks all three
 * providers again and returns a new model, since the factory keeps no instance. The fragment scope
 * appears only as metadata here.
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

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class SportItemMapModel_Factory implements Factory<SportItemMapModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SportItemMapModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SportItemMapModel get() {
    // Construction comes before the fields are set, so the constructor runs while mGson and
    // mApplication are still null.
    SportItemMapModel instance = newInstance(repositoryManagerProvider.get());
    SportItemMapModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SportItemMapModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SportItemMapModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SportItemMapModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model without its fields, so a caller using it directly must inject them
   * itself.
   */
  public static SportItemMapModel newInstance(IRepositoryManager repositoryManager) {
    return new SportItemMapModel(repositoryManager);
  }
}
