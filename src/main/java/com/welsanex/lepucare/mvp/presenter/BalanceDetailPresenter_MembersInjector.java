/*
 * Sets the four injectable fields of a BalanceDetailPresenter from outside the class: error
 * handler, app manager, image loader and Application, with one static method per field. Each
 * method assigns its argument straight to the presenter's field. A second call replaces the first
 * value, and a null argument leaves the field null. The class is typed as a Dagger MembersInjector
 * for that presenter.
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
public final class BalanceDetailPresenter_MembersInjector implements MembersInjector<BalanceDetailPresenter> {

    @Override
    public void injectMembers(BalanceDetailPresenter instance) {

    }

    /**
     * The string names the target field for Dagger, and the body writes mErrorHandler directly.
     */
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter.mErrorHandler")
    public static void injectErrorHandler(BalanceDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter.mAppManager")
    public static void injectAppManager(BalanceDetailPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter.mImageLoader")
    public static void injectImageLoader(BalanceDetailPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter.mApplication")
    public static void injectApplication(BalanceDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
