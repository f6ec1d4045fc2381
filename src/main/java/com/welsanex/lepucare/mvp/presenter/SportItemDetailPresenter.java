/*
 * Builds the list of sport sessions recorded on one date and hands it to the view.
 * loadSportDetails asks ViewData for the times on that date that have sport data, reads one
 * SportDetail per time using the application context, and passes the list to refreshList in the
 * same order. The reading runs on the io scheduler, the loading view is shown and hidden on the
 * main thread, and the stream is bound to the view's lifecycle.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SportItemDetailPresenter extends BasePresenter<SportItemDetailContract.Model, SportItemDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public SportItemDetailPresenter(SportItemDetailContract.Model model, SportItemDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadSportDetails(final int date){
        // Observable.just("") only starts the chain and its string is ignored. Because of this,
        // the work inside map runs on the io scheduler chosen below instead of on the caller's
        // thread.
        Observable.just("").map(new Function<String, List<SportDetail>>() {
            @Override
            public List<SportDetail> apply(String s) throws Exception {
                // A date with no sport times yields an empty list, and that empty list is still
                // passed to refreshList.
                List<String> strings=ViewData.getDateHasSportData(date);
                List<SportDetail> list=new ArrayList<>();
                for(String time:strings){
                    // The time string and the date together select one session, read with
                    // mApplication, which must still be set. If reading any one session fails, the
                    // whole stream fails: the error goes to mErrorHandler and no list is shown.
                    SportDetail sportDetail=ViewData.getSportDetailProtoBuf(mApplication,time,date);
                    list.add(sportDetail);
                }
                 return list;
            }
        }).subscribeOn(Schedulers.io()) //线程改变
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SportDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SportDetail> beans) {
                        if (mRootView != null) {
                            mRootView.refreshList(beans);
                        }
                    }
                });
    }
}
