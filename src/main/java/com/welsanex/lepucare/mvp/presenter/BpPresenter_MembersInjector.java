/*
 * Writes the four injected objects into a BpPresenter through one static method per field, each a
 * single assignment. No method reads another field, so order does not matter.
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
public final class BpPresenter_MembersInjector implements MembersInjector<BpPresenter> {
    @Override
    public void injectMembers(BpPresenter instance) {
    }

    /**
     * A null instance throws NullPointerException; a null handler is stored as given.
     */
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpPresenter.mErrorHandler")
    public static void injectErrorHandler(BpPresenter instance, RxErrorHandler mErrorHandler) {
        instance.errorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpPresenter.mAppManager")
    public static void injectAppManager(BpPresenter instance, AppManager mAppManager) {
        instance.appManager = mAppManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpPresenter.mImageLoader")
    public static void injectImageLoader(BpPresenter instance, ImageLoader mImageLoader) {
        instance.imageLoader = mImageLoader;
    }

    /**
     * Replaces the presenter's previous application reference.
     */
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpPresenter.mApplication")
    public static void injectApplication(BpPresenter instance, Application mApplication) {
        instance.application = mApplication;
    }
}
