/*
 * Drives the register screen's three server calls (sending an SMS code, logging in and
 * registering), each going through the model and back to the view. Every call builds the same
 * RxJava chain: the model request is subscribed on an IO thread, the loading indicator is shown
 * and hidden on the main thread, and results arrive on the main thread. Each chain is bound to the
 * view's lifecycle, so it ends with the view. A successful login also stores the returned user
 * through DataIsolationManager, with the application context, before the view hears of it.
 * onDestroy clears the four injected references after the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.RegisterContract;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RegisterBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private void showLoadingForSms(Disposable disposable) {
        if (mRootView != null){
            mRootView.showLoading();
        }
    }

    private void hideLoadingForSms() {
        if (mRootView != null){
            mRootView.hideLoading();
        }
    }

    public void sendSmsCode(String phone) {
        // The inner subscribeOn(io) decides where the request runs; the outer
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading touches the view on the
        // main thread. doFinally then hides the loader on completion, error or disposal alike.
        mModel.sendSms(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForSms(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForSms)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> response) {
                        // Only a successful response reaches the view, so getVeriSuccess is always
                        // given true. Other responses leave the view unchanged, and thrown errors
                        // go to mErrorHandler.
                        if (response.isSuccess() && mRootView != null){
                            mRootView.getVeriSuccess(response.isSuccess());
                        }
                    }
                });
    }

    private void showLoadingForLogin(Disposable disposable) {
        if (mRootView != null){
            mRootView.showLoading();
        }
    }

    private void hideLoadingForLogin() {
        if (mRootView != null){
            mRootView.hideLoading();
        }
    }

    /**
     * type, account and password go to the model unchanged; type is also kept for saving the user
     * on success.
     */
    public void login2(int type, String account, String password) {
        mModel.login(type, account, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForLogin(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForLogin)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<LoginBean> response) {
                        // Saving happens before the view check and does not depend on it, so a
                        // null mRootView skips only the notification, not the stored login.
                        if (response.isSuccess()) {
                            DataIsolationManager.INSTANCE.saveLoginUser(response.getData(), mApplication, type);

                            if(mRootView != null) {
                                mRootView.loginSuccess(response.getData());
                            }
                        }

                    }
                });
    }

    private void showLoadingForRegister(Disposable disposable) {
        if (mRootView != null){
            mRootView.showLoading();
        }
    }

    private void hideLoadingForRegister() {
        if (mRootView != null){
            mRootView.hideLoading();
        }
    }

    public void register2(String phone, String verificationCode, String password) {
        mModel.register(phone, verificationCode, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForRegister(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForRegister)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<RegisterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<RegisterBean> response) {
                        // Unlike the other two calls, this one tells the view on both outcomes,
                        // passing false when isSuccess is false.
                        if (mRootView != null){
                            mRootView.registerSuccess(response.isSuccess());
                        }
                    }
                });
    }
}
