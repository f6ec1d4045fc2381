/*
 * Presenter scoped to one activity. It hands a model and view to BasePresenter and keeps four
 * injected helpers, releasing them when destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.Model;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.View;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BleBfsRealMeasurePresenter extends BasePresenter<BleBfsRealMeasureContract.Model, BleBfsRealMeasureContract.View> {
    /**
     * Set by the members injector only after the constructor has returned, so none of these can be
     * used from the constructor.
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
    public BleBfsRealMeasurePresenter(BleBfsRealMeasureContract.Model model, BleBfsRealMeasureContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base class tears down, so the presenter no longer keeps these objects
        // reachable once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
