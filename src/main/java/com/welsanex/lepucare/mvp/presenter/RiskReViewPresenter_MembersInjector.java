/*
 * Sets the four injected fields of a built RiskReViewPresenter, with one static method per field,
 * each a direct assignment. The presenter's fields must therefore stay public and keep their
 * names. The InjectedFieldSignature string names the target field of each method. The order of
 * calls does not matter, because no method reads any other field.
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

@DaggerGenerated
@QualifierMetadata
public final class RiskReViewPresenter_MembersInjector implements MembersInjector<RiskReViewPresenter> {

    // Fields are only set through the static inject methods.
    @Override
    public void injectMembers(RiskReViewPresenter instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * This runs after the constructor, so mAppManager is still null while the constructor
     * executes.
     */
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter.mAppManager")
    public static void injectMAppManager(RiskReViewPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter.mApplication")
    public static void injectMApplication(RiskReViewPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter.mErrorHandler")
    public static void injectMErrorHandler(RiskReViewPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter.mImageLoader")
    public static void injectMImageLoader(RiskReViewPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
