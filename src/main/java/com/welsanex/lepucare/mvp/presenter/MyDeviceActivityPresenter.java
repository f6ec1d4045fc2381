/*
 * Gives the device list screen a presenter that holds its model and view plus four injected
 * helpers, and does no work of its own. Dagger builds it through its constructor and sets the
 * public fields afterwards, and onDestroy lets go of them.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the device list screen; the screen does its device work itself.
 */
@ActivityScope
public class MyDeviceActivityPresenter extends BasePresenter<MyDeviceActivityContract.Model, MyDeviceActivityContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public MyDeviceActivityPresenter(MyDeviceActivityContract.Model model, MyDeviceActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helpers are dropped after the base teardown, so any call that reaches this presenter
        // later finds them null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
