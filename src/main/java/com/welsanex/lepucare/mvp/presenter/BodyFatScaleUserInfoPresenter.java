/*
 * Drives one scale user's edit screen. It reads the stored member row, turns a picked head image
 * into a file, saves either the main account or a family member, and deletes a member. Both save
 * methods first pass through uploadHeadImg, which either clears headImg or uploads the file and
 * swaps in the cloud path. Only then do they start the model request on an io thread, with loading
 * shown and hidden on the main thread. Each reply is checked for success before the view is told,
 * and every view call is guarded by a null check on mRootView.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.data.UpdateUserInfoBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.ble.util.Utils;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.di.ServicesModule;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.FileUploadUtils;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.O2UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads, saves and deletes one scale user (the main account, FamilyID "-1", or a family member)
 * and turns the head image into a file that can be uploaded with the save.
 */
@ActivityScope
public class BodyFatScaleUserInfoPresenter extends BasePresenter<BodyFatScaleUserInfoContract.Model, BodyFatScaleUserInfoContract.View> {
    /**
     * These are set by field injection after the constructor has run, so they are still null
     * inside it; onDestroy sets all four back to null.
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
    public BodyFatScaleUserInfoPresenter(BodyFatScaleUserInfoContract.Model model, BodyFatScaleUserInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Called from doOnSubscribe and from uploadHeadImg. The view may already be gone, hence the
     * null check.
     */
    private void showLoading(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * Reads the stored row of the logged-in user's member. The main user's row ("-1") is first
     * written from the cached login user when it was never stored.
     */
    public void getBodyFatUserInfoByUserId(String familyId) {
        BodyFatUserBean userBean = BodyFatDataParser.loadUserBeanByFamilyId(familyId);
        // Only the main user gets this fallback. For example, familyId "-1" with no row makes
        // saveSelfUserBean store one, and the second lookup then finds it. Any other missing id
        // goes straight to the warning below.
        if (userBean == null && "-1".equals(familyId)) {
            BodyFatDataParser.saveSelfUserBean();
            userBean = BodyFatDataParser.loadUserBeanByFamilyId(familyId);
        }
        if (userBean == null) {
            LogUtils.w("no stored member for FamilyID " + familyId);
            return;
        }
        if (mRootView != null) {
            mRootView.setBodyFatUserInfoByUserId(userBean);
        }
    }

    /**
     * Writes the bitmap to a new JPEG file off the main thread and hands both back to the view,
     * which keeps the file path as the head image to upload on save.
     */
    public void setBitmapInHeadView(Bitmap bitmap) {
        Observable.fromCallable(() -> {
                    // The name carries the current time in milliseconds, so each pick gets its own
                    // file name unless two picks fall in the same millisecond.
                    String path = O2UIHelper.saveBitmap(mApplication, bitmap, "head_" + System.currentTimeMillis() + ".jpg", false);
                    // Throwing here routes the failure through the subscriber to mErrorHandler
                    // instead of onNext, so the view receives no file.
                    if (path == null) {
                        throw new IOException("head image could not be written");
                    }
                    return new File(path);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<File>(mErrorHandler) {
                    @Override
                    public void onNext(File file) {
                        if (mRootView != null) {
                            mRootView.setBitmapInHeadViewSuccess(bitmap, file);
                        }
                    }
                });
    }

    /**
     * A local head image file is uploaded to COS first and headImg is replaced by the object path,
     * which the server takes as avatarKey. Without a file the avatar is left unchanged. next runs
     * on the main thread; a failed upload ends the save.
     */
    private void uploadHeadImg(BodyFatUserBean userBean, Runnable next) {
        // A headImg that is empty, or that names no existing local file (for example a cloud path
        // from an earlier save), is set to null. A resave without a new pick therefore sends
        // headImg as null.
        File file = StringUtils.isEmpty(userBean.headImg) ? null : new File(userBean.headImg);
        if (file == null || !file.exists()) {
            userBean.headImg = null;
            next.run();
            return;
        }
        // Loading starts before the upload. On success the save chain's doFinally hides it; on
        // failure the listener below does.
        showLoading(null);
        TransferManager transferManager = ServicesModule.instance.provideTransferManager();
        COSXMLUploadTask uploadTask = transferManager.upload("YOUR_BUCKET_NAME",
                FileUploadUtils.buildUploadPath("image") + file.getName(), file.getAbsolutePath(), null);
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The request is cast to the upload task's request type to read the object path
                // the file was stored under. scheduleDirect moves next off whatever thread the
                // listener is called on.
                userBean.headImg = ((COSXMLUploadTask.COSXMLUploadTaskRequest) request).getCosPath();
                AndroidSchedulers.mainThread().scheduleDirect(next);
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                               @Nullable CosXmlServiceException serviceException) {
                // next never runs, so no save request is sent. The error is only logged, not
                // passed to mErrorHandler, and the view just sees loading end.
                LogUtils.e("head image upload failed", clientException, serviceException);
                AndroidSchedulers.mainThread().scheduleDirect(() -> hideLoading());
            }
        });
    }

    /**
     * Saves the logged-in account's own profile; the view then updates the cached user.
     */
    public void saveMainUserInfo(BodyFatUserBean userBean) {
        // The first subscribeOn puts the model request on io. The later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread. doFinally hides loading
        // after success, error or disposal.
        uploadHeadImg(userBean, () -> mModel.saveMainUserInfo(userBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<UpdateUserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<UpdateUserInfoBean> response) {
                        // A reply that is not a success, or that has no data, only ends the
                        // loading; the view is not told.
                        if (response.isSuccess() && response.getData() != null && mRootView != null) {
                            mRootView.saveMainUserInfoSuccess(response.getData());
                        }
                    }
                }));
    }

    /**
     * Saves a family member; the model has already stored the member locally on success.
     */
    public void saveFatFamilyMember(BodyFatUserBean userBean) {
        uploadHeadImg(userBean, () -> mModel.saveFatFamilyMember(userBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<FatMemberRequestBean>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<FatMemberRequestBean> response) {
                        // A failed reply leaves both the download flag and the view untouched.
                        if (response.isSuccess()) {
                            // Other screens reload their member lists from the server.
                            CustomUtils.setFamilyDownloaded(false);
                            if (mRootView != null) {
                                mRootView.saveUserInfoSuccess();
                            }
                        }
                    }
                }));
    }

    /**
     * Deletes the member on the server; local rows and records go only after the server confirms.
     */
    public void deleteUser(String familyId) {
        // Unlike the saves, this chain has no lifecycle binding, so once the server confirms, the
        // local cleanup below runs even if the screen has closed.
        mModel.deleteFatMember(familyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // Local cleanup runs in this order: the member's user data, then its
                            // records, then checkUserMatchMember. The view is told only after all
                            // three.
                            CustomUtils.deleteUserData(familyId);
                            MemberUtil.deleteFamilyRecords(familyId);
                            Utils.checkUserMatchMember(mApplication, familyId);
                            if (mRootView != null) {
                                mRootView.deleteUserSuccess(familyId);
                            }
                            // postSticky keeps the latest event of this type in EventBus, so a
                            // subscriber that registers later still receives it.
                            EventBus.getDefault().postSticky(new Event("bp2p_sync_user_list"));//删除网络用户 同步本地用户
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops the injected references once the screen is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
