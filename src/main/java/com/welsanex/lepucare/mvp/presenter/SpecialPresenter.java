/*
 * Loads an article list one page at a time, and also loads the data for the discovery screen.
 * updatePageIndex keeps the current page in pageIndex, requests that page with the stored refresh
 * time, and passes the total count and the list to loadComplete. loadDiscoverData fetches once and
 * passes the result to refresh, showing and hiding the loading view around the request. Both
 * streams are bound to the view's lifecycle and report errors through mErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpecialPresenter extends BasePresenter<SpecialContract.Model, SpecialContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * The page number is kept between calls. It starts at 1 and changes only inside
     * updatePageIndex.
     */
    public int pageIndex=1;

    @Inject
    public SpecialPresenter(SpecialContract.Model model, SpecialContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 刷新列表、加载更多时更新pageIndex
     * @param isRefresh 为 true 时页码加一，否则重置为 1
     */
    public void updatePageIndex(boolean isRefresh,int direction){
        if(isRefresh){
            pageIndex++;
        }else{
            pageIndex=1;
        }
        // The callers pass the column (acid) and wait for that page in loadComplete.
        String refreshTime = SPUtils.getInstance().getString("refresh_time");
        // The request uses the page index after it has been changed, so a first call with
        // isRefresh true asks for page 2. The refresh time comes from the default SPUtils store
        // under the key refresh_time.
        mModel.getArticleList(direction, refreshTime, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BeanMyArticle>, BeanMyArticle>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BeanMyArticle>, BeanMyArticle> response) {
                        // A response that reports failure is ignored, and the view gets no
                        // loadComplete call for it. DataCount arrives as a string and is parsed to
                        // an int.
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.loadComplete(Integer.parseInt(response.getResult().getDetailInfo().DataCount),
                                    response.getResult().getListInfo(), isRefresh);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Undoes the increment so the failed page is requested again on the next
                        // call. A reset to 1 needs no undo.
                        if (isRefresh) {
                            pageIndex--;
                        }
                        super.onError(t);
                    }
                });
    }

    public void loadDiscoverData() {
        mModel.getDiscoverData().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { this.showLoadingView(disposable);})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.hideLoadingView();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, BeanDiscoveryList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, BeanDiscoveryList> specialBeanBaseResponse) {
                        Log.wtf("banner",specialBeanBaseResponse.getResult().toString());
                        if(mRootView != null){

                           // The success flag is passed along with the detail info, so the view
                           // decides what to show when the request failed.
                           mRootView.refresh(specialBeanBaseResponse.isSuccess(), specialBeanBaseResponse.getResult().getDetailInfo());
                        }

                    }
                });
    }




    private void showLoadingView(Disposable disposable){
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingView(){
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }







    /**
     * Clears the injected references after the base teardown. pageIndex is left as it was.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
