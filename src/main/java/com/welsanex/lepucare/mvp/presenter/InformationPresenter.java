/*
 * Presenter that loads a paged list of articles for one column and reports the total count and
 * items to its view. requestInformation either resets the shared page counter to 1 or moves it
 * forward. It then sends the column, a stored refresh time and the page to the model on an IO
 * thread, with the loading indicator shown and hidden around the call. After a successful refresh
 * the stored time is updated; after a failed load-more the counter is moved back.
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
import com.welsanex.lepucare.mvp.contract.InformationContract;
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
public class InformationPresenter extends BasePresenter<InformationContract.Model, InformationContract.View> {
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
     * Only the model and view come through the constructor; the four public fields are set
     * afterwards by the members injector.
     */
    @Inject
    public InformationPresenter(InformationContract.Model model, InformationContract.View rootView) {
        super(model, rootView);
    }
    /**
     * Static accessors that return the presenter's root view typed only as IView; both return the
     * same object.
     */
    public static IView getViewForShow(com.welsanex.lepucare.mvp.presenter.InformationPresenter informationPresenter) {
        return informationPresenter.mRootView;
    }
    public static IView getViewForComplete(com.welsanex.lepucare.mvp.presenter.InformationPresenter informationPresenter) {
        return informationPresenter.mRootView;
    }

    /**
     * Shows the loading indicator only if a view is still attached; the disposable parameter only
     * fits doOnSubscribe.
     */
    private void showLoading7(final io.reactivex.disposables.Disposable disposable) {
        if (mRootView!= null) {
            mRootView.showLoading();
        }
    }

    /**
     * Null-checked because doFinally can fire after the view has gone.
     */
    private void hideLoading7() {
        if (mRootView!= null) {
            mRootView.hideLoading();
        }
    }

    /**
     * page is advanced before the request is built, so a load-more from page 3 asks for page 4. A
     * refresh always asks for page 1. col is passed to the model unchanged.
     */
    public void requestInformation(boolean isLoadMore, int col){
        if (isLoadMore){
            page++;
        }else{
            page = 1;
        }
        // Read from SharedPreferences on every request and sent with it. LifePresenter reads and
        // writes the same "refresh_time" key, so a refresh in either presenter changes the value
        // the other one sends.
        String refreshTime = SPUtils.getInstance().getString("refresh_time");
        // The second subscribeOn runs showLoading7 on the main thread, while the first keeps the
        // model call on IO. doFinally hides the indicator whatever the outcome.
        mModel.getInFormationList(col,refreshTime,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading7(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading7()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new ErrorHandleSubscriber< BaseResponse<List<BeanMyArticle>, BeanMyArticle>>(errorHandler) {
                    // An unsuccessful response changes neither the view nor the stored time, and
                    // page stays at its new value.
                    @Override public void onNext(BaseResponse<List<BeanMyArticle>, BeanMyArticle> listBaseResponse) {


                        if (listBaseResponse.isSuccess()){
                            if (mRootView != null){
                                // DataCount arrives as a string and is parsed to an int total. The
                                // list and the isLoadMore flag let the view decide whether to
                                // replace or append the items.
                                mRootView.loadComplete(Integer.parseInt(listBaseResponse.getResult().getDetailInfo().DataCount),listBaseResponse.getResult().getListInfo(),isLoadMore);
                            }

                            // Only a first-page load updates the stored refresh time; paging
                            // further keeps the earlier time so every page is fetched against the
                            // same reference.
                            if (!isLoadMore){
                                SPUtils.getInstance().put("refresh_time", TimeUtils.date2String(new Date()));
                            }
                        }

                    }
                    // Undoes the increment so the next load-more asks for the same page again; for
                    // example, page 4 fails, the counter returns to 3, and the retry asks for 4.
                    // The handler still receives the error through super.onError.
                    @Override public void onError(Throwable t) {
                        if (isLoadMore){
                            page--;
                        }
                        super.onError(t);
                    }
                });
    }
    /**
     * Base teardown runs first, then the injected references are dropped.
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
