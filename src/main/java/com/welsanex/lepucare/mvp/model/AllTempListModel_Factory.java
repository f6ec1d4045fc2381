/*
 * Creates AllTempListModel instances for the dependency graph. get() builds the model through its
 * constructor with the repository manager, then fills the Gson and Application fields through
 * AllTempListModel_MembersInjector. The FragmentScope appears only as metadata; the factory holds
 * no instance, so each get() call returns a new model and reads all three providers again.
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
public final class AllTempListModel_Factory implements Factory<AllTempListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTempListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllTempListModel get() {
    // The instance must exist before its fields can be set, so construction precedes both
    // injections.
    AllTempListModel instance = newInstance(repositoryManagerProvider.get());
    AllTempListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllTempListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllTempListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllTempListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance skips field injection, leaving the Gson and Application fields unset.
   */
  public static AllTempListModel newInstance(IRepositoryManager repositoryManager) {
    return new AllTempListModel(repositoryManager);
  }
}
