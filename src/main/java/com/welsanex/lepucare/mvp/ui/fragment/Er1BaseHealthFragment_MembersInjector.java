/*
 * Fills the fragment's injectable fields. injectMembers takes one value from each stored Provider
 * and assigns it through static helpers that write the public fields directly.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.Application;

import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Er1BaseHealthFragment_MembersInjector implements MembersInjector<Er1BaseHealthFragment> {
    @Override
    public void injectMembers(Er1BaseHealthFragment instance) {
        // The presenter is assigned before the Application; each call asks its Provider for a
        // value again.
        injectInfoPresenter(instance, infoPresenterProvider.get());
        injectApplication(instance, application.get());
    }

    private Provider<Er1InfoPresenter> infoPresenterProvider;
    private Provider<Application> application;

    public Er1BaseHealthFragment_MembersInjector(Provider<Er1InfoPresenter> infoPresenterProvider,
                                                 Provider<Application> application) {
        this.infoPresenterProvider = infoPresenterProvider;
        this.application = application;
    }

    /**
     * Static, so a value can be assigned without a MembersInjector instance.
     */
    public static void injectInfoPresenter(Er1BaseHealthFragment instance, Er1InfoPresenter infoPresenter) {
        instance.infoPresenter = infoPresenter;
    }

    public static void injectApplication(Er1BaseHealthFragment instance, Application application) {
        instance.application = application;
    }
}
