/*
 * Fetches the saved user's due date from the model and passes it to the view. loadBirthday
 * requests it on an IO thread and handles the reply on the main thread. The due date is forwarded
 * only when the response reports success and carries data, and errors go to the injected
 * RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.FhrDashContract;
import com.welsanex.lepucare.mvp.model.entity.GetBirthdayBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.MemberUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@FragmentScope
public class FhrDashPresenter extends BasePresenter<FhrDashContract.Model, FhrDashContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public FhrDashPresenter(FhrDashContract.Model model, FhrDashContract.View rootView) {
        super(model, rootView);
    }

    public void loadBirthday(){
        LogUtils.i("data/dueDate/get", "mModel.getBirthDay");
                // The user id is read at call time, so each call uses whatever id is saved at that
                // moment.
                mModel.getBirthDay(MemberUtil.getSavedUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<GetBirthdayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull NewBaseResponse<GetBirthdayBean> response) {
                        // A response that does not pass isSuccess(false) leaves the view
                        // unchanged, and no fallback value is sent.
                        if(response.isSuccess(false)) {
                            GetBirthdayBean data = response.getData();
                            // A successful reply without data, or a view that has already been
                            // released, skips the update; the due date is passed on exactly as
                            // returned.
                            if(data != null && mRootView != null) {
                                mRootView.onNewBirthday(data.getDueDate());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected helpers are dropped, so any later use of
        // them finds null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
