/*
 * Builds ArticleDetailModel objects for Dagger, with ActivityScope recorded as scope metadata.
 * get() calls the constructor with the repository manager, then sets the Gson and Application
 * fields through the static methods of the matching members injector. The three providers are
 * stored at construction and each is read once per get() call, so every call returns a new, fully
 * injected model.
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
public final class ArticleDetailModel_Factory implements Factory<ArticleDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleDetailModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still unset while
    // it runs.
    ArticleDetailModel instance = newInstance(repositoryManagerProvider.get());
    ArticleDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without touching any provider, so a caller using it directly must set the two
   * fields itself.
   */
  public static ArticleDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleDetailModel(repositoryManager);
  }
}
