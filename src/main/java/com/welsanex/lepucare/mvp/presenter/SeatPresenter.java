/*
 * Keeps a seat screen's model and view through BasePresenter, plus four framework objects injected
 * after construction, and has no request logic of its own. One instance lives per activity
 * component. onDestroy runs the base cleanup and then clears the injected references.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.SeatContract.Model;
import com.welsanex.lepucare.mvp.contract.SeatContract.View;
import com.welsanex.lepucare.mvp.contract.SeatContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SeatPresenter extends BasePresenter<SeatContract.Model, SeatContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public SeatPresenter(SeatContract.Model model, SeatContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these after destruction means the presenter no longer keeps the Application or
        // AppManager reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
