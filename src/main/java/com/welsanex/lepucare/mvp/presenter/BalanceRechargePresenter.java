/*
 * Presents the balance recharge screen by sending a binding request built from three codes and by
 * loading the user's assets. Each request runs on an IO thread, and its result reaches the view on
 * the main thread. Both chains show and hide the loading indicator through private helpers that
 * skip a missing view. They also tie the subscription to the view's lifecycle and send stream
 * errors to the injected RxErrorHandler. Injected fields are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BalanceRechargePresenter extends BasePresenter<BalanceRechargeContract.Model, BalanceRechargeContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BalanceRechargePresenter(BalanceRechargeContract.Model model, BalanceRechargeContract.View rootView) {
        super(model, rootView);
    }

    public void bindHeartPasteCode(String qrId, String msgId, String code) {
        // The first subscribeOn puts the request on an IO thread. The second, on the main thread,
        // is where showLoading15 runs when the chain is subscribed.
        mModel.bindHeartPasteCode(qrId, msgId, code).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading15(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading15())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> result) {
                        if (mRootView != null) {
                            // Hides the indicator as soon as a reply arrives, and doFinally hides
                            // it again afterwards, so hideLoading can run twice for one request.
                            mRootView.hideLoading();
                        }
                        // Only a successful reply calls bindComplete, which takes no data; a
                        // refused reply gives the view no callback.
                        if (result.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.bindComplete();
                            }
                        }
                    }
                });
    }

    public void loadAssets(){
        mModel.getAssets().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAssetsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAssetsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanAssets>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanAssets> result) {
                        // On success the view receives result.getData(). A failed reply leaves the
                        // view unchanged apart from the closed loading indicator.
                        if (result.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.returnBeanAssets(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Called from doOnSubscribe on the main thread; the null check skips the view when mRootView
     * is null.
     */
    private void showLoading15(Disposable disposable) {
        if (mRootView != null) {
            this.mRootView.showLoading();
        }
    }

    private void hideLoading15() {
        if (mRootView != null) {
            this.mRootView.hideLoading();
        }
    }

    private void showAssetsLoading(Disposable disposable) {
        if (mRootView != null) {
            this.mRootView.showLoading();
        }
    }

    private void hideAssetsLoading() {
        if (mRootView != null) {
            this.mRootView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the base cleanup. Both request methods pass
        // errorHandler to their subscribers, so they should run only before this.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
