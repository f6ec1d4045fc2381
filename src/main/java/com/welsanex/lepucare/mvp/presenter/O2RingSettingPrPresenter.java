/*
 * Holds an activity-scoped model and view plus four injected collaborators, and issues no requests
 * of its own. onDestroy runs the base teardown and then nulls the collaborators.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class O2RingSettingPrPresenter extends BasePresenter<O2RingSettingPrContract.Model, O2RingSettingPrContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public O2RingSettingPrPresenter(O2RingSettingPrContract.Model model, O2RingSettingPrContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs before the fields are cleared; afterwards the four fields read as null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
