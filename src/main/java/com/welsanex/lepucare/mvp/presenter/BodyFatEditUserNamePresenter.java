/*
 * Handles renaming a user. changeUserName sends the old and new names through the model and shows
 * the view's loading indicator while the request runs. On a successful response it broadcasts the
 * new name as a changeUserName event on the default EventBus and finishes the top activity. Errors
 * are routed by ErrorHandleSubscriber to the injected error handler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BodyFatEditUserNamePresenter extends BasePresenter<BodyFatEditUserNameContract.Model, BodyFatEditUserNameContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BodyFatEditUserNamePresenter(BodyFatEditUserNameContract.Model model, BodyFatEditUserNameContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The null check lets these helpers be called after the view reference is gone without
     * throwing.
     */
    private void showLoading2(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading2() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    public void changeUserName(String oldName, String newName) {
        mModel.updateUserName(oldName, newName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading2(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading2())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, Object> objectObjectBaseResponse) {
                        // Listeners receive the new name under the key name. oldName is used only
                        // for the request.
                        Event event = new Event("changeUserName");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("name", newName);
                        event.setData(map);
                        EventBus.getDefault().post(event);
                        // Closes whichever activity is on top when the response arrives.
                        ActivityUtils.getTopActivity().finish();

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
