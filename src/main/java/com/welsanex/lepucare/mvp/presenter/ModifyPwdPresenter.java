/*
 * Sends the old and new passwords to the model, runs the request on a background thread and
 * reports true or false to the view on the main thread. Four framework services arrive as public
 * fields after construction and are dropped again in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Changes the account password and reports the outcome to the screen either way.
 */
@ActivityScope
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.Model, ModifyPwdContract.View> {
    /**
     * Handed to the subscriber in modifyPassword, so it must be injected before that method is
     * called.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public ModifyPwdPresenter(ModifyPwdContract.Model model, ModifyPwdContract.View rootView) {
        super(model, rootView);
    }

    public void modifyPassword(String oldPwd, String newPwd) {
        // subscribeOn moves the request onto the IO scheduler, observeOn brings results back to
        // the main thread for the view, and the lifecycle binding ties the subscription to the
        // view.
        mModel.editUserPassword(oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, Object> response) {
                        // Any response counts as completion, and its isSuccess flag decides what
                        // the view is told.
                        mRootView.modifyComplete(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first so the error goes through the injected
                        // RxErrorHandler, and then the view is told the change failed.
                        super.onError(t);
                        mRootView.modifyComplete(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base cleanup, so mErrorHandler is null from here on.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
