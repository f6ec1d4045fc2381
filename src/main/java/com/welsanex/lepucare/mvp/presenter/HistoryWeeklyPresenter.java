/*
 * Presenter that asks its model for one page of weekly history records and hands successful
 * results to its view. requestHistoryWeekly runs the model call on an IO thread and shows the
 * loading indicator when the stream is subscribed. It hides the indicator when the stream ends,
 * binds the stream to the view's lifecycle and sends errors to the injected RxErrorHandler. The
 * four collaborator fields are set by the members injector after construction and cleared again in
 * onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HistoryWeeklyPresenter extends BasePresenter<HistoryWeeklyContract.Model, HistoryWeeklyContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public HistoryWeeklyPresenter(HistoryWeeklyContract.Model model, HistoryWeeklyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Static accessors that return the presenter's root view typed only as IView; all four return
     * the same object.
     */
    public static IView getViewForHide(com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter historyWeeklyPresenter) {
        return historyWeeklyPresenter.mRootView;
    }

    public static IView getViewForComplete(com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter historyWeeklyPresenter) {
        return historyWeeklyPresenter.mRootView;
    }

    public static IView getViewForResponse(com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter historyWeeklyPresenter) {
        return historyWeeklyPresenter.mRootView;
    }

    public static IView getViewForResult(com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter historyWeeklyPresenter) {
        return historyWeeklyPresenter.mRootView;
    }

    /**
     * Shows the loading indicator only while a view is attached. The disposable parameter only
     * fits the doOnSubscribe callback and is not read.
     */
    private void showLoading6(final io.reactivex.disposables.Disposable disposable) {
        if (mRootView!= null) {
            mRootView.showLoading();
        }
    }

    /**
     * Null-checked like showLoading6, because doFinally can run after the view has been detached.
     */
    private void hideLoading6() {
        if (mRootView!= null) {
            mRootView.hideLoading();
        }
    }

    /**
     * pn goes to the model unchanged as the page to fetch; this presenter keeps no page counter of
     * its own.
     */
    public void requestHistoryWeekly(int pn) {
        // The first subscribeOn puts the model call on an IO thread. The second makes the
        // doOnSubscribe callback, and so showLoading, run on the main thread. doFinally hides the
        // indicator after success, error or disposal.
        mModel.getHistoryWeekList(pn)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading6(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading6()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber< NewBaseResponse<List<HistoryWeek>>>(errorHandler) {
                    // Hides the indicator as soon as data arrives instead of waiting for
                    // doFinally. The data list reaches the view only when the response reports
                    // success, so an unsuccessful response makes no view call.
                    @Override public void onNext(NewBaseResponse<List<HistoryWeek>> response) {

                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (response.isSuccess() && mRootView != null){
                            mRootView.onHistoryWeek(response.getData());
                        }
                    }
                });
    }

    /**
     * Base teardown runs first, then the injected references are dropped so the presenter no
     * longer holds the application or the other shared objects.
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
