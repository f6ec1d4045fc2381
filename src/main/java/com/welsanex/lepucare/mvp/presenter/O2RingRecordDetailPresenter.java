/*
 * Loads an article for a ring record detail screen and updates a record's remark. Both requests
 * run on the io scheduler and deliver on the main thread, with loading shown on subscribe and
 * hidden in doFinally. The view gets initArticleUI, updateRemarkSuccess or updateRemarkFailed, and
 * each view call first checks that mRootView is not null. onDestroy nulls the injected
 * collaborators.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class O2RingRecordDetailPresenter extends BasePresenter<O2RingRecordDetailContract.Model, O2RingRecordDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public O2RingRecordDetailPresenter(O2RingRecordDetailContract.Model model, O2RingRecordDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The detail and remark helpers call the same showLoading and hideLoading on the view, so the
     * view cannot tell which request owns the indicator.
     */
    private void showDetailLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideDetailLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    private void showRemarkLoading(Disposable disposable) {
        if (mRootView != null)
            mRootView.showLoading();
    }

    private void hideRemarkLoading() {
        if (mRootView != null)
            mRootView.hideLoading();
    }

    /**
     * Logs the id, then requests the article with bleId and a fixed second argument of 2.
     */
    public void loadArticle(String bleId) {
        LogUtils.i("id", bleId);
        mModel.getArticle(bleId, 2).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> {
                    showDetailLoading(disposable);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideDetailLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ArticleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ArticleBean> articleBeanNewBaseResponse) {
                        // initArticleUI runs only if the response succeeded, its data is non-null
                        // and the view is attached; in every other case the indicator simply goes
                        // away.
                        if (articleBeanNewBaseResponse.isSuccess()) {
                            ArticleBean articleBean = articleBeanNewBaseResponse.getData();
                            if (articleBean != null) {
                                if (mRootView != null) {
                                    mRootView.initArticleUI(articleBean);
                                }
                            }
                        }

                    }

                    // The override only calls super, so the error goes to mErrorHandler and the
                    // view gets no article-specific callback.
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown, so they read as null from here on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Sends the record string and the new remark s to the model; on success the same s is handed
     * back to the view.
     */
    public void updateRemark2(String oxRecordBean, String s) {
        mModel.updateRemark(oxRecordBean, s).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> {
                    showRemarkLoading(disposable);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideRemarkLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> responseNewBaseResponse) {
                        // A response whose isSuccess is false calls neither updateRemarkSuccess
                        // nor updateRemarkFailed; the view gets only the hidden indicator.
                        if (responseNewBaseResponse.isSuccess()) {
                            LogUtils.i("修改备注成功", s);
                            if (mRootView != null) {
                                mRootView.updateRemarkSuccess(s);
                            }
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                        // The error handler runs first through super, and updateRemarkFailed
                        // follows only if the view is still attached.
                        if (mRootView != null) {
                            mRootView.updateRemarkFailed();
                        }
                    }
                });
    }

}
