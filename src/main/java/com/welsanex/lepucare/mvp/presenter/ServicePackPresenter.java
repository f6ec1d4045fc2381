/*
 * Drives the service pack screen. loadAssets, loadPackages and buyPackage each take an Observable
 * from the contract model and run the request on the io scheduler. Each shows the view's loading
 * indicator on subscribe, hides it when the stream ends, and hands the response data to a view
 * callback on the main thread. All three chains are bound to the view's lifecycle through
 * RxLifecycleUtils and report stream errors to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.ServicePackContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.entity.BasePackage;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：服务包 Presenter
 */
public class ServicePackPresenter extends BasePresenter<ServicePackContract.Model, ServicePackContract.View> {
    /**
     * These four fields are injected after construction, so they are still null inside the
     * constructor. Each request method builds its subscriber from mErrorHandler.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Passes the model and view to BasePresenter, which exposes them as mModel and mRootView for
     * the request methods below.
     */
    @Inject
    public ServicePackPresenter(ServicePackContract.Model model, ServicePackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the asset data and passes it to returnBeanAssets. On a failed response it only logs
     * the code and message, and the view gets no callback.
     */
    public void loadAssets() {
        // The first subscribeOn puts the network call on the io scheduler. The second subscribeOn
        // makes the doOnSubscribe step, and so showLoading, run on the main thread. observeOn then
        // delivers results there too.
        mModel.getAssets()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAssetsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the indicator is hidden
                    // even when the request fails or the lifecycle binding ends the stream.
                    hideAssetsLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanAssets>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanAssets> newBaseResponse) {
                        // Success here is the response's own isSuccess flag. Errors raised by the
                        // stream itself skip onNext and go to ErrorHandleSubscriber's onError.
                        if (newBaseResponse.isSuccess()) {
                            LogUtils.i("AI次数成功");
                            if (null != mRootView) {
                                mRootView.returnBeanAssets(newBaseResponse.getData());
                            }
                        }else {
                            LogUtils.i("AI次数失败:"+newBaseResponse.getCode()+" "+newBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the package list. Both a failed response and a stream error call the view's Error
     * callback, so the view hears of a failure in either path.
     */
    public void loadPackages() {
        mModel.packageQuery()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showPackageLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->hidePackageLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<BasePackage>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull NewBaseResponse<List<BasePackage>> newBaseResponse) {
                        if (newBaseResponse.isSuccess()) {
                            List<BasePackage> packageList = newBaseResponse.getData();
                            // A successful response may carry null data.
                            LogUtils.i("请求成功:"+packageList);
                            if (null != mRootView) {
                                mRootView.refreshpPckage(packageList);
                            }
                        }else {
                            if (null != mRootView) {
                                mRootView.Error();
                            }
                            LogUtils.i("请求失败:"+newBaseResponse.getData()+" "+newBaseResponse.getMessage());
                        }
                    }

                    // super.onError runs first so mErrorHandler handles the throwable before the
                    // view is told.
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        if (null != mRootView) {
                            mRootView.Error();
                        }
                    }
                });
    }


    /**
     * Submits a purchase for the given package. Only a successful response reaches refreshpBuy; a
     * failed one produces no view call.
     */
    public void buyPackage(BasePackage basePackage) {
        mModel.packageBuy(basePackage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBuyLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBuyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanBuyVip>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanBuyVip> newBaseResponse) {
                        if (newBaseResponse.isSuccess() && null != mRootView) {
                            mRootView.refreshpBuy(newBaseResponse.getData());
                        }

                    }
                });
    }

    private void showAssetsLoading(Disposable disposable) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
    }

    private void hideAssetsLoading() {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
    }

    private void showPackageLoading(Disposable disposable) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
    }

    private void hidePackageLoading() {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
    }

    private void showBuyLoading(Disposable disposable) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
    }

    private void hideBuyLoading() {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
    }

    /**
     * Base teardown runs first, then the injected references are cleared so the presenter no
     * longer holds the Application or AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
