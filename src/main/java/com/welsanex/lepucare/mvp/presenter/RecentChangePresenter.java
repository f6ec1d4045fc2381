/*
 * Fragment-scoped presenter that only passes its model and view to BasePresenter and keeps four
 * injected helpers; it has no request methods of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class RecentChangePresenter extends BasePresenter<RecentChangeContract.Model, RecentChangeContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RecentChangePresenter(RecentChangeContract.Model model, RecentChangeContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the four injected references are nulled, so the
        // destroyed presenter holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
