/*
 * Supplies AIServiceModel to the dependency graph. get builds the model through its constructor
 * with the repository manager, then fills the Gson and Application fields through the members
 * injector's static setters. It calls each provider once per instance. create wraps the three
 * providers, and newInstance skips the field step.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AIServiceModel_Factory implements Factory<AIServiceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AIServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AIServiceModel get() {
        // Field injection has to follow construction, because mGson and mApplication are public
        // fields, not constructor parameters.
        AIServiceModel instance = new AIServiceModel(repositoryManagerProvider.get());
        AIServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AIServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AIServiceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AIServiceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model with only the repository manager, so mGson and mApplication stay null until
     * they are injected separately.
     */
    public static AIServiceModel newInstance(IRepositoryManager repositoryManager) {
        return new AIServiceModel(repositoryManager);
    }
}
