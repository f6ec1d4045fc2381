/*
 * Sets the two field-injected members of Er1UserListModel, its Gson and its Application, from a
 * pair of providers. injectMembers draws one value from each provider and passes it to the static
 * setters, which write the package-visible fields directly. The static setters can also be called
 * on their own by code that has already built the model, so injection always happens after
 * construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Er1UserListModel_MembersInjector implements MembersInjector<Er1UserListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Er1UserListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(Er1UserListModel instance) {
        // Every call asks the providers again, so injecting two models draws two values from each
        // provider; Gson is set before Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static MembersInjector<Er1UserListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new Er1UserListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1UserListModel.mGson")
    public static void injectMGson(Er1UserListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er1UserListModel.mApplication")
    public static void injectMApplication(Er1UserListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}
