/*
 * Sets the two field-injected members of Er2EcgListModel, its Gson and its Application, from a
 * pair of providers. injectMembers draws one value from each provider and passes it to the static
 * setters. Er2EcgListModel_Factory calls those setters directly right after constructing the
 * model. Each setter writes the package-visible field as given.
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
public final class Er2EcgListModel_MembersInjector implements MembersInjector<Er2EcgListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public Er2EcgListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public void injectMembers(Er2EcgListModel instance) {
        // Each call draws fresh values from both providers; Gson is set first, then Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static MembersInjector<Er2EcgListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new Er2EcgListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er2EcgListModel.mGson")
    public static void injectMGson(Er2EcgListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.Er2EcgListModel.mApplication")
    public static void injectMApplication(Er2EcgListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}
