/*
 * Creates BpmListModel instances in two steps. The constructor receives the repository manager,
 * then the Gson and Application fields are filled through BpmListModel_MembersInjector's static
 * setters. Because the fields are set on the finished object, they are null inside the constructor
 * and valid only once get() returns. Each get() call builds a new model and asks all three
 * providers again.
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

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BpmListModel_Factory implements Factory<BpmListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BpmListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BpmListModel get() {
    // newInstance alone returns a model whose injected fields are still null.
    BpmListModel instance = newInstance(repositoryManagerProvider.get());
    BpmListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BpmListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BpmListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BpmListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BpmListModel newInstance(IRepositoryManager repositoryManager) {
    return new BpmListModel(repositoryManager);
  }
}
