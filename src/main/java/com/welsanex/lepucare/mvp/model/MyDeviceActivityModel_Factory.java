/*
 * Creates MyDeviceActivityModel for Dagger in two steps: the constructor receives the repository
 * manager, and then the Gson and Application fields are set through
 * MyDeviceActivityModel_MembersInjector. The three providers are only stored at construction and
 * are read inside get(), so each call fetches fresh values and returns a new model. This class
 * does not enforce the ActivityScope recorded in the annotation.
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
public final class MyDeviceActivityModel_Factory implements Factory<MyDeviceActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDeviceActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyDeviceActivityModel get() {
    // The field setters run only after newInstance returns, so the model's constructor must not
    // touch mGson or mApplication.
    MyDeviceActivityModel instance = newInstance(repositoryManagerProvider.get());
    MyDeviceActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyDeviceActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only wraps the three providers; none of them is called here.
  public static MyDeviceActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDeviceActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyDeviceActivityModel newInstance(
      IRepositoryManager repositoryManager) {
    return new MyDeviceActivityModel(repositoryManager);
  }
}
