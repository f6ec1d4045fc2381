/*
 * Presenter built with the model and view, plus four fields injected afterwards. Each call
 * subscribes to a model Observable on the io scheduler, delivers on the main thread and is bound
 * to the view's lifecycle; errors go to RxErrorHandler through ErrorHandleSubscriber. onDestroy
 * drops the injected references after the base cleanup.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.welsanex.lepucare.mvp.model.entity.AITimes;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Binds an AI service code to the account and reads how many AI analyses are left.
 */
@ActivityScope
public class AIServicePresenter extends BasePresenter<AIServiceContract.Model, AIServiceContract.View> {
    /**
     * Filled by AIServicePresenter_MembersInjector after the constructor returns, so these fields
     * are still null inside the constructor; they must stay non-private for that assignment.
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
    public AIServicePresenter(AIServiceContract.Model model, AIServiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view hears back only on success with non-null details; a failed response or missing
     * details gives no callback.
     */
    public void getAITimes() {
        mModel.getAITimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, AITimes>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, AITimes> response) {
                        if (response.isSuccess() && response.getResult().getDetailInfo() != null) {
                            mRootView.aiTimeComplete(response.getResult().getDetailInfo());
                        }
                    }
                });
    }

    public void bindServiceCode(String serviceCode, String imei, String company) {
        mModel.bindServiceCode(serviceCode, imei, company)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, AITimes>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, AITimes> response) {
                        boolean success = response.isSuccess();
                        // Unlike getAITimes, bindComplete is called for both outcomes, with
                        // isSuccess and the result's message.
                        mRootView.bindComplete(success, response.getResult().getMessage());  // on success: valid until
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler report the error first; the view then
                        // gets false and the exception message, which may be null.
                        super.onError(t);
                        mRootView.bindComplete(false, t.getMessage());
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
