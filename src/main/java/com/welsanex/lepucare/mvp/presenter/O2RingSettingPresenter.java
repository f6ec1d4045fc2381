/*
 * Holds a model and view and four injected collaborators without making any requests, then nulls
 * the collaborators in onDestroy.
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
public class O2RingSettingPresenter extends BasePresenter<Object, Object> {
    /**
     * The base class is typed with Object, so the contract Model and View passed to super are seen
     * as plain Object within this class.
     */
    @Inject
    public O2RingSettingPresenter(com.welsanex.lepucare.mvp.contract.O2RingSettingContract.Model model, com.welsanex.lepucare.mvp.contract.O2RingSettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Field injection fills these after the constructor returns, so they are still null during
     * construction.
     */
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
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
