/*
 * Fills the mGson and mApplication fields of an existing ServicePackModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter. ServicePackModel_Factory
 * calls those same setters straight after the constructor, so both routes set the fields the same
 * way.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServicePackModel_MembersInjector implements MembersInjector<ServicePackModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ServicePackModel_MembersInjector(Provider<Gson> mGsonProvider,
                                 Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ServicePackModel> create(Provider<Gson> mGsonProvider,
                                                Provider<Application> mApplicationProvider) {
        return new ServicePackModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ServicePackModel instance) {
        // Each call asks both providers again and overwrites any values the instance already
        // holds, Gson first and Application second.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ServicePackModel.mGson")
    public static void injectMGson(ServicePackModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.ServicePackModel.mApplication")
    public static void injectMApplication(ServicePackModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
