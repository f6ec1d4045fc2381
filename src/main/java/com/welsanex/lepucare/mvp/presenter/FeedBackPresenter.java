/*
 * Submits feedback text and a contact through the model and reports to the view whether the
 * submission succeeded. addDevice runs the request on an IO thread. A loading indicator is shown
 * on the main thread and hidden when the stream ends, and the stream is bound to the view
 * lifecycle. Both a server reply and a failure become a complete(boolean) call on the view.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the feedback text with the optional contact; the view is told whether it was accepted.
     */
    public void addDevice(String content, String contact) {
        // The request itself stays on the IO scheduler, while the second subscribeOn places
        // showLoading on the main thread so the view can be touched safely from that callback.
        mModel.addevice(content, contact)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, Object> response) {
                        // The view receives the server's own success flag, so a reply that arrives
                        // but reports failure still results in complete(false).
                        mRootView.complete(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the injected error handler first; the
                        // view is then told complete(false), so both a failed request and a
                        // rejected reply give the same result.
                        super.onError(t);
                        mRootView.complete(false);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs before the four injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
