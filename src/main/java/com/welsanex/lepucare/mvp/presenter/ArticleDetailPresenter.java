/*
 * Presenter for an article detail screen. loadArticleDetail asks the model for the detail tied to
 * a token and shows a loading indicator while the request is pending. It then passes the success
 * flag and the detail info to the view. Errors go to the injected RxErrorHandler, the subscription
 * follows the view's lifecycle, and onDestroy clears the injected fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ArticleDetailPresenter extends BasePresenter<ArticleDetailContract.Model, ArticleDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public ArticleDetailPresenter(ArticleDetailContract.Model model, ArticleDetailContract.View rootView) {
        super(model, rootView);
    }

    public void loadArticleDetail(String user_token){
        // The request runs on Schedulers.io(), the subscribeOn nearest the source. The later
        // subscribeOn(main) makes showLoading in doOnSubscribe run on the main thread.
        mModel.getArticleDetail(user_token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, BeanMyArticle>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, BeanMyArticle> objectBaseResponse) {
                        if(mRootView!=null){
                            // The view gets the success flag together with the detail, so the view
                            // decides what to show when isSuccess is false.
                            mRootView.loadComplete(objectBaseResponse.isSuccess(),objectBaseResponse.getResult().getDetailInfo());
                        }
                    }
                });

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
