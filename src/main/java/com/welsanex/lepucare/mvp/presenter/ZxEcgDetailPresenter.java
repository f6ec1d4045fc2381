/*
 * Uploads one ECG record through the model and, on a successful reply that carries data, copies
 * the server's fields into that record inside a Realm write transaction before telling the view
 * the upload is done. The upload stream shows the view's loading indicator when it is subscribed
 * and hides it in doFinally, whether the call succeeds, fails or is disposed. The stream is bound
 * to the view's lifecycle, so it stops when the view goes away. Failures go to the injected
 * RxErrorHandler and then to a toast chosen by exception type. The four injected fields are set
 * after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.FileNotFoundException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ZxEcgDetailPresenter extends BasePresenter<ZxEcgDetailContract.Model, ZxEcgDetailContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor;
     * uploadEcgRecord hands it to its ErrorHandleSubscriber.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    // ========== 基础方法 ==========
    @Inject
    public ZxEcgDetailPresenter(ZxEcgDetailContract.Model model, ZxEcgDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after the base cleanup, so the presenter no longer holds the
        // application, app manager, image loader or error handler once the view is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Called from doOnSubscribe and does nothing when mRootView is null.
     */
    private void showLoading13(Disposable d) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideLoading13() {
        if (mRootView != null) mRootView.hideLoading();
    }

    // ========== 业务方法 ==========
    /**
     * 上传心电记录，成功后更新本地记录
     *
     * @param record  记录模型
     */
    public void uploadEcgRecord(ZxRecord record, String user_id, String token) {
        // The upload work is subscribed on Schedulers.io(); the later subscribeOn(mainThread)
        // applies only to the doOnSubscribe above it, so the loading indicator is shown on the
        // main thread.
        mModel.uploadEcg(record, user_id, token).subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoading13(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading13())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgUploadResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgUploadResponse> response) {
                        // A non-success reply shows the server's message as a toast and leaves the
                        // record unchanged. A success reply with null data does nothing, so the
                        // view gets no uploadComplete in that case.
                        if (response.isSuccess()) {
                            EcgUploadResponse data = response.getData();
                            if (data != null) {
                                // The Realm is opened here and closed right after the transaction.
                                // executeTransaction commits all the setter calls below as one
                                // write, as Realm requires for changes to a managed object.
                                Realm realm = Constant.getRealm();
                                realm.executeTransaction(r -> updateRecordWithResponse(record, data, r));
                                realm.close();
                                // uploadComplete is sent only after the record has been updated
                                // and the Realm closed.
                                if (mRootView != null) mRootView.uploadComplete();
                            }
                        } else {
                            ToastHelper.showToast(response.getMessage());
                        }
                    }

                    /**
                     * 更新记录模型的帮助方法
                     *
                     * @param record   记录模型
                     * @param response 上传-返回结果模型
                     * @param r        realm
                     */
                    private static void updateRecordWithResponse(ZxRecord record, EcgUploadResponse response, Realm r) {
                        // Numbers and booleans are stored as strings. For example, an id of 42
                        // becomes "42", a heart rate of 72 becomes "72", and isShowAiResults true
                        // becomes "true".
                        record.setIsUploadService(Const.UPLOADED);
                        record.setFileID(response.getId() + "");
                        record.setFileUrl(response.getTestFilePath());
                        record.setOriginalFileName(response.getOriginalFileName());
                        record.setAiDiagnosis(response.getAiDiagnosis());
                        record.setTagsName(response.getSymptoms());
                        record.setBflFileUrl(response.getOriginalFilePath());
                        record.setIsShowAiResult(String.valueOf(response.isShowAiResults()));
                        record.setHR(response.getHeartRate() + "");
                        record.setAiResult(response.getAiResult());
                        record.setAiSuggestion(response.getAiDiagnosis());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the RxErrorHandler sees every failure; the
                        // toast then separates a missing file from any other failure.
                        super.onError(t);
                        if (t instanceof FileNotFoundException) {
                            ToastHelper.showToastById(com.welsanex.lepucare.R.string.thefiledoesnotexist);
                        } else {
                            ToastHelper.showToastById(R.string.updatefailed);
                        }
                    }
                });
    }
}
