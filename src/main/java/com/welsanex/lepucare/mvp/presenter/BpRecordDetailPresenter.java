/*
 * Loads one article by id through the model and shows it in the view, with a loading indicator
 * around the request. loadArticle runs the model call on the io scheduler, shows loading on the
 * main thread when subscribed and delivers the response on the main thread. It hides loading when
 * the stream ends or is disposed and binds the stream to the view's lifecycle. Stream errors go to
 * the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;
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
public class BpRecordDetailPresenter extends BasePresenter<BpRecordDetailContract.Model, BpRecordDetailContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public BpRecordDetailPresenter(BpRecordDetailContract.Model model, BpRecordDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shows the indicator only when a view is attached.
     */
    private void showLoadingState(Disposable d) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingState() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * An unsuccessful response, or a successful one with null data, leaves the view unchanged;
     * only errors raised by the stream reach the error handler.
     */
    public void loadArticle(String id) {
        LogUtils.i("id",id);
        // The second subscribeOn makes doOnSubscribe run on the main thread so showLoading touches
        // the view there, while the first still moves the model call to io. doFinally hides
        // loading after completion, error or disposal by the lifecycle binding.
        mModel.getArticle(id, 3)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingState(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingState())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ArticleBean>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ArticleBean> articleBeanNewBaseResponse) {
                        // The view is updated only for a successful response carrying a non-null
                        // article while a view is attached.
                        if (articleBeanNewBaseResponse.isSuccess()) {
                            ArticleBean articleBean = articleBeanNewBaseResponse.getData();
                            if (articleBean != null && mRootView != null) {
                                mRootView.initArticleUI(articleBean);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
