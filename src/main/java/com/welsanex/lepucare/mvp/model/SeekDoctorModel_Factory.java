/*
 * Builds SeekDoctorModel objects for Dagger. get() constructs the model with a repository manager
 * taken from its provider. It then sets mGson and mApplication through
 * SeekDoctorModel_MembersInjector's static setters before returning. Each get() asks each of the
 * three providers once.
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

/**
 * The fragment scope is only recorded here. get() creates a new model on every call, so one
 * instance per fragment depends on whatever wraps this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeekDoctorModel_Factory implements Factory<SeekDoctorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeekDoctorModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SeekDoctorModel get() {
    // Fields are written only after construction, so the constructor sees mGson and mApplication
    // as null.
    SeekDoctorModel instance = newInstance(repositoryManagerProvider.get());
    SeekDoctorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeekDoctorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SeekDoctorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeekDoctorModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Bypasses field injection, so a model made only here keeps both fields null.
  public static SeekDoctorModel newInstance(IRepositoryManager repositoryManager) {
    return new SeekDoctorModel(repositoryManager);
  }
}
