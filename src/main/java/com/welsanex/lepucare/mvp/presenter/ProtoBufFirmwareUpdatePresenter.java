/*
 * Presenter for a ProtoBuf firmware-update screen. It links the contract's model and view through
 * BasePresenter, holds four injected framework objects, and adds no behaviour beyond clearing them
 * on destroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract.Model;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract.View;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ProtoBufFirmwareUpdatePresenter extends BasePresenter<ProtoBufFirmwareUpdateContract.Model, ProtoBufFirmwareUpdateContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public ProtoBufFirmwareUpdatePresenter(ProtoBufFirmwareUpdateContract.Model model, ProtoBufFirmwareUpdateContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first; then the four references are nulled so the presenter no
        // longer holds them. Code that reads them after onDestroy gets null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
