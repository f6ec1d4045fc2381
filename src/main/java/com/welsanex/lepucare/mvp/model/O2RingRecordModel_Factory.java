/*
 * Builds O2RingRecordModel instances for dependency injection. get() calls the constructor with
 * the repository manager and then sets the Gson and Application fields through
 * O2RingRecordModel_MembersInjector. Each get() asks every provider again and returns a new model.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingRecordModel_Factory implements Factory<O2RingRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingRecordModel get() {
    // Field injection needs an existing instance, so construction comes first. The model's Gson
    // and Application stay null until the next two lines run.
    O2RingRecordModel instance = newInstance(repositoryManagerProvider.get());
    O2RingRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static O2RingRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor alone, with no field injection.
  public static O2RingRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new O2RingRecordModel(repositoryManager);
  }
}
