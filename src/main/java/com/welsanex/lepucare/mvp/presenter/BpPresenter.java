/*
 * Activity-scoped presenter over BpContract's model and view that only keeps four injected
 * framework objects and clears them when destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BpContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BpPresenter extends BasePresenter<BpContract.Model, BpContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Field injection happens after this constructor returns, so the four fields are null inside
     * it.
     */
    @Inject
    public BpPresenter(BpContract.Model model, BpContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base cleanup before dropping the references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
