/*
 * Drives the service package purchase screen. getComboList loads the package list into the view.
 * createOrder sends the chosen package to the server; on success it passes the returned OrderID to
 * getArguments, which requests the payment parameters and hands them to sendWXPay to open the
 * payment screen through ARouter. queryPelmenexOrder is a separate entry point that reports a
 * payment result to the view. Every request uses the same pipeline: the network work runs on the
 * io scheduler, loading is shown on subscribe and hidden in doFinally, results arrive on the main
 * thread, the request is tied to the view lifecycle, and errors go to mErrorHandler. Responses
 * that are not successful are only logged.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;
import com.welsanex.lepucare.mvp.model.entity.ResultResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServiceGetPresenter extends BasePresenter<ServiceGetContract.Model, ServiceGetContract.View> {
    /**
     * Set by ServiceGetPresenter_MembersInjector after construction, so these fields are still
     * null inside the constructor.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public ServiceGetPresenter(ServiceGetContract.Model model, ServiceGetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, and then the injected references are dropped, so the destroyed
     * presenter no longer holds the Application or AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getComboList() {
        // The first subscribeOn, nearest the source, puts the request on the io scheduler. The
        // later subscribeOn(mainThread) only affects doOnSubscribe, so showLoading touches the
        // view on the main thread.
        mModel.getComboList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showComboListLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideComboListLoading)//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BeanCombo>, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BeanCombo>, Object> response) {
                        if (response.isSuccess()) {
                            ResultResponse<List<BeanCombo>, Object> bean = response.getResult();
                            List<BeanCombo> list = bean.getListInfo();
                            LogUtils.i("请求成功:" + list.toString());
                            mRootView.refreshCombo(list);
                        } else {
                            LogUtils.i("请求失败:" + response.getResult().getStatus() + " " + response.getResult().getMessage());
                        }
                    }
                });
    }

    /**
     * Method reference for doOnSubscribe. The Disposable parameter exists only to match the
     * Consumer signature.
     */
    private void showComboListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示loading
    }

    private void hideComboListLoading() throws Exception {
        mRootView.hideLoading();//隐藏loading
    }

    /**
     * 根据选择的套餐生成支付订单信息
     */
    public void createOrder(BeanCombo index) {
        // First step of the purchase chain. The same BeanCombo is passed on to getArguments
        // together with the server's OrderID, so the payment request refers to both the package
        // and the order.
        mModel.createOrder(index)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showCreateOrderLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCreateOrderLoading)//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, OrderBean> response) {
                        if (response.isSuccess()) {
                            OrderBean bean = response.getResult().getDetailInfo();
                            LogUtils.i("请求成功:" + bean.OrderID);
                            // The next request starts from inside onNext on the main thread, and
                            // only after a successful response; a failure ends the chain here.
                            getArguments(index, bean.OrderID);
                        } else {
                            LogUtils.i("请求失败:" + response.getResult().getStatus() + " " + response.getResult().getMessage());
                        }
                    }
                });
    }

    private void showCreateOrderLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCreateOrderLoading() throws Exception {
        mRootView.hideLoading();//隐藏loading
    }

    /**
     *  生成微信支付订单
     */
    public void getArguments(BeanCombo index, String orderID) {
        // Public, so it can also be called with a known order ID without going through
        // createOrder. On success the parameters go straight to sendWXPay.
        mModel.getPelmenexPayArguments(index, orderID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showArgumentsLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideArgumentsLoading)//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, BeanWxPay>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, BeanWxPay> response) {
                        if (response.isSuccess()) {
                            BeanWxPay bean = response.getResult().getDetailInfo();
                            LogUtils.i("请求成功:" + bean);
                            sendWXPay(bean);
                        } else {
                            LogUtils.i("请求失败:" + response.getResult().getStatus() + " " + response.getResult().getMessage());
                        }
                    }
                });

    }

    /**
     *  调用微信支付
     */
    private void sendWXPay(BeanWxPay index){
        LogUtils.i("请求支付");
        // The topmost activity, not the view, is the starting point for navigation. ARouter's
        // navigation(activity, requestCode) starts the target for a result, so request code 100
        // comes back to that activity.
        Activity activity = ActivityUtils.getTopActivity();
        Postcard build = ARouter.getInstance().build("/app/WXPayEntryActivity");
        // The payment parameters travel as a Parcelable extra under the key "bean", so the
        // receiving screen must read that key.
        build.withParcelable("bean", index);
        build.navigation(activity, 100);
    }

    private void showArgumentsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideArgumentsLoading() throws Exception {
        mRootView.hideLoading();//隐藏loading
    }

    /**
     *  请求支付后 根据支付信息进行查询
     */
    public void queryPelmenexOrder(BeanWxPay index) {
        // Only a successful response reaches payComplete. A failed one is only logged, so the view
        // gets no result callback and only sees loading hidden.
        mModel.queryPelmenexOrder(index)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showQueryOrderLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideQueryOrderLoading)//隐藏loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, BeanPayResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, BeanPayResult> response) {
                        if (response.isSuccess()) {
                            BeanPayResult bean = response.getResult().getDetailInfo();
                            LogUtils.i("请求成功:" + bean);
                            mRootView.payComplete(bean);
                        } else {
                            LogUtils.i("请求失败:" + response.getResult().getStatus() + " " + response.getResult().getMessage());
                        }
                    }
                });
    }

    private void showQueryOrderLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideQueryOrderLoading() throws Exception {
        mRootView.hideLoading();//隐藏loading
    }
}
