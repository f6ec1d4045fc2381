/*
 * Backs a detail screen with two model calls. loadArticle fetches an article, always passing 2 as
 * the second argument, and hands non-null data to initArticleUI. updateRemark3 sends new remark
 * text for a record and reports success or failure to the view. Both calls show the view's loading
 * state when subscribed, hide it when the stream ends, send errors to the injected RxErrorHandler
 * and are bound to the view's lifecycle. onDestroy clears the injected fields after the base
 * teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class Pc60fwOxyDetailPresenter extends BasePresenter<Pc60fwOxyDetailContract.Model, Pc60fwOxyDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public Pc60fwOxyDetailPresenter(Pc60fwOxyDetailContract.Model model, Pc60fwOxyDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取文章详情
     */
    public void loadArticle(String whichArticles) {
        // Requires mModel to be set, since it is dereferenced without a check.
        mModel.getArticle(whichArticles, 2)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onArticleSubscribe(disposable))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onArticleFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ArticleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ArticleBean> response) {
                        // A response whose isSuccess() is false, or whose data is null, leaves the
                        // view unchanged apart from the loading indicator.
                        if (response.isSuccess()) {
                            ArticleBean article = response.getData();
                            if (article != null)
                                if (mRootView != null)
                                    mRootView.initArticleUI(article);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Paired with onArticleFinally, which doFinally runs on completion, error or disposal.
     */
    private void onArticleSubscribe(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void onArticleFinally() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    /**
     * Runs the base teardown first, then drops the four injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 修改 remark
     */
    public void updateRemark3(String recordId, String remarkContent) {
        // Requires mModel to be set. The remark text is captured by the subscriber and echoed to
        // updateRemarkSuccess, so the view gets exactly what was sent, not a value read from the
        // response.
        mModel.updateRemark(recordId, remarkContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRemarkSubscribe(disposable))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onRemarkFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        // A non-success response calls neither updateRemarkSuccess nor
                        // updateRemarkFailed; only a thrown error reaches the failure callback.
                        if (response.isSuccess()) {
                            LogUtils.i("修改备注成功", remarkContent);
                            if (mRootView != null)
                                mRootView.updateRemarkSuccess(remarkContent);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        // super.onError runs first, so the RxErrorHandler sees the error before
                        // the view is told.
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.updateRemarkFailed();
                    }
                });

    }


    /**
     * Paired with onRemarkFinally, so the indicator is hidden again whichever way the stream ends.
     */
    private void onRemarkSubscribe(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void onRemarkFinally() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

}
