/*
 * Supplies ServiceGetModel instances for dependency injection. The constructor receives the
 * repository manager, and then ServiceGetModel_MembersInjector sets the Gson and Application
 * fields. Each get() pulls from all three providers and returns a new model.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceGetModel_Factory implements Factory<ServiceGetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceGetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceGetModel get() {
    // Construction comes before field injection because the setters write into this instance.
    // Until both have run, its Gson and Application are null.
    ServiceGetModel instance = newInstance(repositoryManagerProvider.get());
    ServiceGetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceGetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceGetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceGetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model through its constructor only, so both injected fields stay null.
  public static ServiceGetModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceGetModel(repositoryManager);
  }
}
