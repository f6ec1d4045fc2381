/*
 * Holds the injected framework services for the diagnosis screen and releases them when the screen
 * is destroyed; it adds no behavior beyond BasePresenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class Er1DiagnosisPresenter extends BasePresenter<Object, Object> {
    @Inject
    public Er1DiagnosisPresenter(com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract.Model model, com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract.View rootView) {
        super(model, rootView);
    }

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    /**
     * Base cleanup runs first, then the four references are nulled so that no service stays
     * reachable through this presenter after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
