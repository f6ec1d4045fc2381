/*
 * Builds ServicePackModel objects for Dagger. get() takes a repository manager from its provider
 * and constructs the model. It then writes mGson and mApplication through
 * ServicePackModel_MembersInjector's static setters. Each get() asks each of the three providers
 * once, so every model gets whatever those providers return at that moment.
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
 * The activity scope is metadata only. get() makes a new ServicePackModel on every call, and
 * sharing one per activity depends on the component holding this factory.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServicePackModel_Factory implements Factory<ServicePackModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ServicePackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                         Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ServicePackModel get() {
        // Construction must come first because the fields are assigned on the finished object.
        // This leaves mGson and mApplication null inside the constructor.
        ServicePackModel instance = newInstance(repositoryManagerProvider.get());
        ServicePackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ServicePackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ServicePackModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                       Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ServicePackModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Builds without field injection, so a model made only here has null mGson and mApplication.
    // Its request methods still work because they use only the repository manager.
    public static ServicePackModel newInstance(IRepositoryManager repositoryManager) {
        return new ServicePackModel(repositoryManager);
    }
}
