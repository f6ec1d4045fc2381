package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.CaptureContract.Model;
import com.welsanex.lepucare.mvp.contract.CaptureContract.View;
import com.welsanex.lepucare.mvp.contract.CaptureContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Starts no requests and holds only injected references. onDestroy calls super first and then
 * nulls all four references, so they are null afterwards.
 */
@ActivityScope
public class CapturePresenter extends BasePresenter<CaptureContract.Model, CaptureContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    @Inject
    public CapturePresenter(CaptureContract.Model model, CaptureContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
