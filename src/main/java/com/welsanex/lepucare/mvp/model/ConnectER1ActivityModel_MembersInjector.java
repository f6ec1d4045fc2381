/*
 * Fills the Gson and Application fields of an existing ConnectER1ActivityModel from two providers.
 * The factory uses the same static setters, so building through the factory and injecting an
 * existing instance set the fields the same way.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectER1ActivityModel_MembersInjector implements MembersInjector<ConnectER1ActivityModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ConnectER1ActivityModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(ConnectER1ActivityModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static MembersInjector<ConnectER1ActivityModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ConnectER1ActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Writes the public field directly, with no null check on either argument.
     */
    public static void injectMApplication(ConnectER1ActivityModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMGson(ConnectER1ActivityModel instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
