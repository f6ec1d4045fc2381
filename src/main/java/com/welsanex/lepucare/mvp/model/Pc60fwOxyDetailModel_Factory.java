/*
 * Creates Pc60fwOxyDetailModel objects for Dagger. get() first constructs the model from a
 * repository manager through newInstance, then writes its Gson and Application fields with the
 * static setters of Pc60fwOxyDetailModel_MembersInjector. The providers are fixed at construction
 * and asked again on every get(), so sharing of instances between models is decided by those
 * providers. The scope metadata names ActivityScope, matching the annotation on the model class.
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
public final class Pc60fwOxyDetailModel_Factory implements Factory<Pc60fwOxyDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwOxyDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc60fwOxyDetailModel get() {
    // Construction has to come before the field writes, since the setters need an existing
    // instance; until then both fields are null.
    Pc60fwOxyDetailModel instance = newInstance(repositoryManagerProvider.get());
    Pc60fwOxyDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc60fwOxyDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same provider order.
   */
  public static Pc60fwOxyDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwOxyDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, leaving the Gson and Application fields unset until a setter writes
   * them.
   */
  public static Pc60fwOxyDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc60fwOxyDetailModel(repositoryManager);
  }
}
