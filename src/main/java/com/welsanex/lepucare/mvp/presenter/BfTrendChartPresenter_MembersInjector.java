/*
 * Sets the three injectable fields of a BfTrendChartPresenter, appManager, imageLoader and
 * application, with one static method per field. Unlike the other presenters here, it has no error
 * handler to set. Each method assigns its argument directly, so a repeat call replaces the value
 * and null leaves the field null.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BfTrendChartPresenter_MembersInjector implements MembersInjector<BfTrendChartPresenter> {
    @Override
    public void injectMembers(BfTrendChartPresenter instance) {

    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter.mAppManager")
    public static void injectAppManager(BfTrendChartPresenter instance, AppManager appManager) {
        // The presenter's onDestroy resets this field to null after its base cleanup.
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter.mImageLoader")
    public static void injectImageLoader(BfTrendChartPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter.mApplication")
    public static void injectApplication(BfTrendChartPresenter instance, Application application) {
        instance.application = application;
    }
}
