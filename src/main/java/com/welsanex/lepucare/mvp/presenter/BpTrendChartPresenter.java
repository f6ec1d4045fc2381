/*
 * Activity-scoped presenter for the blood-pressure trend chart. It passes model and view to
 * BasePresenter and keeps three injected app objects, which it releases on destroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class BpTrendChartPresenter extends BasePresenter<BpTrendChartContract.Model, BpTrendChartContract.View> {

    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public BpTrendChartPresenter(BpTrendChartContract.Model model, BpTrendChartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Called after the base teardown so the finished presenter drops its references to the
        // app-wide objects.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
