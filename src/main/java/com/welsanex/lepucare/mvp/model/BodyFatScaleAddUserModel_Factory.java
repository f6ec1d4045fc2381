/*
 * Produces BodyFatScaleAddUserModel for Dagger. The constructor receives the repository manager,
 * then BodyFatScaleAddUserModel_MembersInjector's static setters fill mGson and mApplication.
 * get() builds a new model on every call, and any reuse within a scope is up to the component that
 * reads the ActivityScope in the scope metadata.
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
public final class BodyFatScaleAddUserModel_Factory implements Factory<BodyFatScaleAddUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyFatScaleAddUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyFatScaleAddUserModel get() {
    // The order matters to the model, because its injected fields stay unset until after the
    // constructor returns.
    BodyFatScaleAddUserModel instance = newInstance(repositoryManagerProvider.get());
    BodyFatScaleAddUserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyFatScaleAddUserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static equivalent of the constructor, with the same parameter order.
  public static BodyFatScaleAddUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyFatScaleAddUserModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Creates the model without injecting fields, so mGson and mApplication are left null.
  public static BodyFatScaleAddUserModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyFatScaleAddUserModel(repositoryManager);
  }
}
