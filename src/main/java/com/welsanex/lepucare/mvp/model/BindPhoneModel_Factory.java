/*
 * Builds a BindPhoneModel in two steps: the constructor receives the repository manager, then the
 * Gson and Application fields are filled through BindPhoneModel_MembersInjector's static setters.
 * The three providers are stored at construction and asked for a fresh value on every get(), so
 * the factory itself never caches a model.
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
 * The ActivityScope named here is only recorded as metadata; get() below still builds a new model
 * on each call.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BindPhoneModel_Factory implements Factory<BindPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindPhoneModel get() {
    // Construction has to come first because the field setters need an existing instance; mGson
    // and mApplication stay null until the next two lines run.
    BindPhoneModel instance = newInstance(repositoryManagerProvider.get());
    BindPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindPhoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindPhoneModel newInstance(IRepositoryManager repositoryManager) {
    return new BindPhoneModel(repositoryManager);
  }
}
