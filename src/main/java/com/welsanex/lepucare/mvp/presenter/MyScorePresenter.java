/*
 * Loads the credit list one page at a time for the score screen. requestScoreList picks page 1 for
 * a refresh, or one past the last page that loaded for load-more, and runs the request off the
 * main thread. Only on a successful response does it record the page and hand the whole response
 * to the view together with the load-more flag.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsDetail;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the credit records page by page: a refresh starts again at page 1, load-more asks for the next page.
 */
@ActivityScope
public class MyScorePresenter extends BasePresenter<MyScoreContract.Model, MyScoreContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public MyScorePresenter(MyScoreContract.Model model, MyScoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Last page that loaded successfully. It starts at 1, so a load-more before any refresh asks
     * for page 2.
     */
    private int pageIndex = 1;

    public void requestScoreList(boolean isLoadMore) {
        // Example: with pageIndex 3, load-more asks for page 4 and a refresh asks for page 1. If
        // page 4 fails, pageIndex stays 3 and the next load-more asks for page 4 again.
        int page = isLoadMore ? pageIndex + 1 : 1;
        mModel.getCredits(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BeanCreditsList>, BeanCreditsDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BeanCreditsList>, BeanCreditsDetail> response) {
                        if (response.isSuccess()) {
                            pageIndex = page;
                            mRootView.dataComplete(isLoadMore, response);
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
