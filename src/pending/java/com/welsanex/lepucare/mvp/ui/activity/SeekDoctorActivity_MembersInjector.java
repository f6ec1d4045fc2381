package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets discoveryPresenter directly, so that field must stay non-private and non-final.
 */
@DaggerGenerated
@QualifierMetadata
public final class SeekDoctorActivity_MembersInjector implements MembersInjector<SeekDoctorActivity> {
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.SeekDoctorActivity.discoveryPresenter")
    public static void injectDiscoveryPresenter(SeekDoctorActivity seekDoctorActivity, DiscoveryPresenter discoveryPresenter) {
        seekDoctorActivity.discoveryPresenter = discoveryPresenter;
    }
}
