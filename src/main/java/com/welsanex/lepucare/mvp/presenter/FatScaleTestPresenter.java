/*
 * Presenter for a fat-scale test screen that looks up the current body-fat user off the main
 * thread and hands it to the view. loadUserData does the lookup on an IO thread and delivers the
 * result on the main thread. onDestroy releases the injected helpers after the base teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FatScaleTestPresenter extends BasePresenter<FatScaleTestContract.Model, FatScaleTestContract.View> {
    /**
     * These four fields are set by field injection after the constructor returns, so they are
     * still null inside the constructor, and onDestroy sets them back to null.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    @Inject
    public FatScaleTestPresenter(FatScaleTestContract.Model model, FatScaleTestContract.View rootView) {
        super(model, rootView);
    }

    public void loadUserData() {

        // just(0) only starts the chain: the emitted 0 is ignored and exists so the user lookup in
        // map can be moved onto the IO scheduler below.
        Observable.just(0)
                .map(new Function<Integer, BodyFatUserBean>() {
                    @Override
                    public BodyFatUserBean apply(Integer onRequest) {
                        // RxJava 2 does not allow map to return null, so this lookup must yield a
                        // bean for the view to receive anything.
                        return BodyFatDataParser.getCurrentUserBean();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BodyFatUserBean>() {
                    @Override
                    public void accept(BodyFatUserBean bean) {
                        // The view can be released before the result reaches the main thread, so
                        // it is checked before use.
                        if (mRootView != null) {
                            mRootView.setCurrentUserName(bean);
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
