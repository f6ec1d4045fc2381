/*
 * Activity-scoped presenter that passes its model and view to BasePresenter. Beyond that it only
 * holds four injected helpers, which it releases when destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract.Model;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract.View;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BleBfsBindJPresenter extends BasePresenter<BleBfsBindJContract.Model, BleBfsBindJContract.View> {
    /**
     * These four fields are set by the members injector after the constructor returns, so they are
     * still null inside the constructor.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BleBfsBindJPresenter(BleBfsBindJContract.Model model, BleBfsBindJContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the base teardown runs first and the presenter then
        // stops referencing the helpers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
