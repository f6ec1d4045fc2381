/*
 * Runs the account-cancellation screen in three steps. It requests a verification SMS, asks
 * whether the account is already cancelled, and submits the cancellation with the SMS code and a
 * reason. Each public method wraps a call on the injected Model in the same RxJava chain: the
 * request runs on an io thread, the View's loading indicator shows when the chain is subscribed
 * and hides in doFinally, and results arrive on the main thread. Every chain is bound to the
 * View's lifecycle and sends errors to the injected RxErrorHandler through ErrorHandleSubscriber.
 * The four @Inject fields are set after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;
import com.welsanex.lepucare.mvp.contract.LogOutAccountContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * =======================================================
 * Description: 登出账号
 */
@ActivityScope
public class LogOutAccountPresenter extends BasePresenter<LogOutAccountContract.Model, LogOutAccountContract.View> {
    /**
     * Filled by field injection after the constructor has run, then handed to every
     * ErrorHandleSubscriber built below.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public Application mApplication;

    /**
     * Model and View arrive through the constructor; BasePresenter keeps them as mModel and
     * mRootView, which all three request methods use.
     */
    @Inject
    public LogOutAccountPresenter(LogOutAccountContract.Model model, LogOutAccountContract.View view) {
        super(model, view);
    }

    /**
     * The Disposable parameter only matches the doOnSubscribe callback shape and is not used; the
     * View is null-checked before the indicator is shown.
     */
    private void showSmsLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideSmsLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    private void showLogoutLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLogoutLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    private void showLogOutAccountLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLogOutAccountLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * 发送注销验证码
     */
    public void sendSms2(String phone) {
        // The first subscribeOn puts the Model call on an io thread. The second comes after
        // doOnSubscribe, so the subscription, and with it showSmsLoading, runs on the main thread.
        // doFinally hides the indicator after success, error or disposal.
        mModel.sendSms(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSmsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSmsLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> response) {
                        // The View gets the response's success flag in both cases, so a failed
                        // send reaches it as false rather than only through the error handler.
                        if (mRootView != null)
                            mRootView.getVeriSuccess(response.isSuccess());
                    }
                });
    }

    /**
     * 判断账号是否被注销
     */
    public void checkLogout() {
        // Same thread and loading pattern as sendSms2, with its own show and hide helpers.
        mModel.isLogOut()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLogoutLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLogoutLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<LogoutAccountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<LogoutAccountBean> response) {
                        // Only a successful response reaches the View; a failed one produces no
                        // callback, though doFinally still hides the indicator.
                        if (response.isSuccess()) {
                            if (mRootView != null)
                                mRootView.isLogout(response.getData());
                        }
                    }
                });
    }

    /**
     * 注销账号
     */
    public void logOutAccount(String smsCode, String reason) {
        // The SMS code and reason go to the Model unchanged; as in sendSms2, the View receives
        // isSuccess as a plain boolean.
        mModel.logOut(smsCode, reason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLogOutAccountLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLogOutAccountLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (mRootView != null)
                            mRootView.logoutSuccess(response.isSuccess());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are nulled after super.onDestroy; request methods read mErrorHandler
        // when they build their subscribers, so they belong before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
