/*
 * Supplies ZxEcgDetailModel instances to the injection graph. get first builds the model through
 * its constructor with the repository manager, then fills the Gson and Application fields through
 * ZxEcgDetailModel_MembersInjector, so those fields are still null while the constructor runs. The
 * scope metadata is empty and this class caches nothing, so each get call returns a new model.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZxEcgDetailModel_Factory implements Factory<ZxEcgDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZxEcgDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZxEcgDetailModel get() {
    // Every provider is asked again on each call, so each model gets whatever its providers hand
    // out at that moment.
    ZxEcgDetailModel instance = newInstance(repositoryManagerProvider.get());
    ZxEcgDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZxEcgDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZxEcgDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZxEcgDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the constructor runs here; a model made this way has no Gson or Application until the
  // members injector is applied to it.
  public static ZxEcgDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ZxEcgDetailModel(repositoryManager);
  }
}
