/*
 * Backs the member list screen. loadFamilyMembers fetches members through CustomUtils and hands
 * them to the view. deleteUser removes one member on the server, then its local data and records,
 * then tells the view which row to drop and posts a sticky sync event. The injected fields are set
 * after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.Utils;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.MemberUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BodyFatScaleUserListPresenter extends BasePresenter<BodyFatScaleUserListContract.Model, BodyFatScaleUserListContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BodyFatScaleUserListPresenter(BodyFatScaleUserListContract.Model model, BodyFatScaleUserListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Called through doOnSubscribe, with a null check because the view may already be gone.
     */
    private void showLoading3(Disposable disposable){
        if (mRootView != null){
            mRootView.showLoading();
        }
    }

    private void hideLoading3(){
        if (mRootView != null){
            mRootView.hideLoading();
        }
    }

    public void deleteUser(BodyFatUserBean userBean, int position){
        // Captured at call time so the callback still has the Application even after onDestroy has
        // cleared mApplication.
        final Application application = mApplication;
        // The request runs on io, while the later subscribeOn(mainThread) puts doOnSubscribe and
        // the loading call on the main thread. doFinally hides loading on success, error or
        // disposal.
        mModel.deleteFatMember(userBean.FamilyID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading3(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading3())
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler){
                    @Override
                    public void onNext(NewBaseResponse<Object> objectNewBaseResponse) {
                        // A failed reply changes nothing locally, and the row stays in the list.
                        if (objectNewBaseResponse.isSuccess()){
                            CustomUtils.deleteUserData(userBean.FamilyID);
                            MemberUtil.deleteFamilyRecords(userBean.FamilyID);
                            Utils.checkUserMatchMember(application ,userBean.FamilyID);
                            if (mRootView != null) {
                                // position is the row index given by the caller, and it must still
                                // point at the deleted member when the reply arrives.
                                mRootView.deleteUserSuccess(position);//删除成功 刷新页面
                            }
                            EventBus.getDefault().postSticky(new Event("bp2p_sync_user_list"));//删除网络用户 同步本地用户
                        }
                    }
                });
    }

    public void loadFamilyMembers(){
        // The member list arrives through the listener. The view check is repeated there because
        // the view may be gone by then.
        CustomUtils.loadFamilyMembers(false, mRootView, new CustomUtils.GetFamilyMemberslistener(){

            @Override
            public void onMembersLoaded(List<BodyFatUserBean> userBeans) {
                if (mRootView != null){
                    mRootView.setBodyFatUserList(userBeans);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs after the base cleanup; the delete callback does not depend on mApplication because
        // it uses its captured copy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
