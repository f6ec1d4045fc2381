/*
 * Presenter tied to the scale-state contract that adds nothing beyond BasePresenter. The
 * constructor only hands the model and view up, and onDestroy runs the base teardown before
 * clearing the four field-injected objects.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BodyFatScaleStatePresenter extends BasePresenter<BodyFatScaleStateContract.Model, BodyFatScaleStateContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * The injected fields are still null here, since Dagger sets them only after construction.
     */
    @Inject
    public BodyFatScaleStatePresenter(BodyFatScaleStateContract.Model model, BodyFatScaleStateContract.View rootView) {
        super(model, rootView);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
