/*
 * Creates WXEntryModel instances from three providers, first through the constructor and then by
 * filling the two injected fields. It keeps no cache, so each get() returns a new model.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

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
public final class WXEntryModel_Factory implements Factory<WXEntryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WXEntryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WXEntryModel get() {
    // Construction must come first, because the field injections need an existing instance.
    WXEntryModel instance = newInstance(repositoryManagerProvider.get());
    WXEntryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WXEntryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WXEntryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WXEntryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Calls only the constructor. DaggerWXEntryComponent uses this and then fills the fields through
  // its own injectModel.
  public static WXEntryModel newInstance(IRepositoryManager repositoryManager) {
    return new WXEntryModel(repositoryManager);
  }
}
