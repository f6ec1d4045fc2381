/*
 * Builds EcgDiagnosisModel instances for Dagger. get() passes the repository manager to the
 * constructor through newInstance, then sets the Gson and Application fields through the static
 * setters of EcgDiagnosisModel_MembersInjector. The three providers are stored at construction,
 * and each get() call asks each of them once. The ScopeMetadata annotation only records the
 * activity scope; whether instances are cached per scope is up to the component that uses this
 * factory.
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
public final class EcgDiagnosisModel_Factory implements Factory<EcgDiagnosisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  @Override
  public EcgDiagnosisModel get() {
    // Field injection has to follow construction because the setters write into the finished
    // object; newInstance alone leaves mGson and mApplication unset.
    EcgDiagnosisModel instance = newInstance(repositoryManagerProvider.get());
    EcgDiagnosisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EcgDiagnosisModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public EcgDiagnosisModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static EcgDiagnosisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EcgDiagnosisModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EcgDiagnosisModel newInstance(IRepositoryManager repositoryManager) {
    return new EcgDiagnosisModel(repositoryManager);
  }
}
