/*
 * Builds WeeklyDetailsModel objects for Dagger. get() passes the repository manager to newInstance
 * and then sets the Gson and Application fields through WeeklyDetailsModel_MembersInjector's
 * static setters, returning a newly constructed model on each call. One value is drawn from each
 * of the three providers per call. create() simply wraps the providers, while newInstance alone
 * does constructor injection only, which leaves both fields null.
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
public final class WeeklyDetailsModel_Factory implements Factory<WeeklyDetailsModel> {
  /**
   * Used only for the constructor argument; the Gson and Application providers serve field
   * injection afterwards.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeeklyDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WeeklyDetailsModel get() {
    // The instance has to exist before its fields can be written, so construction comes first.
    WeeklyDetailsModel instance = newInstance(repositoryManagerProvider.get());
    WeeklyDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WeeklyDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WeeklyDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WeeklyDetailsModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  public static WeeklyDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new WeeklyDetailsModel(repositoryManager);
  }
}
