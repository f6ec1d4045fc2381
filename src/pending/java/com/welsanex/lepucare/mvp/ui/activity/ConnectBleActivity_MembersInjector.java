package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Dagger helper that sets ConnectBleActivity.mainPresenter.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConnectBleActivity_MembersInjector implements MembersInjector<ConnectBleActivity> {
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ConnectBleActivity.mainPresenter")
    public static void injectMainPresenter(ConnectBleActivity instance, MainPresenter mainPresenter) {
        // Assigns the field directly, so mainPresenter must stay non-private and must not be read
        // before injection.
        instance.mainPresenter = mainPresenter;
    }
}
