/*
 * Holds an Er1HrAlertContract model and view for an activity-scoped screen, plus four injected
 * framework fields, and adds no requests of its own; its only behaviour beyond construction is
 * releasing those fields on destroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.Er1HrAlertContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class Er1HrAlertPresenter extends BasePresenter<Er1HrAlertContract.Model, Er1HrAlertContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public Er1HrAlertPresenter(Er1HrAlertContract.Model model, Er1HrAlertContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the destroyed presenter keeps no reference to the
        // Application or managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
