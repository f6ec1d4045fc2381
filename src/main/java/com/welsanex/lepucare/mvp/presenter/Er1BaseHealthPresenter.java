package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class Er1BaseHealthPresenter extends BasePresenter<Er1BaseHealthContract.Model, Er1BaseHealthContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    public volatile boolean isDestroyed = false;

    @Inject
    public Er1BaseHealthPresenter(Er1BaseHealthContract.Model model, Er1BaseHealthContract.View rootView) {
        super(model, rootView);

    }


    /**
     * After this runs, all four injected references are null, and nothing may use them afterwards.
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
