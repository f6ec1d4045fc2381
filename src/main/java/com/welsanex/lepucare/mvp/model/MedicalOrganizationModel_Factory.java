/*
 * Supplies MedicalOrganizationModel to Dagger: the constructor gets the repository manager, then
 * MedicalOrganizationModel_MembersInjector's static methods set Gson and Application. Each get()
 * reads all three providers and builds a new model; the metadata records FragmentScope, matching
 * the model's own annotation, but this class does no caching.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MedicalOrganizationModel_Factory implements Factory<MedicalOrganizationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedicalOrganizationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MedicalOrganizationModel get() {
    // Only the repository manager is set at this point; mGson and mApplication stay null until the
    // two lines below.
    MedicalOrganizationModel instance = newInstance(repositoryManagerProvider.get());
    MedicalOrganizationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MedicalOrganizationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MedicalOrganizationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedicalOrganizationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor only, so the fields filled by the members injector are left null.
  public static MedicalOrganizationModel newInstance(IRepositoryManager repositoryManager) {
    return new MedicalOrganizationModel(repositoryManager);
  }
}
