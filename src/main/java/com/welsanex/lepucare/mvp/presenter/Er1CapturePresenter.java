/*
 * Binds a device to the account using a code. decodePhoto asks the model to read a code out of an
 * image file and, on success, passes that code to bindPasteCode as the serial number with no bind
 * or auth code. bindPasteCode sends the bind request, shows a loading view while it runs and tells
 * the view whether the server accepted it. Both requests run on io, report on the main thread and
 * are bound to the view lifecycle.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.Er1CaptureContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class Er1CapturePresenter extends BasePresenter<Er1CaptureContract.Model, Er1CaptureContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public Er1CapturePresenter(Er1CaptureContract.Model model, Er1CaptureContract.View rootView) {
        super(model, rootView);
    }


    public void decodePhoto(String path) {
        mModel.getDecodeString(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String code) {
                        // The decoded text becomes the serial number, and the bind and auth codes
                        // are null on this path.
                        bindPasteCode(code, null, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (mRootView != null) {
                            mRootView.decodePhotoError();
                        }
                    }
                });
    }

    public void bindPasteCode(String sn, String bindCode, String authCode) {
        // The second subscribeOn moves showLoading onto the main thread while the request stays on
        // io. doFinally hides the loading view whether the call succeeds, fails or is disposed.
        mModel.bindHeartPasteCode(sn, bindCode, authCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (mRootView != null) {
                            // The loading view is hidden before the result branches as well, so it
                            // is cleared before bindComplete or bindCompleteError runs; doFinally
                            // hides it again afterwards.
                            mRootView.hideLoading();
                        }
                        // A reply the server marks as unsuccessful goes to bindCompleteError.
                        // Transport errors go to the error handler instead and reach neither view
                        // callback.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.bindComplete();
                            }
                        }else{
                            if (mRootView != null) {
                                mRootView.bindCompleteError();
                            }
                        }
                    }
                });
    }

    /**
     * These wrappers check for null because the view can be gone by the time the stream subscribes
     * or finishes.
     */
    private void showLoading() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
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
