/*
 * Presenter for a profile screen that sends a BodyFatUserBean to the model's updateUserInfo, shows
 * a loading indicator while the request runs, and passes the returned FatMemberRequestBean to the
 * view when the response reports success. onDestroy clears the injected references after the base
 * teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.View;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.Model, PerfectInfoContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PerfectInfoPresenter(PerfectInfoContract.Model model, PerfectInfoContract.View rootView) {
        super(model, rootView);
    }

    private void showLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    public void updateUserInfo(BodyFatUserBean bodyFatUserBean) {
        // subscribeOn(io), nearest the source, runs the request off the main thread. The second
        // subscribeOn moves only the doOnSubscribe above it onto the main thread, so showLoading
        // runs there.
        mModel.updateUserInfo(bodyFatUserBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<FatMemberRequestBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<FatMemberRequestBean> data) {
                        // Only a response whose isSuccess() is true reaches the view; otherwise
                        // nothing further happens here. The mRootView check skips the update when
                        // the view reference is null.
                        if (data.isSuccess() && mRootView != null) {
                            mRootView.updateSuccess(data.getData());
                        }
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
