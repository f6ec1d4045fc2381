/*
 * Presenter for the shake setting screen with no request logic. The constructor passes the model
 * and view to BasePresenter, four helpers arrive afterwards through field injection, and onDestroy
 * clears them once the base class has torn down. Being @ActivityScope, one instance is shared
 * within an activity-scoped component.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ShakeSetContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShakeSetPresenter extends BasePresenter<ShakeSetContract.Model, ShakeSetContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public ShakeSetPresenter(ShakeSetContract.Model model, ShakeSetContract.View rootView) {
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
