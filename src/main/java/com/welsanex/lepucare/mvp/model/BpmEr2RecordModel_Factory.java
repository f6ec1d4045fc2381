/*
 * Dagger factory for BpmEr2RecordModel: it builds the model with the repository manager, then sets
 * mGson and mApplication through BpmEr2RecordModel_MembersInjector. The empty scope metadata marks
 * it as unscoped, and each get() returns a new model.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BpmEr2RecordModel_Factory implements Factory<BpmEr2RecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmEr2RecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpmEr2RecordModel get() {
    // The fields are assigned after the constructor, one provider call each, so they are null
    // during construction.
    BpmEr2RecordModel instance = newInstance(repositoryManagerProvider.get());
    BpmEr2RecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpmEr2RecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpmEr2RecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create only stores the three providers, and none is asked for a value until get().
    return new BpmEr2RecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // A model from newInstance alone has null mGson and mApplication.
  public static BpmEr2RecordModel newInstance(IRepositoryManager repositoryManager) {
    return new BpmEr2RecordModel(repositoryManager);
  }
}
