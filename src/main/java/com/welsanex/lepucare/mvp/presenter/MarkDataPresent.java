/*
 * Deletes an ECG mark through the Model. On success it tells the View to remove the same MarkBean
 * object that was passed in. The request runs on an io thread and its result is handled on the
 * main thread. Errors go to the injected RxErrorHandler, and the injected fields are cleared in
 * onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.MarkBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MarkDataPresent extends BasePresenter<MarkDataContract.Model, MarkDataContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public Application mApplication;

    @Inject
    public MarkDataPresent(MarkDataContract.Model model, MarkDataContract.View view) {
        super(model, view);
    }

    public void deleteMark(MarkBean mark) {
        // The second subscribeOn makes onDeleteStarted run on the main thread, while the Model
        // call stays on io. The chain is not bound to the View's lifecycle, so the null check in
        // onNext is the only guard before the View is used.
        mModel.deleteEcgMark(mark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onDeleteStarted(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(MarkDataPresent::onDeleteFinished)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, MarkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, MarkBean> response) {
                        // The View receives the original mark argument captured by the anonymous
                        // subscriber, not anything read from the response; a failed response
                        // triggers no View call.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.deleteEcgMark(mark);
                            }
                        }
                    }
                });
    }

    public static void onDeleteStarted(Disposable disposable) {
    }

    public static void onDeleteFinished() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup; deleteMark reads mErrorHandler,
        // so it belongs before this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
