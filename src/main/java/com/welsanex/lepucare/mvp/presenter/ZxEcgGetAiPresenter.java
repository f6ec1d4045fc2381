/*
 * Drives the ECG AI analysis screen through two model calls. requestAiAnalysis sends a user id for
 * analysis and routes the reply by its result code. loadEcgList fetches one page of the logged-in
 * user's ECG records as Realm results and passes them to the view. Both streams show the view's
 * loading indicator on subscribe, hide it in doFinally, deliver on the main thread and are bound
 * to the view's lifecycle. Errors go to the injected RxErrorHandler; the injected fields are set
 * after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 心电AI分析Presenter
 */
@ActivityScope
public class ZxEcgGetAiPresenter extends BasePresenter<ZxEcgGetAiContract.Model, ZxEcgGetAiContract.View> {

    /**
     * Filled by field injection after construction and passed to both ErrorHandleSubscriber
     * instances, so both requests depend on injection having run.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    // ========== 基础方法开始 ==========

    @Inject
    public ZxEcgGetAiPresenter(ZxEcgGetAiContract.Model model, ZxEcgGetAiContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Nulling after the base cleanup drops the presenter's hold on these shared objects once
        // the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    // ===== 辅助方法 =====

    private void showLoadingForAnalysis(Disposable d) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideLoadingForAnalysis() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showLoadingForEcgList(Disposable d) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideLoadingForEcgList() {
        if (mRootView != null) mRootView.hideLoading();
    }
    // ========== 基础方法结束 ==========

    /**
     * 发起AI心电分析
     */
    public void requestAiAnalysis(String userId) {
        // The network call is subscribed on Schedulers.io(); the later subscribeOn(mainThread)
        // moves only the loading callback onto the main thread.
        mModel.analysisEcg(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoadingForAnalysis(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAnalysis())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanBuyVip>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanBuyVip> response) {
                        // 先 hide，再按 code 决定后续逻辑
                        if (mRootView != null) mRootView.hideLoading();
                        // Code 1 hands the data to the view, and code 556 reports an error to the
                        // view. Any other code makes no further view call, so only the loading
                        // indicator is hidden.
                        if (response.getCode() == 1) {
                            if (mRootView != null) mRootView.returnAnalysisEcg(response.getData());
                        } else if (response.getCode() == 556) {
                            if (mRootView != null) mRootView.sendAiProAnalyseError();
                        }
                    }
                });
    }

    /**
     * 获取心电列表
     */
    public void loadEcgList(String page_num, String page_size) {
        // The user id comes from LoginUtil, not from a parameter, and page_num and page_size pass
        // through unchanged as strings. The only subscribeOn in this chain is the main thread, so
        // the subscription to the model's observable happens on the main thread.
        mModel.getEcgList(LoginUtil.getUserId(), page_num, page_size)
                .doOnSubscribe(d -> showLoadingForEcgList(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForEcgList())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<ZxRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(RealmResults<ZxRecord> list) {
                        if (mRootView != null) mRootView.getEcgListSuccess(list);
                    }
                });
    }

}
