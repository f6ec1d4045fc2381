/*
 * Runs the network calls behind a WeChat and phone login screen. getWechatAuth trades an
 * authorisation code for a token and openid, builds the userinfo URL from them and chains into
 * fetchUserInfo, which hands the profile to the LingyuWeChat callback. loginByPhone saves the
 * logged-in user, then loadDevicesAndLogin syncs the device list and reports onLoginSuccess to the
 * view. Each request subscribes on an io thread, shows the view's loading state from the main
 * thread and hides it in doFinally. All of them except loadDevicesAndLogin are also bound to the
 * view's lifecycle.
 */
package com.welsanex.lepucare.wxapi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.wxapi.LingyuWeChat;
import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;
import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXAuth;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.user.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class WXEntryPresenter extends BasePresenter<WXEntryContract.Model, WXEntryContract.View> {

    /**
     * Receives the errors of each ErrorHandleSubscriber below; loadDevicesAndLogin uses a plain
     * Observer and so does not route through it. Set to null in onDestroy.
     */
    @Inject
    public RxErrorHandler mErrorHandler;

    /**
     * Supplies the login loading text and the context passed to saveLoginUser.
     */
    @Inject
    public Application mApplication;

    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public AppManager mAppManager;

    /**
     * The model and view passed here reach this class as mModel and mRootView through
     * BasePresenter; the four fields above are filled separately after construction.
     */
    @Inject
    public WXEntryPresenter(WXEntryContract.Model model, WXEntryContract.View rootView) {
        super(model, rootView);
    }
    private void hideAuthLoading() {
        mRootView.hideLoading();
    }

    /**
     * The auth step has no view callback of its own: success moves straight on to fetchUserInfo,
     * while failures go to mErrorHandler and only the loading state is cleared.
     */
    public void getWechatAuth(String code) {
        // The first subscribeOn puts the request on an io thread; the later
        // subscribeOn(mainThread) only decides where the subscribe call, and so doOnSubscribe and
        // the loading state, runs, and observeOn brings results back to the main thread.
        mModel.getAuth(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showAuthLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideAuthLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BeanWXAuth>(mErrorHandler) {
                    @Override
                    public void onNext(BeanWXAuth response) {
                        // The host comes from the system property lepucare.wechat when set,
                        // otherwise the built-in default, and token and openid are appended as
                        // given: for token T and openid O the path is
                        // /sns/userinfo?access_token=T&openid=O&lang=zh_CN.
                        String url = System.getProperty("lepucare.wechat", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" +
                                response.getAccess_token() + "&openid=" + response.getOpenid() + "&lang=zh_CN";
                        fetchUserInfo(url);
                    }
                });
    }

    public void resetState(){

    }

    /** A WeChat share went through; its result already reaches the share screen as an event. */
    public void onShareSuccess() {
        LogUtils.i("WeChat share success");
    }

    /**
     * Can also be called directly with a full userinfo URL; the response is logged before any
     * check.
     */
    public final void fetchUserInfo(String url) {
        mModel.getUserInfo(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showUserInfoLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUserInfoLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BeanWXUserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(BeanWXUserInfo beanWXUserInfo) {
                        LogUtils.i("WeChatUserInfo:"+beanWXUserInfo);
                        // An empty or null unionid is taken as a cancelled login: a short toast is
                        // shown and the callback is not called.
                        if (TextUtils.isEmpty(beanWXUserInfo.getUnionid())){
                            ToastHelper.showShortText("登录取消");
                            return;
                        }
                        // Passes the profile to whatever callback the LingyuWeChat singleton holds
                        // at this moment.
                        LingyuWeChat.getInstance().getCallback().onUserInfo(beanWXUserInfo);
                    }
                });
    }

    private void showUserInfoLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    private void hideUserInfoLoading() {
        mRootView.hideLoading();
    }

    private void showAuthLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    /**
     * Only a response with isSuccess true moves on; an unsuccessful response just hides the
     * loading state, and transport errors go to mErrorHandler.
     */
    public void loginByPhone(BeanLoginInfo loginInfo){
        mModel.phoneLogin(loginInfo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoginLoading).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoginLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<LoginBean> response) {
                        if(response.isSuccess()){
                            LoginBean loginBean = response.getData();
                            // The user is saved together with the login type from the request
                            // before the device fetch starts; the user passed on is whatever
                            // LoginUtil.getUser returns once this save has run.
                            DataIsolationManager.INSTANCE.saveLoginUser(loginBean,mApplication,loginInfo.getLoginType());
                            loadDevicesAndLogin(LoginUtil.getUser());
                        }
                    }

                });

    }

    private void showLoginLoading(Disposable disposable) {
        // Unlike the other loading helpers, this one shows the start_login string as its message.
        mRootView.showLoading(mApplication.getString(R.string.start_login));
    }

    private void hideLoginLoading() {
        mRootView.hideLoading();
    }

    /**
     * 登录完成后，加载设备列表
     */
    public void loadDevicesAndLogin(User user) {
        // The body is the JSON {"size":50}; the same string goes to PasmUtil.buildSignedParams and
        // to RequestBody.create, so the signed params and the sent body must keep being built from
        // one string.
        JSONObject object = new JSONObject();
        object.put("size", 50);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(object.toString(), JSON);
        // The service comes from the app component rather than mModel, and the chain has no
        // lifecycle binding or error handler, so the call is not disposed with the view.
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager().obtainRetrofitService(CommonService.class)
                .getDevice(PasmUtil.buildSignedParams(object.toString()), body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDeviceLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeviceLoading)
                .subscribe(new Observer<NewBaseResponse<DeviceListResponse>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull NewBaseResponse<DeviceListResponse> response) {
                        if(response.isSuccess()){
                            BindDeviceUtils.syncDevicesFromServer(response.getData().getRecords());
                        }
                        // onLoginSuccess is reached whether the response reports success or not;
                        // an unsuccessful response only skips the device sync.
                        mRootView.onLoginSuccess(user);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed device request also completes the login, so the device list
                        // never blocks sign-in.
                        mRootView.onLoginSuccess(user);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void showDeviceLoading(Disposable disposable) {
    }

    private void hideDeviceLoading() {
    }

    public void sendVerificationCode(String phone) {
        mModel.sendSms(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSmsLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSmsLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<String> response) {
                        // The view gets the server's success flag; on a transport error it gets no
                        // call and the error goes to mErrorHandler.
                        mRootView.getVeriSuccess(response.isSuccess());
                    }
                });
    }

    private void showSmsLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    private void hideSmsLoading() {
        mRootView.hideLoading();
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
