/*
 * Loads the reminder list for a screen: fetchRemind asks the model for a list of BeanAlarm, shows
 * a loading indicator while the request is open, hides it when the request ends, and passes the
 * list to the view's refreshView on the main thread. The four injected fields are set only after
 * the constructor has run and are cleared in onDestroy, so they are null during construction and
 * again after destruction.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.mvp.contract.RemindContract.Model;
import com.welsanex.lepucare.mvp.contract.RemindContract.View;
import com.welsanex.lepucare.mvp.contract.RemindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance is kept for each activity-scoped component, so every injection point in that
 * component gets the same presenter.
 */
@ActivityScope
public class RemindPresenter extends BasePresenter<RemindContract.Model, RemindContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RemindPresenter(RemindContract.Model model, RemindContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Errors from the model stream go to mErrorHandler through ErrorHandleSubscriber, not to the
     * view. doFinally hides the indicator on completion, on error and on disposal alike, so the
     * loading state cannot stay on after the request ends.
     */
    public void fetchRemind() {
        // Work runs on the scheduler from Schedulers.io(). The later subscribeOn(mainThread) only
        // decides where doOnSubscribe runs, so showLoading is called on the main thread.
        mModel.getRemind().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new ErrorHandleSubscriber<List<BeanAlarm>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BeanAlarm> remindResponse) {
                        // The check stops a list that arrives after the view reference is gone
                        // from being dereferenced; in that case the result is dropped.
                        if (mRootView != null)
                            mRootView.refreshView(remindResponse);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then the injected references are cleared, so a destroyed
        // presenter no longer keeps the Application or the managers reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
