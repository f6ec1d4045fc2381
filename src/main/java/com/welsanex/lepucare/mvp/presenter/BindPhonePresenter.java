/*
 * Presents the phone binding screen by asking the model to send an SMS verification code and to
 * bind a phone number using that code and the account identifiers. Each request runs on an IO
 * thread, and its outcome reaches the view on the main thread. Both chains show and hide the
 * loading indicator through helpers that skip a missing view. They also tie the subscription to
 * the view's lifecycle and pass stream errors to the injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes openId, phone, smsCode and unionID to the model's bindPhone in that order. The view
     * learns the result only through onBindSuccess.
     */
    public void bindPhone2(String openId, String phone, String smsCode, String unionID) {
        mModel.bindPhone(openId, phone, smsCode, unionID).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBindLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBindLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> result) {
                        LogUtils.i("dealWithResponse::" + result);
                        // Success and failure both reach the view, as onBindSuccess(true) or
                        // onBindSuccess(false). A stream error goes to the handler instead and
                        // calls neither.
                        if (mRootView != null)
                            mRootView.onBindSuccess(result.isSuccess());
                    }
                });
    }

    public void sendSms3(String phone) {
        mModel.sendSms(phone).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSmsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSmsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> result) {
                        // A failed send still calls the view, with false; only a stream error
                        // skips this and goes to the handler.
                        if (mRootView != null)
                            mRootView.getVeriSuccess(result.isSuccess());
                    }
                });
    }
    
    /**
     * Runs from doOnSubscribe on the main thread, and the null check skips the view when mRootView
     * is null.
     */
    private void showBindLoading(Disposable disposable) {
        if (mRootView != null) {
            this.mRootView.showLoading();
        }
    }
    
    private void hideBindLoading() {
        if (mRootView != null) {
            this.mRootView.hideLoading();
        }
    }
    
    private void showSmsLoading(Disposable disposable) {
        if (mRootView != null) {
            this.mRootView.showLoading();
        }
    }

    private void hideSmsLoading() {
        if (mRootView != null) {
            this.mRootView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the base cleanup. Both request methods pass
        // errorHandler to their subscribers, so they must be called before this.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
