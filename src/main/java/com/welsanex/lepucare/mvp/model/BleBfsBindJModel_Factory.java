/*
 * Produces a BleBfsBindJModel by passing the repository manager to its constructor and then
 * filling the Gson and Application fields through BleBfsBindJModel_MembersInjector's static
 * setters. The providers are kept from construction and each is queried once per get(), so every
 * call yields a separately built model.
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
 * ActivityScope appears only as recorded metadata; reuse of one model per activity is not handled
 * inside this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BleBfsBindJModel_Factory implements Factory<BleBfsBindJModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BleBfsBindJModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BleBfsBindJModel get() {
    // Constructor injection happens before field injection because the setters need the instance;
    // until the following lines run, mGson and mApplication are null.
    BleBfsBindJModel instance = newInstance(repositoryManagerProvider.get());
    BleBfsBindJModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BleBfsBindJModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BleBfsBindJModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BleBfsBindJModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BleBfsBindJModel newInstance(IRepositoryManager repositoryManager) {
    return new BleBfsBindJModel(repositoryManager);
  }
}
