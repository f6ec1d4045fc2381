/*
 * Holds a scan screen's model and view through BasePresenter, plus four framework objects injected
 * after construction, and does no request work of its own. onDestroy runs the base cleanup and
 * then drops the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built from its contract's model and view; it keeps no contract types, and only its fields are injected.
 */
@ActivityScope
public class ScanPresenter extends BasePresenter<Object, Object> {
    @Inject
    public ScanPresenter(com.welsanex.lepucare.mvp.contract.ScanContract.Model model, com.welsanex.lepucare.mvp.contract.ScanContract.View rootView) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then all four references are cleared, so a destroyed
        // presenter retains none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
