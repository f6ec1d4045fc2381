/*
 * Creates AllOxyRecordModel instances for the dependency graph: get() passes the repository
 * manager to the constructor and then sets the Gson and Application fields through
 * AllOxyRecordModel_MembersInjector. The scope is recorded only as metadata; this factory keeps no
 * instance, so every get() builds a new model.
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
public final class AllOxyRecordModel_Factory implements Factory<AllOxyRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllOxyRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllOxyRecordModel get() {
    // Construction comes first because the field setters need an existing instance; each get()
    // reads all three providers again.
    AllOxyRecordModel instance = newInstance(repositoryManagerProvider.get());
    AllOxyRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllOxyRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllOxyRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllOxyRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance covers only constructor injection, so a model made here has null Gson and
   * Application until they are injected.
   */
  public static AllOxyRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new AllOxyRecordModel(repositoryManager);
  }
}
