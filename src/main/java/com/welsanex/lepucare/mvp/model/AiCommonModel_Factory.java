/*
 * Dagger factory for AiCommonModel. It calls the constructor with the repository manager, then
 * sets the Gson and Application fields through AiCommonModel_MembersInjector. Every get call makes
 * a new instance with fresh provider values; this class does not cache instances for the
 * ActivityScope named in ScopeMetadata.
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
public final class AiCommonModel_Factory implements Factory<AiCommonModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AiCommonModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AiCommonModel get() {
        // Field injection follows construction, so the constructor must not read mGson or
        // mApplication.
        AiCommonModel instance = newInstance(repositoryManagerProvider.get());
        AiCommonModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AiCommonModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AiCommonModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AiCommonModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Builds the model without field injection; the fields stay null unless the caller sets them.
    public static AiCommonModel newInstance(IRepositoryManager repositoryManager) {
        return new AiCommonModel(repositoryManager);
    }
}
