/*
 * Dagger factory for ZxHealthModel. It keeps three providers; each get call builds a new model
 * through the constructor with the repository manager, then sets Gson and Application through the
 * members injector's static methods, taking fresh values from the providers each time.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxHealthModel_Factory implements Factory<ZxHealthModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public ZxHealthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZxHealthModel get() {
    // Constructor injection runs first and field injection second, so mGson and mApplication are
    // still null inside the constructor.
    ZxHealthModel instance = newInstance(repositoryManagerProvider.get());
    ZxHealthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZxHealthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZxHealthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxHealthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection; callers must set the two fields themselves.
   */
  public static ZxHealthModel newInstance(IRepositoryManager repositoryManager) {
    return new ZxHealthModel(repositoryManager);
  }
}
