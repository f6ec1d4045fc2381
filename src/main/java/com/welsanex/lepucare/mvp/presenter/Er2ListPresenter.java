/*
 * Presenter for the Er2 record list. loadEcgIndex asks the model for records by time, the
 * logged-in user id and type. It shows the view's loading state when the request is subscribed and
 * hides it when the request ends, and passes each emitted RealmResults to the view's adapter. The
 * subscription is bound to the view lifecycle, and ErrorHandleSubscriber sends its errors to the
 * injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.Er2ListContract.Model;
import com.welsanex.lepucare.mvp.contract.Er2ListContract.View;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.Er2Record;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

public class Er2ListPresenter extends BasePresenter<Er2ListContract.Model, Er2ListContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    public volatile boolean isRefreshing = false;

    @Inject
    public Er2ListPresenter(Er2ListContract.Model model, Er2ListContract.View rootView) {
        super(model, rootView);
    }

    public void loadEcgIndex(String time, String type) {
        // The user id is read from LoginUtil when the method is called, so the query uses the
        // account logged in at that moment.
        mModel.getEcgIndexData(time, LoginUtil.getUserId(), type).doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<Er2Record>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull RealmResults<Er2Record> er2Records) {
                        if (mRootView != null) {
                            mRootView.er2ListUpdateAdapter(er2Records);
                        }
                    }

                });
    }
}
