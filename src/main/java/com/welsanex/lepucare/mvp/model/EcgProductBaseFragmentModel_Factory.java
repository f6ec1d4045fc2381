/*
 * Creates EcgProductBaseFragmentModel for Dagger. get() builds the object through newInstance with
 * the repository manager, then sets mGson and mApplication through the static setters of
 * EcgProductBaseFragmentModel_MembersInjector. create and the constructor only store the three
 * providers; nothing is fetched from them until get() runs, and then each is asked once. The
 * activity scope appears only as ScopeMetadata, so whether one instance is reused is decided by
 * the component.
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
public final class EcgProductBaseFragmentModel_Factory implements Factory<EcgProductBaseFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  @Override
  public EcgProductBaseFragmentModel get() {
    // Construction comes first because the two setters write into the finished object; skipping
    // them leaves both fields null.
    EcgProductBaseFragmentModel instance = newInstance(repositoryManagerProvider.get());
    EcgProductBaseFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EcgProductBaseFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public EcgProductBaseFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static EcgProductBaseFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EcgProductBaseFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EcgProductBaseFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new EcgProductBaseFragmentModel(repositoryManager);
  }
}
