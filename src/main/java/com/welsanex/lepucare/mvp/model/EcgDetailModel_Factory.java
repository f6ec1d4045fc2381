/*
 * Builds EcgDetailModel instances for Dagger by constructing the model with the repository
 * manager, then setting its Gson and Application fields through EcgDetailModel_MembersInjector's
 * static setters. The ActivityScope in the scope metadata is only recorded here. This factory
 * holds no instance, and every get() draws new values from all three providers.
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
public final class EcgDetailModel_Factory implements Factory<EcgDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EcgDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EcgDetailModel get() {
    // Construction precedes field injection because the setters need an instance. Both fields are
    // null until the next two lines run.
    EcgDetailModel instance = newInstance(repositoryManagerProvider.get());
    EcgDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EcgDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EcgDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers only; none is resolved until get() runs.
    return new EcgDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EcgDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new EcgDetailModel(repositoryManager);
  }
}
