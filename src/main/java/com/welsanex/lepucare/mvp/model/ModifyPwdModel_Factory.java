/*
 * Builds ModifyPwdModel instances for Dagger. get() constructs the model with the repository
 * manager from its provider, then fills its Gson and Application fields through the static setters
 * of ModifyPwdModel_MembersInjector. Each get() returns a new instance, because this class does
 * not apply the ActivityScope named in the annotation.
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
public final class ModifyPwdModel_Factory implements Factory<ModifyPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyPwdModel get() {
    // Constructor injection runs first and field injection second, so the fields are still null
    // while the constructor runs and must not be used there.
    ModifyPwdModel instance = newInstance(repositoryManagerProvider.get());
    ModifyPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModifyPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ModifyPwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ModifyPwdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without filling its fields, so any caller of this method must set mGson and
  // mApplication itself.
  public static ModifyPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new ModifyPwdModel(repositoryManager);
  }
}
