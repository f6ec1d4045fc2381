/*
 * Activity-scoped presenter that sends an edited user profile to the server and, once accepted,
 * saves it locally and reports the outcome to the view. The request runs on the io scheduler, is
 * delivered on the main thread and is bound to the view's lifecycle. Injected fields come from
 * UserInfoPresenter_MembersInjector after construction and are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.mvp.contract.UserInfoContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.user.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the edited profile to the server; once it is accepted the user is kept locally and
     * the view is told. A refused or failed request leaves the local profile as it was.
     */
    public void updateUser(User user) {
        // mApplication is captured when onNext runs, not when the request starts, so onDestroy
        // before the reply would leave it null at save time; the lifecycle binding ends the stream
        // first.
        mModel.updateUserInfo(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<FatMemberRequestBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<FatMemberRequestBean> response) {
                        if (response.isSuccess()) {
                            // Saves the User object that was sent, not any data in the reply, so
                            // the local copy matches what the user edited.
                            LoginUtil.saveUser(mApplication, user);
                        }
                        // Runs for every reply, refused or accepted. Request errors are not
                        // overridden here, so they go to mErrorHandler and the view gets no
                        // updateSuccess call.
                        mRootView.updateSuccess(response.isSuccess(false));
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
