/*
 * Sets the four injectable fields of a BalanceRechargePresenter, errorHandler, appManager,
 * imageLoader and application, with one static method per field, under Dagger's MembersInjector
 * type. Each assignment is direct, so a later call replaces the value and null leaves the field
 * empty. The presenter's onDestroy resets all four to null.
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
public final class BalanceRechargePresenter_MembersInjector implements MembersInjector<BalanceRechargePresenter> {
    @Override
    public void injectMembers(BalanceRechargePresenter instance) {

    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter.mErrorHandler")
    public static void injectErrorHandler(BalanceRechargePresenter instance, RxErrorHandler errorHandler) {
        // This is the handler that both loadAssets and bindHeartPasteCode hand to their
        // subscribers, so it must be set before either runs.
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter.mAppManager")
    public static void injectAppManager(BalanceRechargePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter.mImageLoader")
    public static void injectImageLoader(BalanceRechargePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter.mApplication")
    public static void injectApplication(BalanceRechargePresenter instance, Application application) {
        instance.application = application;
    }
}
