/*
 * Fetches a shop URL from the Model for a given rid. On success it stores the URL in the shared
 * static Const.shopUrl, then tells the View to act on it. Unlike the other presenters here, the
 * whole chain, including the onNext handling and the View callback, runs on io threads and is not
 * bound to a lifecycle. Injected fields are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View view) {
        super(model, view);
    }

    public void fetchShopUrl(String rid) {
        // Both subscribeOn calls and the observeOn use io, so onRequestStarted, the response
        // handling and mRootView.dealWithShopUrl all run off the main thread.
        mModel.getPelmenexUrl(rid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestStarted(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally(MainPresenter::onRequestFinished)
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> response) {
                        // Const.shopUrl is replaced only when isSuccess(false) passes; otherwise
                        // it keeps its previous value and the View is not called.
                        if (response.isSuccess(false)) {
                            // The URL goes into a static field, so it outlives this presenter.
                            // dealWithShopUrl gets no argument, so the View has to read the value
                            // from Const.
                            Const.shopUrl = response.getData();
                            if (mRootView != null) {
                                mRootView.dealWithShopUrl();
                            }
                        }
                    }
                });
    }

    public static void onRequestStarted(Disposable disposable) {
    }

    public static void onRequestFinished() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
