/*
 * Backs the "My" tab with three independent loads: assets, user info and unread messages. Each
 * load calls a model method and passes the observable to one shared helper. The helper runs the
 * request on an IO thread, delivers on the main thread, ties it to the view's lifecycle and
 * forwards only a successful response with data to the matching view callback. Failures go to the
 * injected error handler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.data.UnreadMessageBean;
import com.welsanex.lepucare.mvp.contract.MyContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the "My" tab: balance/VIP assets, the account's verification state and the unread
 * message count.
 */
@FragmentScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
    }

    public void loadAssets() {
        // A missing model makes the load a silent no-op rather than a crash; the same guard opens
        // the other two loads.
        if (mModel == null) return;
        request(mModel.getAssets(), data -> mRootView.returnBeanAssets(data));
    }

    public void loadUserInfo() {
        if (mModel == null) return;
        request(mModel.getUserInfo(), data -> mRootView.returnUserInfo(data));
    }

    public void loadUnreadMessages() {
        if (mModel == null) return;
        request(mModel.getUnreadMessage(), data -> mRootView.returnMessageUnread(data));
    }

    // 成功且带数据时交给view，其余响应不改变页面；错误交给 mErrorHandler
    private <T> void request(Observable<NewBaseResponse<T>> observable, Consumer<T> onData) {
        // Network work happens on the IO scheduler and view callbacks run on the main thread. The
        // lifecycle binding ends the stream when the view ends, so a late answer does not reach
        // it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<T> response) {
                        if (mRootView != null && response.isSuccess() && response.getData() != null) {
                            try {
                                onData.accept(response.getData());
                            } catch (Exception e) {
                                // Consumer.accept may throw. A view callback that throws is routed
                                // into this subscriber's own error path, so the error handler sees
                                // it instead of the stream failing.
                                onError(e);
                            }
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
