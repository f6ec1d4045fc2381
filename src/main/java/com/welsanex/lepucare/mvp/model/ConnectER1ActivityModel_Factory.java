/*
 * Supplies ConnectER1ActivityModel to the dependency graph. get constructs it with the repository
 * manager, then sets Gson and Application through the members injector's static methods, calling
 * each provider once per instance. create wraps the three providers, and newInstance skips field
 * injection entirely.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectER1ActivityModel_Factory implements Factory<ConnectER1ActivityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ConnectER1ActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ConnectER1ActivityModel get() {
        // The constructor needs only the repository manager; the other two dependencies are fields
        // and are set on the next two lines.
        ConnectER1ActivityModel instance = new ConnectER1ActivityModel(repositoryManagerProvider.get());
        ConnectER1ActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ConnectER1ActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ConnectER1ActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ConnectER1ActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication null until something injects them.
     */
    public static ConnectER1ActivityModel newInstance(IRepositoryManager repositoryManager) {
        return new ConnectER1ActivityModel(repositoryManager);
    }
}
