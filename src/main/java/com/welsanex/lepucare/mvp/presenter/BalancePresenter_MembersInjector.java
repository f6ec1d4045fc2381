/*
 * Sets the four injectable fields of a BalancePresenter, errorHandler, appManager, imageLoader and
 * application, with one static method per field, typed as the presenter's Dagger MembersInjector.
 * Each method assigns its argument directly and replaces any earlier value. A null argument leaves
 * the field null, and BalancePresenter's onDestroy later sets all four back to null.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class BalancePresenter_MembersInjector implements MembersInjector<BalancePresenter> {

    @Override
    public void injectMembers(BalancePresenter instance) {

    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalancePresenter.mErrorHandler")
    public static void injectErrorHandler(BalancePresenter instance, RxErrorHandler errorHandler) {
        // Sets the handler that BalancePresenter passes to each of its request subscribers.
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalancePresenter.mAppManager")
    public static void injectAppManager(BalancePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalancePresenter.mImageLoader")
    public static void injectImageLoader(BalancePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalancePresenter.mApplication")
    public static void injectApplication(BalancePresenter instance, Application application) {
        instance.application = application;
    }
}
