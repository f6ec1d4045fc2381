/*
 * Presenter for a balance detail screen. It requests the balance entries from the model, shows and
 * hides a loading indicator around the request, and passes the list to the view. Errors go to the
 * injected RxErrorHandler, the subscription is tied to the view's lifecycle, and onDestroy
 * releases the injected fields after the base cleanup.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.welsanex.lepucare.mvp.model.entity.OrderConsume;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BalanceDetailPresenter extends BasePresenter<BalanceDetailContract.Model, BalanceDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BalanceDetailPresenter(BalanceDetailContract.Model model, BalanceDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Lists the balance entries; the view gets them only on success.
     */
    public void getBalanceDetail() {
        // The request runs on Schedulers.io(). The later subscribeOn(main) applies to
        // doOnSubscribe, so showLoading is called on the main thread before the request starts.
        mModel.getBalanceDetail().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderConsume>, List<OrderConsume>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrderConsume>, List<OrderConsume>> result) {
                        // The entries are read from getResult().getListInfo(). A failed response
                        // reaches neither the view nor the error handler, since only thrown errors
                        // go to mErrorHandler.
                        if (result.isSuccess() && mRootView != null) {
                            mRootView.detailSuccess(result.getResult().getListInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after super.onDestroy() means the presenter no longer
        // holds the Application or the managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
