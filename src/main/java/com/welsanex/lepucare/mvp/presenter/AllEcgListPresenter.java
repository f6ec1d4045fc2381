/*
 * Presenter for an ECG record list screen. It asks the model for the record index of a device type
 * and date and hands the list to the view. It also sends a tag change for one record and tells the
 * view to refresh when the server reports success. Both calls send errors to the injected
 * RxErrorHandler and tie their subscription to the view's lifecycle, and onDestroy drops the
 * injected references after the base cleanup.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.AllEcgContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BaseEcgRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AllEcgListPresenter extends BasePresenter<AllEcgContract.Model, AllEcgContract.View> {
    /**
     * AllEcgListPresenter_MembersInjector fills this after construction, so it is still null
     * inside the constructor.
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
    public AllEcgListPresenter(AllEcgContract.Model model, AllEcgContract.View rootView) {
        super(model, rootView);
    }

    public void loadEcgIndex(String deviceType, String dateString){
        // The user id is read from LoginUtil at call time, so each request uses whichever user is
        // logged in when it is made.
        mModel.getEcgIndexData(deviceType, LoginUtil.getUserId(), dateString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BaseEcgRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BaseEcgRecord> list) {
                        // Skips the view update when the view reference is null, so a late result
                        // is dropped instead of being dereferenced.
                        if (mRootView != null){
                            mRootView.allListUpdateAdapter(list);
                        }
                    }
                });
    }

    public void updateTags(String detailId, String tag){
        // The subscribeOn(Schedulers.io()) nearest the source decides where the request runs. The
        // later subscribeOn(main) only moves the doOnSubscribe step to the main thread.
        mModel.updateUserTags(detailId, tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        LogUtils.i("response:::" + response.toString());
                        // A response with isSuccess false is only logged, and the list is
                        // refreshed only after a successful update.
                        if(response.isSuccess()){
                            if (mRootView != null){
                                mRootView.er2ListNotifyDataChanged();
                            }

                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields after super.onDestroy() releases the Application and the
        // managers. Any later call on this presenter sees null handlers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
