/*
 * Creates Pc60fwSettingModel objects for Dagger. get() constructs the model from a repository
 * manager through newInstance, then sets its Gson and Application fields through the static
 * setters of Pc60fwSettingModel_MembersInjector. The three providers are stored once and each is
 * queried on every get(), so whether models share values is up to those providers. The scope
 * metadata names ActivityScope.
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
public final class Pc60fwSettingModel_Factory implements Factory<Pc60fwSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Pc60fwSettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Pc60fwSettingModel get() {
    // The setters need an existing instance, so construction runs first and the two fields are
    // null until the following lines.
    Pc60fwSettingModel instance = newInstance(repositoryManagerProvider.get());
    Pc60fwSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Pc60fwSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the providers in the same order.
   */
  public static Pc60fwSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Pc60fwSettingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor step; a model made here has no Gson or Application until injected.
   */
  public static Pc60fwSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new Pc60fwSettingModel(repositoryManager);
  }
}
