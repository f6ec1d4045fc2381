/*
 * Builds MarkModel for Dagger: newInstance runs the constructor with the repository manager, then
 * MarkModel_MembersInjector's static methods set Gson and Application. Each get() reads all three
 * providers and returns a new model; the ActivityScope shown in the metadata is not enforced by
 * this class.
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
public final class MarkModel_Factory implements Factory<MarkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarkModel get() {
    // The two injected fields stay null until the calls that follow, so the instance is only
    // complete once get() returns it.
    MarkModel instance = newInstance(repositoryManagerProvider.get());
    MarkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarkModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MarkModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor only; no field injection happens here.
  public static MarkModel newInstance(IRepositoryManager repositoryManager) {
    return new MarkModel(repositoryManager);
  }
}
