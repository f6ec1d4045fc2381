/*
 * Presents the account balance screen by asking the model for the current balance or to bind a
 * service code. Each request runs on an IO thread, and its reply reaches the view on the main
 * thread. Both request methods share one chain: show the loading indicator on subscribe, hide it
 * when the stream ends, tie the subscription to the view's lifecycle and send stream errors to the
 * injected RxErrorHandler. The injected fields are released in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BalanceContract;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.welsanex.lepucare.mvp.model.entity.CodePrice;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BalancePresenter extends BasePresenter<BalanceContract.Model, BalanceContract.View> {
    /**
     * Handler given to every ErrorHandleSubscriber here; stream failures go to it instead of to
     * onNext.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BalancePresenter(BalanceContract.Model model, BalanceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the balance; the view gets it only on success (a failure shows the server's message).
     */
    public void getMyBalance() {
        // The IO subscribeOn sits nearest the model call, so the request runs on IO. The later
        // main-thread subscribeOn is where doOnSubscribe, and so showLoading, runs.
        mModel.getMyBalance().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or disposal, and skips the view when mRootView
                    // is null.
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, MyBalance>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, MyBalance> result) {
                        // A reply whose isSuccess is false reaches no view method, so only the
                        // loading indicator closes.
                        if (result.isSuccess() && mRootView != null) {
                            mRootView.getBalanceComplete(result.getResult().getDetailInfo());
                        }
                    }
                });
    }

    /**
     * Binds a service code; the view gets the reply, with the server's message as err when it was refused.
     */
    public void bindHeartPasteCode(String serviceCode, String imei, String company) {
        mModel.bindHeartPasteCode(serviceCode, imei, company).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, CodePrice>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, CodePrice> result) {
                        if (mRootView != null) {
                            // Example: status 200 gives bindComplete(result, null), while any
                            // other status, such as 400, passes result.getResult().getMessage() as
                            // the error text. The view is called for both outcomes.
                            mRootView.bindComplete(result, result.getStatus() == 200 ? null : result.getResult().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields after the base cleanup. Each request method reads
        // errorHandler, so none should start after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
