/*
 * Drives a risk review screen with two network calls. loadBpQuestionnaire fetches a list of
 * questions and passes it to returnQuestionnaire, and submitBlood2 sends a map of answers and
 * passes the reply data to returnBlood. Both run the model call on an io thread, show a loading
 * indicator on subscribe, switch to the main thread for results and hide the indicator in
 * doFinally. A response whose isSuccess is false sends nothing to the view, and thrown errors go
 * to mErrorHandler. The injected fields are set after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RiskReViewPresenter extends BasePresenter<RiskReviewContract.Model, RiskReviewContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    @Inject
    public RiskReViewPresenter(RiskReviewContract.Model model, RiskReviewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Called from doOnSubscribe, which the later subscribeOn(mainThread) places on the main
     * thread. It takes the disposable so that it fits as the doOnSubscribe consumer.
     */
    private void showQuestionnaireLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideQuestionnaireLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    private void showBloodLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideBloodLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    /**
     * When a response arrives, the indicator is hidden twice: once in onNext before the success
     * check, and again in doFinally when the stream ends.
     */
    public void loadBpQuestionnaire() {
        mModel.getBpQuestionnaire().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showQuestionnaireLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideQuestionnaireLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<RiskQuestionResponse>>>(mErrorHandler) {

                    @Override
                    public void onNext(NewBaseResponse<List<RiskQuestionResponse>> response) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        // Only a successful response sends data to the view. On failure the view
                        // keeps its current content, and the indicator has already been hidden.
                        if (response.isSuccess()) {
                            if (mRootView != null)
                                mRootView.returnQuestionnaire(response.getData());
                        }
                    }

                });
    }


    /**
     * The map goes to the model unchanged. Unlike loadBpQuestionnaire, onNext here does not hide
     * the indicator itself and leaves that to doFinally alone.
     */
    public void submitBlood2(Map<Integer, String> map) {
        mModel.submitBlood(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBloodLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBloodLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        // The data is typed as Object, so it is forwarded to returnBlood without
                        // any conversion.
                        if (response.isSuccess()) {
                            if (mRootView != null)
                                mRootView.returnBlood(response.getData());
                        }
                    }

                });
    }
}
