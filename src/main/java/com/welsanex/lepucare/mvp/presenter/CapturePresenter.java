/*
 * Sends a scanned service code, with the current user id and a serial number, to the model and
 * reports the outcome to the view. The request is subscribed on io, delivered on the main thread
 * and bound to the view's lifecycle. A response becomes bindComplete with its success flag and
 * message. A failed request becomes bindError, but only after the injected handler has seen the
 * error.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.CaptureContract.Model;
import com.welsanex.lepucare.mvp.contract.CaptureContract.View;
import com.welsanex.lepucare.mvp.contract.CaptureContract;

import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Binds a scanned service code. onDestroy calls super first and then nulls all four references, so
 * they are null afterwards.
 */
@ActivityScope
public class CapturePresenter extends BasePresenter<CaptureContract.Model, CaptureContract.View> {
    /**
     * Handed to the subscriber in bindServiceCode, so it must be injected before that call.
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
    public CapturePresenter(CaptureContract.Model model, CaptureContract.View rootView) {
        super(model, rootView);
    }


    /**
     * A code the server refuses leaves the scanner running (bindComplete false); a request that fails shows bindError.
     */
    public void bindServiceCode(String serviceCode, String currentUserId, String serialNo) {
        mModel.bindServiceCode(serviceCode, currentUserId, serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, AITimes>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, AITimes> response) {
                        // Both the accepted and the refused paths read getResult().getMessage(),
                        // so the response must carry a non-null result either way.
                        mRootView.bindComplete(response.isSuccess(), response.getResult().getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler sees the error first; the view then gets the exception's
                        // message, which is null for exceptions built without one.
                        super.onError(t);
                        mRootView.bindError(t.getMessage());
                    }
                });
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
