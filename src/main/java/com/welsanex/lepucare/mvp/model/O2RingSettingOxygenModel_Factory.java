/*
 * Creates O2RingSettingOxygenModel objects for dependency injection. It runs the constructor with
 * the repository manager and then fills the Gson and Application fields through
 * O2RingSettingOxygenModel_MembersInjector. Every get() queries the three providers again and
 * builds a new model.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingSettingOxygenModel_Factory implements Factory<O2RingSettingOxygenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public O2RingSettingOxygenModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public O2RingSettingOxygenModel get() {
    // Field injection needs the finished instance, so it follows construction. Before these two
    // lines both fields are null.
    O2RingSettingOxygenModel instance = newInstance(repositoryManagerProvider.get());
    O2RingSettingOxygenModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    O2RingSettingOxygenModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only stores the providers without calling them, so nothing is built until get() runs.
  public static O2RingSettingOxygenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new O2RingSettingOxygenModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static O2RingSettingOxygenModel newInstance(IRepositoryManager repositoryManager) {
    return new O2RingSettingOxygenModel(repositoryManager);
  }
}
