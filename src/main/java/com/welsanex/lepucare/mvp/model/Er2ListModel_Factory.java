/*
 * Builds Er2ListModel instances. get() first constructs the model with a repository manager from
 * its provider, then sets its Gson and Application fields through the static setters of
 * Er2ListModel_MembersInjector. The setters need an existing instance, which is why construction
 * comes first. create wraps the three providers in a factory, and newInstance yields a model whose
 * injected fields are still null.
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
 * No scope name is recorded here, and get() builds a new model on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Er2ListModel_Factory implements Factory<Er2ListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Er2ListModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public Er2ListModel get() {
        // Constructor first, then the Gson field, then the Application field.
        Er2ListModel instance = newInstance(repositoryManagerProvider.get());
        Er2ListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        Er2ListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static Er2ListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new Er2ListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs; callers must set mGson and mApplication themselves if they need
     * them.
     */
    public static Er2ListModel newInstance(IRepositoryManager repositoryManager) {
        return new Er2ListModel(repositoryManager);
    }
}
