/*
 * Builds ProtoBufFirmwareUpdateModel for Dagger in two steps. The repository manager goes through
 * the constructor, then ProtoBufFirmwareUpdateModel_MembersInjector sets Gson and Application on
 * the new object. The three providers are stored at construction and queried on each get(), so a
 * fresh model comes back every time.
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

/**
 * This annotation carries the activity scope as metadata. Caching, if any, happens outside get().
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProtoBufFirmwareUpdateModel_Factory implements Factory<ProtoBufFirmwareUpdateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProtoBufFirmwareUpdateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProtoBufFirmwareUpdateModel get() {
    // Constructor first, injection second: the fields are null during construction.
    ProtoBufFirmwareUpdateModel instance = newInstance(repositoryManagerProvider.get());
    ProtoBufFirmwareUpdateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProtoBufFirmwareUpdateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, used where generated code expects a factory method.
   */
  public static ProtoBufFirmwareUpdateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProtoBufFirmwareUpdateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the constructor argument applied. Gson and Application stay unset
   * until someone injects them.
   */
  public static ProtoBufFirmwareUpdateModel newInstance(IRepositoryManager repositoryManager) {
    return new ProtoBufFirmwareUpdateModel(repositoryManager);
  }
}
