/*
 * Dagger factory for BpTestModel: it constructs the model with the repository manager, then writes
 * the Gson and Application fields through BpTestModel_MembersInjector. Every get() returns a new
 * instance, and the ActivityScope in the metadata is only recorded here.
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
public final class BpTestModel_Factory implements Factory<BpTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTestModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpTestModel get() {
    // Constructor injection comes first and field injection second, so the fields are still null
    // while the constructor runs.
    BpTestModel instance = newInstance(repositoryManagerProvider.get());
    BpTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpTestModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // create only wraps the providers, and nothing is resolved until get() is called.
    return new BpTestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // get() uses this, and it can also be called on its own, but then the two injected fields stay
  // null.
  public static BpTestModel newInstance(IRepositoryManager repositoryManager) {
    return new BpTestModel(repositoryManager);
  }
}
