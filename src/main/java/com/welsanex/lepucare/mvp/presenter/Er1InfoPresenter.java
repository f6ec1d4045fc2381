/*
 * Sends the given DeviceInfo to the model for a firmware check and opens the upgrade flow on the
 * view only when the server reports that an upgrade is needed; no loading indicator is shown. The
 * request runs on io, answers on the main thread, is tied to the view's lifecycle and reports
 * errors through the injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.DeviceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the Er1Info screen: checks the ER1 firmware against the server and hands an
 * available upgrade to the view.
 */
@ActivityScope
public class Er1InfoPresenter extends BasePresenter<Er1InfoContract.Model, Er1InfoContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public Er1InfoPresenter(Er1InfoContract.Model model, Er1InfoContract.View rootView) {
        super(model, rootView);
    }

    public void firmwareUpgradeVerification(DeviceInfo deviceInfo) {
        mModel.firmwareUpgradeVerification(deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Er1UpdateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Er1UpdateBean> response) {
                        Er1UpdateBean bean = response.getData();
                        // All three conditions must hold: a successful response, non-null data and
                        // needUpgrade() returning true; any other case, such as a success that
                        // carries no bean, leaves the view untouched.
                        if (response.isSuccess() && bean != null && bean.needUpgrade()) {
                            // The same DeviceInfo that was passed to firmwareUpgradeVerification
                            // is handed back with the bean, so the view gets both the upgrade data
                            // and the device it applies to.
                            mRootView.gotoUpgradeEr1(bean, deviceInfo);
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
