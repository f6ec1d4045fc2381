/*
 * Presenter that loads a paged list of articles for one column and reports the total count and
 * items to its view. requestLife resets or advances the shared page counter and sends the column,
 * a stored refresh time and the page to the model on an IO thread. The loading indicator is shown
 * on subscribe and hidden when the stream ends. A successful refresh saves the current time; a
 * failed load-more moves the counter back.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.LifeContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LifePresenter extends BasePresenter<LifeContract.Model, LifeContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    // page of the list to request; reset to 1 on refresh
    public int page = 1;

    /**
     * Only the model and view come through the constructor; the four public fields are filled
     * afterwards by the members injector.
     */
    @Inject
    public LifePresenter(LifeContract.Model model, LifeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Static accessors that return the presenter's root view typed as IView; both return the same
     * object.
     */
    public static IView getViewForShow(com.welsanex.lepucare.mvp.presenter.LifePresenter lifePresenter) {
        return lifePresenter.mRootView;
    }

    public static IView getViewForComplete(com.welsanex.lepucare.mvp.presenter.LifePresenter lifePresenter) {
        return lifePresenter.mRootView;
    }

    /**
     * Shows the indicator only while a view is attached; the disposable parameter only fits
     * doOnSubscribe.
     */
    private void showLoading8(final io.reactivex.disposables.Disposable disposable) {
        if (mRootView!= null) {
            mRootView.showLoading();
        }
    }

    /**
     * Null-checked because doFinally may run after the view has been detached.
     */
    private void hideLoading8() {
        if (mRootView!= null) {
            mRootView.hideLoading();
        }
    }

    /**
     * The counter moves before the request, so a load-more from page 2 fetches page 3, while a
     * refresh always fetches page 1. col goes to the model unchanged.
     */
    public void requestLife(boolean isLoadMore,int col){
        if (isLoadMore){
            page++;
        }else{
            page = 1;
        }
        // The same "refresh_time" preference that InformationPresenter uses, read fresh for each
        // request, so a refresh on either screen changes what both send.
        String refreshTime = SPUtils.getInstance().getString("refresh_time");
        // The first subscribeOn runs the model call on IO. The later one moves showLoading8 onto
        // the main thread. doFinally hides the indicator on success, error or disposal.
        mModel.getLifeList(col,refreshTime,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading8(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading8()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new ErrorHandleSubscriber< BaseResponse<List<BeanMyArticle>, BeanMyArticle>>(errorHandler) {
                    // An unsuccessful response leaves the view, the stored time and the advanced
                    // page counter unchanged.
                    @Override
                    public void onNext(BaseResponse<List<BeanMyArticle>, BeanMyArticle> listBaseResponse) {


                        if (listBaseResponse.isSuccess()){
                            if (mRootView != null){
                                // DataCount is a string parsed to the int total. isLoadMore tells
                                // the view whether to append the list or replace its items.
                                mRootView.loadComplete(Integer.parseInt(listBaseResponse.getResult().getDetailInfo().DataCount),listBaseResponse.getResult().getListInfo(),isLoadMore);
                            }

                            // Only page-1 loads refresh the stored time, so later pages are
                            // requested against the time of the last refresh.
                            if (!isLoadMore){
                                SPUtils.getInstance().put("refresh_time", TimeUtils.date2String(new Date()));
                            }
                        }

                    }
                    // Rolls back the increment so a retry asks for the same page; for example,
                    // page 3 fails, the counter goes back to 2, and the next load-more asks for 3
                    // again. The error still reaches the handler through super.onError.
                    @Override public void onError(Throwable t) {
                        if (isLoadMore){
                            page--;
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Base teardown runs before the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
