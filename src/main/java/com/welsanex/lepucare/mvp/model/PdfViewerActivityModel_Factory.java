/*
 * Creates PdfViewerActivityModel instances for Dagger in two steps. The constructor gets the
 * repository manager, then the two field setters from PdfViewerActivityModel_MembersInjector fill
 * in Gson and Application. Each provider is read on every get() call, not when the factory is
 * built.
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
 * The scope annotation is metadata only. get() itself never caches, so any single-instance
 * behaviour comes from whatever wraps this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PdfViewerActivityModel_Factory implements Factory<PdfViewerActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PdfViewerActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PdfViewerActivityModel get() {
    // Until the two injection lines below run, mGson and mApplication are still null. Anything
    // called from the constructor would see them unset.
    PdfViewerActivityModel instance = newInstance(repositoryManagerProvider.get());
    PdfViewerActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PdfViewerActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create and the constructor do the same thing. create is the static entry point used by
   * generated component code.
   */
  public static PdfViewerActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PdfViewerActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection. Callers must inject the fields themselves.
   */
  public static PdfViewerActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new PdfViewerActivityModel(repositoryManager);
  }
}
