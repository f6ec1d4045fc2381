/*
 * Drives the password-reset screen by asking the model for one of two network calls, sending an
 * SMS code or resetting the password. Each call runs on an IO thread, shows the view's loading
 * state while it runs and hides it when the stream ends. Only the response's success flag goes
 * back to the view. Both flows use the same null-checked view and the same injected error handler,
 * whose subscriber gets failures instead of onNext. Subscriptions are bound to the view's
 * lifecycle, and onDestroy clears the injected references after the base class tears down.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model,ForgetPwdContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy so the presenter no longer holds the
        // handler, manager, loader or application once it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 重置密码
     * @param phone 手机号码
     * @param pwd 密码
     * @param verifyCode 验证码
     */
    public void resetPwd(String phone, String pwd, String verifyCode) {
     // The model takes the verify code before the password, the reverse of this method's parameter
     // order. The later subscribeOn(mainThread) makes doOnSubscribe run on the main thread so the
     // view can be touched, while the earlier subscribeOn(io) still moves the request itself onto
     // an IO thread.
     mModel.forgotPwd(phone,verifyCode,pwd)
         .subscribeOn(Schedulers.io())
         .doOnSubscribe(disposable -> {
             //显示进度条
             showLoadingOnSubscribe(disposable);
         })
         .subscribeOn(AndroidSchedulers.mainThread())
         .observeOn(AndroidSchedulers.mainThread())
         .doFinally(() -> {
             //隐藏进度条
             hideLoadingOnFinally();
         }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
         .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
             @Override
             public void onNext(NewBaseResponse<String> result) {
                 // The view may already be detached when the response arrives, so only a present
                 // view is told whether the reset succeeded.
                 if (mRootView != null){
                     mRootView.resetComplete(result.isSuccess());
                 }
             }
         });
    }
    //显示重置密码的加载状态
    private void showLoadingOnSubscribe(Disposable disposable) {
        // Loading is shown only while a view is attached.
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    //关闭重置密码的加载状态
    private void hideLoadingOnFinally() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * 获取验证码
     * @param phone 手机号码
     */
    public void sendVeriCode(String phone) {
        // This is the same pipeline as resetPwd, and doFinally hides the loader whether the stream
        // completes, fails or is disposed.
        mModel.sendSms(phone)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
                //显示进度条
                showSmsLoading(disposable);
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                //隐藏进度条
                hideSmsLoading();
            }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
            .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler){
                @Override
                public void onNext(NewBaseResponse<String> result) {
                    // Only the boolean success flag reaches the view, never the response body.
                    if (mRootView != null){
                        mRootView.getVeriSuccess(result.isSuccess());
                    }
                }
            });
    }

    //显示短信获取的加载状态
    private void showSmsLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    //关闭短信获取的加载状态
    private void hideSmsLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }
}
