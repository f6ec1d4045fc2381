/*
 * Activity-scoped presenter over BpDetectionPlanContract's model and view that adds no behaviour
 * beyond holding four injected framework objects and releasing them in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BpDetectionPlanPresenter extends BasePresenter<BpDetectionPlanContract.Model, BpDetectionPlanContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Dagger builds it through this constructor and injects the fields afterwards, so they are
     * still null while the constructor runs.
     */
    @Inject
    public BpDetectionPlanPresenter(BpDetectionPlanContract.Model model, BpDetectionPlanContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup comes before the references are cleared.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
