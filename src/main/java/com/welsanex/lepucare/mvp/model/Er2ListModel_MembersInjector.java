/*
 * Sets the two field-injected members of Er2ListModel, its Gson and its Application, from a pair
 * of providers. injectMembers draws one value from each provider and hands it to the static
 * setters. Er2ListModel_Factory calls those same setters right after construction. Each setter
 * writes the package-visible field as given.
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
public final class Er2ListModel_MembersInjector implements MembersInjector<Er2ListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Er2ListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(Er2ListModel instance) {
        // Both providers are asked again on each call, Gson before Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static MembersInjector<Er2ListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new Er2ListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er2ListModel.mGson")
    public static void injectMGson(Er2ListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er2ListModel.mApplication")
    public static void injectMApplication(Er2ListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}
