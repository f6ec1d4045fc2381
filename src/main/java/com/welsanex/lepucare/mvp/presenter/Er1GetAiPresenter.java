/*
 * Feeds the view the data it needs around an ecg analysis: a locally stored BodyFatUserBean from
 * LitePal, and, through the injected model, the BeanAssets, the analysis price, the analysis
 * result, an order's details and the records of one ecg item. Every model call follows the same
 * path: the request runs on an io thread, a loading hook fires on subscribe, results arrive on the
 * main thread, the subscription is tied to the view's lifecycle, and errors go to the injected
 * RxErrorHandler. Dagger runs the constructor with the model and view and sets the four injected
 * fields afterwards. The request methods rely on that injection, and onDestroy clears
 * mErrorHandler, so requests belong between the two.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.EcgPriceBean;
import com.welsanex.lepucare.mvp.model.OrderDetailResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

@ActivityScope
public class Er1GetAiPresenter extends BasePresenter<Er1GetAiContract.Model, Er1GetAiContract.View> {
    /**
     * Every ErrorHandleSubscriber below receives this handler, so errors emitted by the model
     * calls are reported through it and never reach the view callbacks.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public Er1GetAiPresenter(Er1GetAiContract.Model model, Er1GetAiContract.View rootView) {
        super(model, rootView);
    }

    public void requestUserInfo(String FamilyID) {
        // The emitted 0 is ignored; Observable.just only starts the chain, so the database query
        // in map runs on the io scheduler chosen by subscribeOn rather than on the caller's
        // thread.
        Observable.just(0).map(new Function<Integer, BodyFatUserBean>() {
            @Override
            public BodyFatUserBean apply(Integer integer) throws Exception {
                // Matches on the logged-in user id from LoginUtil and the given FamilyID; limit(1)
                // with findFirst yields at most one BodyFatUserBean.
                return LitePal.where("UserID=? and FamilyID  = ?", LoginUtil.getUserId(), FamilyID).limit(1).findFirst(BodyFatUserBean.class);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BodyFatUserBean>() {
                    @Override
                    public void accept(BodyFatUserBean bodyFatUserBean) throws Exception {
                        // Delivery happens on the main thread, and the check skips it when no view
                        // is attached.
                        if (mRootView != null) {
                            mRootView.returnUserInfo(bodyFatUserBean);
                        }
                    }
                }, throwable -> {
                    // No stored row, or the query failed: nothing is handed to the view.
                });
    }

    public void requestAssets() {
        // Operator order matters: the first subscribeOn puts the model request on io, while the
        // later subscribeOn(mainThread) sits below doOnSubscribe, so the loading hook runs on the
        // main thread where it can touch the view; doFinally after observeOn likewise hides the
        // loading on the main thread after success, error or disposal.
        mModel.getAssets()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAssetsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAssetsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanAssets>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanAssets> newBaseResponse) {
                        // A response that is not successful hands nothing to the view, but the
                        // loading indicator is still hidden by doFinally.
                        if (newBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                            if (mRootView != null) {
                                mRootView.returnBeanAssets(newBaseResponse.getData());
                            }
                        }
                    }
                });
    }

    public void requestPrice(long assets) {
        // Same threading and loading pattern as requestAssets; the assets value is passed
        // unchanged to the model's price lookup.
        mModel.getPrice(assets)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showPriceLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePriceLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgPriceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgPriceBean> newBaseResponse) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        // Unlike requestAssets, a non-success response is reported through
                        // returnPriceEcgError; errors emitted by the request go to mErrorHandler
                        // and reach neither callback.
                        if (newBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.returnPriceEcg(newBaseResponse.getData());
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.returnPriceEcgError();
                            }
                        }
                    }
                });
    }

    public void analyzeEcg(String ecg) {
        // The ecg string is sent to the model unchanged; a non-success response ends without any
        // view callback.
        mModel.analysisEcg(ecg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAnalysisLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAnalysisLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BeanBuyVip>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<BeanBuyVip> newBaseResponse) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (newBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.returnAnalysisEcg(newBaseResponse.getData());
                            }
                        }
                    }
                });

    }

    public void requestOrderInfo(String orderId) {
        mModel.getOrderInfo(orderId).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onOrderSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onOrderFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<OrderDetailResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<OrderDetailResponse> listNewBaseResponse) {
                        if (listNewBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // The server's OrderDetailResponse is converted with
                                // toBeanOrderInfo before delivery, so the view only receives the
                                // converted order info.
                                mRootView.returnOrderInfo(listNewBaseResponse.getData().toBeanOrderInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps reporting the failure through mErrorHandler; the
                        // view's loading is then hidden on this error path only, not on success.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    private void onOrderFinally() {

    }


    private void onOrderSubscribe(Disposable disposable) {

    }

    public void requestEcgItemInfo(String ecgId) {
        // Same threading and loading pattern as requestAssets, using the showEcgItemLoading and
        // hideEcgItemLoading pair.
        mModel.getEcgItemInfo(ecgId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showEcgItemLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideEcgItemLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<List<EcgListResponse.Record>> listNewBaseResponse) {
                        // Each EcgListResponse.Record is converted to an EcgDataBean in the
                        // server's order; an empty list still reaches the view as an empty list,
                        // while a non-success response delivers nothing.
                        if (listNewBaseResponse.isSuccess()) {
                            List<EcgDataBean> data = new ArrayList<>();
                            for (EcgListResponse.Record record : listNewBaseResponse.getData()) {
                                data.add(record.convertToEcgDataBean());
                            }
                            if (mRootView != null) {
                                mRootView.returnEcgItemInfo(data);
                            }
                        }
                    }
                });
    }

    /*******ai分析url******/
    private void showAnalysisLoading(Disposable disposable) {
        // Each show hook is called from doOnSubscribe on the main thread and its matching hide
        // hook from doFinally, so a request that shows loading also hides it, whether it succeeds,
        // fails or is disposed.
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideAnalysisLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /*******获取用户可用金额url******/
    private void showAssetsLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideAssetsLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /*******根据id查看心电具体数据******/
    private void showEcgItemLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideEcgItemLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /*******获取AI解读价格******/
    private void showPriceLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hidePriceLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after super.onDestroy, so the destroyed presenter no
        // longer holds the Application, AppManager or image loader.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
