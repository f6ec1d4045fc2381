/*
 * Loads the weekly blood-pressure grade, the weekly details and the appraisal for one screen, and
 * passes each result to the view. All three methods share one shape. The model call is subscribed
 * on io, and the view's loader is shown on the main thread at subscribe and hidden in doFinally.
 * Results are delivered on the main thread, and the view is called only when the response reports
 * success and the view is still attached. The four injected fields are filled by
 * BpmManagePresenter_MembersInjector and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmManageRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BpmManagePresenter extends BasePresenter<BpmManageContract.Model, BpmManageContract.View>{
    /**
     * Passed to each ErrorHandleSubscriber when a load is called, so it must be injected before
     * the first call.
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
    public BpmManagePresenter(BpmManageContract.Model model, BpmManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All three show/hide pairs drive the same showLoading and hideLoading of the view.
     */
    private void showGradeLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideGradeLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showWeekLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideWeekLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showAppraisalLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideAppraisalLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }


    /**
     * Runs the base cleanup first and then drops the injected references. A load started after
     * this would build its subscriber with a null handler, so no load may follow onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadWeekBpGrade(){
        // The first subscribeOn(io) is nearest the source and decides where the model call is
        // subscribed. The second one, below doOnSubscribe, only moves showGradeLoading onto the
        // main thread.
        mModel.getWeekBpGrade().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showGradeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideGradeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<WeekBpGradeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<WeekBpGradeBean> baseGradeBean) {

                        // A response with isSuccess false gives the view no callback, while
                        // doFinally still hides the loader.
                        if (baseGradeBean.isSuccess()){
                            if (mRootView!= null){
                                mRootView.returnWeekBpGrade(baseGradeBean.getData());
                            }
                        }
                    }
                });
    }

    public void loadWeekDetails(){
        // Same chain as loadWeekBpGrade; only the model call, the loader pair and the view
        // callback differ.
        mModel.getWeekDetails().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showWeekLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideWeekLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BpmManageRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BpmManageRecord> bpmManageRecordBase) {

                        if (bpmManageRecordBase.isSuccess()){
                            if (mRootView!= null){
                                mRootView.bpWeekDetails(bpmManageRecordBase.getData());
                            }
                        }
                    }
                });
    }

    // 获取血压点评
    public void loadBpAppraisal() {
        // Behaves like loadBpAppraisal in BpmListPresenter: same model call, same loader handling
        // and the same success check before bpAppraisalResult.
        mModel.getbBpAppraisalResult().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAppraisalLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAppraisalLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BaseBpAppraisal>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BaseBpAppraisal> bpAppraisal) {
                        if (bpAppraisal.isSuccess()) {
                            if (mRootView != null)
                                mRootView.bpAppraisalResult(bpAppraisal.getData());
                        }
                    }
                });
    }
}
