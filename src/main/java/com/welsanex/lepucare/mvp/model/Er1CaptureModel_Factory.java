/*
 * Builds Er1CaptureModel objects. The constructor receives the repository manager, and then the
 * Gson and Application fields are set through the static setters of
 * Er1CaptureModel_MembersInjector. The factory keeps no instance of its own, so each call to get()
 * returns a separate model built from the current provider values.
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
public final class Er1CaptureModel_Factory implements Factory<Er1CaptureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1CaptureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Er1CaptureModel get() {
    // The object must exist before its fields can be set, so the constructor runs while mGson and
    // mApplication are still null.
    Er1CaptureModel instance = newInstance(repositoryManagerProvider.get());
    Er1CaptureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Er1CaptureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Er1CaptureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the three providers without reading any of them.
    return new Er1CaptureModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from a repository manager the caller already has; nothing fills the two
   * fields here.
   */
  public static Er1CaptureModel newInstance(IRepositoryManager repositoryManager) {
    return new Er1CaptureModel(repositoryManager);
  }
}
