/*
 * Fragment-scoped presenter for a fat-scale testing view that holds the injected helpers and
 * releases them on destroy; it defines no data loading of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class FatScaleTestingPresenter extends BasePresenter<FatScaleTestingContract.Model, FatScaleTestingContract.View> {
    /**
     * Filled by field injection after construction and cleared again in onDestroy.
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
    public FatScaleTestingPresenter(FatScaleTestingContract.Model model, FatScaleTestingContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first while the helpers are still set. The four injected
        // references are then cleared, so the destroyed presenter no longer refers to the
        // Application or the managers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
