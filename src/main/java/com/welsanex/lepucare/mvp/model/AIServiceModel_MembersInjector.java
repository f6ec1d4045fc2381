/*
 * Assigns the Gson and Application fields of an existing AIServiceModel from two providers. The
 * factory calls the same static inject methods right after construction, so both paths set the
 * fields the same way.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AIServiceModel_MembersInjector implements MembersInjector<AIServiceModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AIServiceModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(AIServiceModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static MembersInjector<AIServiceModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AIServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    public static void injectMApplication(AIServiceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMGson(AIServiceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
