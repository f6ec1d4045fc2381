/*
 * Presenter for the deal detail screen that, as shown, only receives its model, its view and four
 * injected framework objects, and clears the injected ones when it is destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.DealDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DealDetailPresenter extends BasePresenter<DealDetailContract.Model, DealDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    /**
     * The model and view are handed to BasePresenter, which keeps them for the presenter's
     * lifetime.
     */
    @Inject
    public DealDetailPresenter(DealDetailContract.Model model, DealDetailContract.View rootView) {
        super(model, rootView);
    }



    /**
     * Clearing the injected references means the destroyed presenter no longer holds the
     * application, the managers or the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
