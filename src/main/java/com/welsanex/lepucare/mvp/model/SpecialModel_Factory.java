/*
 * Builds SpecialModel objects when the injection graph asks for one. get() constructs the model
 * from the provided repository manager, then assigns its Gson and Application fields via
 * SpecialModel_MembersInjector. This class holds no created instance, so each get() returns a new
 * model and queries each provider again. create() only hands the providers to a new factory.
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
public final class SpecialModel_Factory implements Factory<SpecialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SpecialModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SpecialModel get() {
    // The model has to be built before its fields can be set, which fixes this order; newInstance
    // by itself returns a model whose two injected fields are null.
    SpecialModel instance = newInstance(repositoryManagerProvider.get());
    SpecialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SpecialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SpecialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpecialModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SpecialModel newInstance(IRepositoryManager repositoryManager) {
    return new SpecialModel(repositoryManager);
  }
}
