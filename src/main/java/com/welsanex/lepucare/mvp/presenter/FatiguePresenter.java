/*
 * Loads the fatigue list from the model and shows it in the view, with a loading indicator around
 * the request. loadFatigue runs the model call on an IO thread and retries once on failure. It
 * shows loading on subscribe and hides it when the stream ends. The stream is tied to the view
 * lifecycle, and errors are routed to the injected RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.mvp.contract.FatigueContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FatiguePresenter extends BasePresenter<FatigueContract.Model, FatigueContract.View> {
    /**
     * Injected after construction and cleared in onDestroy; mErrorHandler must be set before
     * loadFatigue runs, because the subscriber is built with it.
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
    public FatiguePresenter(FatigueContract.Model model, FatigueContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载疲劳度数据
     */
    public void loadFatigue() {
        // The first subscribeOn is nearest the source, so getFatigue runs on the IO scheduler; the
        // later subscribeOn moves only the doOnSubscribe step onto the main thread. With
        // RetryWithDelay(1, 2), a first failure causes one resubscription after the delay, and a
        // second failure goes to the error handler.
        mModel.getFatigue()
                .subscribeOn(Schedulers.io())//在工作线程执行
                .retryWhen(new RetryWithDelay(1, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This step sits below retryWhen, so it runs once per loadFatigue call, and a
                    // retried request does not show the loading view again.
                    @Override
                    public void accept(Disposable disposable) {
                        if (mRootView != null) {
                            mRootView.showLoading();//显示加载进度
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally fires after completion, after a final error, or when the lifecycle
                    // binding disposes the stream, so the loading view is hidden in each case.
                    @Override
                    public void run() {
                        if (mRootView != null) {
                            mRootView.hideLoading();//隐藏加载进度
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BeanFatigue>>(mErrorHandler) {
                    // Errors never arrive here, because ErrorHandleSubscriber passes them to
                    // mErrorHandler; the list is handed to the view as received.
                    @Override
                    public void onNext(List<BeanFatigue> fatigueListBeans) {
                        if (mRootView != null) {
                            mRootView.refreshView(fatigueListBeans);//刷新疲劳度列表视图
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped, so the helpers are
        // still available during it.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
