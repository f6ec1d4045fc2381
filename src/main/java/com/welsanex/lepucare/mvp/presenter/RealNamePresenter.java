/*
 * Submits a real-name form to the model and tells the view when the server accepts it, showing a
 * loading indicator while the request runs. submitRealName builds one RxJava chain that runs the
 * model call on an IO thread and moves showing the loader, hiding it and handling the result onto
 * the main thread. The chain is bound to the view's lifecycle. onDestroy drops the injected
 * references after the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.RealNameContract;
import com.welsanex.lepucare.mvp.model.entity.BeanRealName;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 实名制
 */
@ActivityScope
public class RealNamePresenter extends BasePresenter<RealNameContract.Model, RealNameContract.View> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RealNamePresenter(RealNameContract.Model model, RealNameContract.View view) {
        super(model, view);
    }

    private void showLoading12(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading12() {
        if (mRootView != null){
            mRootView.hideLoading();
        }
    }

    public void submitRealName(BeanRealName bean) {
        // The first subscribeOn puts the request itself on the IO scheduler; the second one only
        // moves doOnSubscribe, so showLoading touches the view on the main thread. doFinally hides
        // the loader after success, error or disposal alike.
        mModel.realName(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading12(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading12)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull NewBaseResponse<Object> response) {
                        // A response whose isSuccess is false leaves the view untouched; thrown
                        // errors reach mErrorHandler through ErrorHandleSubscriber instead.
                        if (response.isSuccess() && mRootView != null){
                            mRootView.showRealNameResult();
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
