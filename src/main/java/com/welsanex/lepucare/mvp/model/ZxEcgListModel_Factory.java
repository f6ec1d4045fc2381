/*
 * Supplies ZxEcgListModel instances to the injection graph. get builds the model with the
 * repository manager, then sets the Gson and Application fields through
 * ZxEcgListModel_MembersInjector, so those fields are null during construction. The scope metadata
 * records ActivityScope, but this class holds no instance of its own and builds a new one on each
 * call.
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
public final class ZxEcgListModel_Factory implements Factory<ZxEcgListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZxEcgListModel get() {
    // The constructor has to run before the setters below, because they write into the instance it
    // returns.
    ZxEcgListModel instance = newInstance(repositoryManagerProvider.get());
    ZxEcgListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZxEcgListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZxEcgListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs only the constructor, so a model made here has null Gson and Application until the
  // members injector is applied.
  public static ZxEcgListModel newInstance(IRepositoryManager repositoryManager) {
    return new ZxEcgListModel(repositoryManager);
  }
}
