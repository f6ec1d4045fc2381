/*
 * Presenter for O2RingSettingOxygenContract that holds only the injected framework references and
 * the model and view passed to BasePresenter; it defines no actions of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.O2RingSettingOxygenContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class O2RingSettingOxygenPresenter extends BasePresenter<O2RingSettingOxygenContract.Model, O2RingSettingOxygenContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public O2RingSettingOxygenPresenter(O2RingSettingOxygenContract.Model model, O2RingSettingOxygenContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls super first, then drops the four injected references so the presenter no longer holds
     * them.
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
