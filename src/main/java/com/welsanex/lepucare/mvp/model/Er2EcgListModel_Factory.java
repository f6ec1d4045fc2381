/*
 * Builds Er2EcgListModel instances. get() first constructs the model with a repository manager
 * from its provider, then sets the Gson and Application fields through the static setters of
 * Er2EcgListModel_MembersInjector. Construction has to come first because the setters write to an
 * existing instance. create wraps three providers in a factory, and newInstance gives a bare model
 * whose injected fields are still null.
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
 * The ActivityScope tag is only metadata; this factory itself builds a new model on every get().
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Er2EcgListModel_Factory implements Factory<Er2EcgListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Er2EcgListModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public Er2EcgListModel get() {
        // Order matters: the constructor runs first, then the Gson field, then the Application
        // field.
        Er2EcgListModel instance = newInstance(repositoryManagerProvider.get());
        Er2EcgListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        Er2EcgListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static Er2EcgListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new Er2EcgListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs here; mGson and mApplication remain null until the setters are
     * called.
     */
    public static Er2EcgListModel newInstance(IRepositoryManager repositoryManager) {
        return new Er2EcgListModel(repositoryManager);
    }
}
