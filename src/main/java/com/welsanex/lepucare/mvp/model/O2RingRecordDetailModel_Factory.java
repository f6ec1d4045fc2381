/*
 * Creates O2RingRecordDetailModel instances for the dependency graph. get() first constructs the
 * model with a repository manager, then sets its Gson and Application fields through the members
 * injector's static setters. The constructor must run before field injection, because the setters
 * need an existing instance. Each get() call here builds a new model, so any sharing within the
 * activity scope has to come from whatever wraps this factory.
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
public final class O2RingRecordDetailModel_Factory implements Factory<O2RingRecordDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingRecordDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingRecordDetailModel get() {
    // Each of the three providers is queried exactly once per get() call.
    O2RingRecordDetailModel instance = newInstance(repositoryManagerProvider.get());
    O2RingRecordDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingRecordDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static O2RingRecordDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingRecordDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static entry that supplies only the constructor dependency; the returned model's Gson and
   * Application stay null until a setter runs.
   */
  public static O2RingRecordDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new O2RingRecordDetailModel(repositoryManager);
  }
}
