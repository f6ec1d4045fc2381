/*
 * Presenter for the trend chart screen that holds only the injected Application, ImageLoader and
 * AppManager besides the model and view, and starts no requests of its own. Its onDestroy runs the
 * base cleanup first and then drops its references to those three objects.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class BfTrendChartPresenter extends BasePresenter<BfTrendChartContract.Model, BfTrendChartContract.View> {
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BfTrendChartPresenter(BfTrendChartContract.Model model, BfTrendChartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
