/*
 * Produces EcgListModel instances for Dagger in two steps: newInstance runs the constructor with
 * the repository manager, then the static setters of EcgListModel_MembersInjector fill mGson and
 * mApplication. Each get() call draws one value from each of the three providers held since
 * construction. Whether instances are shared within an activity depends on the component, because
 * this class only records ActivityScope in its metadata.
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
public final class EcgListModel_Factory implements Factory<EcgListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  @Override
  public EcgListModel get() {
    EcgListModel instance = newInstance(repositoryManagerProvider.get());
    EcgListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EcgListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public EcgListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static EcgListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EcgListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so a model built this way keeps null mGson and mApplication until
   * they are injected.
   */
  public static EcgListModel newInstance(IRepositoryManager repositoryManager) {
    return new EcgListModel(repositoryManager);
  }
}
