/*
 * Presenter shell for adding an alarm, built on BasePresenter with the alarm-add contract's model
 * and view. Dagger supplies the error handler, application, image loader and app manager through
 * public fields after construction. No requests are made here, and the injected references are
 * released when the presenter is destroyed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.AlarmAddContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AlarmAddPresenter extends BasePresenter<AlarmAddContract.Model, AlarmAddContract.View> {
    /**
     * Public so a generated members injector can assign it. It is null until injection has run.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public AlarmAddPresenter(AlarmAddContract.Model model, AlarmAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, and then the four injected references are nulled so the
     * presenter holds nothing after destroy.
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
