/*
 * Drives a blood-pressure list screen. It asks the contract model for records and the appraisal,
 * and sends remark, upload and delete requests, then hands results to the view or to local
 * storage. Write requests are subscribed on io; on success most of them update the local BpmRecord
 * or BeanBp and then post a BpmEvent on EventBus. Read requests show the view's loader on
 * subscribe, hide it in doFinally and push data to adapter callbacks. Every chain built here is
 * bound to the view's lifecycle and routes errors to mErrorHandler, which the members injector
 * must fill before any call.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.mvp.contract.BpmListContract.Model;
import com.welsanex.lepucare.mvp.contract.BpmListContract.View;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.v2.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@ActivityScope
public class BpmListPresenter extends BasePresenter<BpmListContract.Model, BpmListContract.View> {
    /**
     * Set by BpmListPresenter_MembersInjector after construction and copied into the sync helper,
     * so it must be present before any method below runs.
     */
    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public BpmListPresenter(BpmListContract.Model model, BpmListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All three show/hide pairs call the same showLoading and hideLoading of the view, each
     * guarded for a null mRootView.
     */
    private void showAllLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideAllLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showIndexLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideIndexLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    private void showAppraisalLoading(Disposable disposable) {
        if (mRootView != null) mRootView.showLoading();
    }

    private void hideAppraisalLoading() {
        if (mRootView != null) mRootView.hideLoading();
    }

    /**
     * Sends a changed remark for a device record. Only a response reporting success makes rd get
     * saved locally and a BpmEvent with code 6 and an empty map posted. A refused response leaves
     * rd unsaved, and errors reach only the handler.
     */
    public void updateBpmRemark(BpmRecord rd) {
        // There is no observeOn in this chain, so onNext, the local save and the post run on the
        // thread the model's stream emits on, not necessarily the main thread.
        mModel.updateJamrRemark(rd).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull NewBaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            BpmRecord.saveOrUpdate(rd);
                            EventBus.getDefault().post(new BpmEvent(6, (byte) 0, new HashMap<String, Object>()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends a watch-side remark; unlike updateBpmRemark, a successful response neither saves
     * beanBp locally nor posts an event.
     */
    public void updateWatchRemark2(BeanBp beanBp){
        mModel.updateWatchRemark(beanBp).subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                @Override
                public void onNext(@NonNull NewBaseResponse<Object> baseResponse) {
                    baseResponse.isSuccess();
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                }
            });
    }

    /**
     * Uploads rd. On success it stores the server's id, clears the uploading flag, sets the upload
     * marker to "1", saves rd and then posts code 8, all on the main thread because of observeOn.
     */
    public void uploadBpmRecord(BpmRecord rd) {
        mModel.uploadJamrBpm(rd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull NewBaseResponse<String> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // getData() must be a decimal integer string. For example, "42" sets
                            // fileId to 42, while null or "4a" makes parseInt throw before any
                            // field of rd is changed.
                            rd.setFileId(Integer.parseInt(baseResponse.getData()));
                            rd.setUploading(false);
                            rd.setIsUploadService("1");
                            BpmRecord.saveOrUpdate(rd);
                            EventBus.getDefault().post(new BpmEvent(8, (byte) 0, new HashMap<String, Object>()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void deleteBpmRecord(BpmRecord rd) {
        mModel.deleteJamrDetail(rd).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull NewBaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            Logger.debug("BpmListPresenter", "deleteJamrBpm == " + baseResponse.isSuccess());
                            // A successful delete marks the row rather than removing it: status 2
                            // and recordIsDeleted 1 are saved first, and code 7 is posted after
                            // that write.
                            rd.setStatus(2);
                            rd.setRecordIsDeleted(1);
                            BpmRecord.saveOrUpdate(rd);
                            EventBus.getDefault().post(new BpmEvent(7, (byte) 0, new HashMap<String, Object>()));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        t.printStackTrace();

                    }
                });
    }

    /**
     * Same flow as deleteBpmRecord, applied to a BeanBp. Here the deleted flag is the string "1",
     * the row is rewritten through update with its own id, and the same code 7 is posted.
     */
    public void deleteWatchRecord(BeanBp beanBp){
        mModel.deleteWatchDetail(beanBp).subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull NewBaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            Logger.debug("BpmListPresenter", "deleteJamrBpm == " + baseResponse.isSuccess());
                            beanBp.setRecordIsDeleted("1");
                            beanBp.update(beanBp.getId());
                            EventBus.getDefault().post(new BpmEvent(7, (byte) 0, new HashMap<String, Object>()));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        t.printStackTrace();

                    }
                });
    }

    /**
     * The model receives firstDate, then the logged-in user id from LoginUtil, then weekDate; the
     * user id is always taken here, not from the caller.
     */
    public void loadAllBpData(String firstDate, String weekDate) {
        mModel.getBpAllData(firstDate, LoginUtil.getUserId(), weekDate)
                .doOnSubscribe(disposable -> showAllLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAllLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BaseRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull List<BaseRecord> allHealthList) {
                        if (mRootView != null) mRootView.bpListAllUpdateAdapter(allHealthList);
                    }
                });
    }

    /**
     * Same chain as loadAllBpData, but the result is a RealmResults of BpmRecord handed to
     * bpListUpdateAdapter.
     */
    public void loadBpIndexData(String firstDate, String weekDate) {
        mModel.getBpIndexData(firstDate, LoginUtil.getUserId(), weekDate)
                .doOnSubscribe(disposable -> showIndexLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideIndexLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<BpmRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull RealmResults<BpmRecord> bpList) {
                        // Logs each record's measure time and status before display; empty results
                        // skip the loop and still reach the adapter.
                        for (BpmRecord bpmRecordItem : bpList) {
                            Logger.debug("BpmListPresenter", "getBpIndexData bpmRecordItem == " + bpmRecordItem.getMeasureTimeStr() + " | " + bpmRecordItem.getStatus());
                        }

                        // RealmResults can be read only on the thread whose Realm produced them,
                        // and this chain both subscribes and delivers on the main thread.
                        if (mRootView != null) mRootView.bpListUpdateAdapter(bpList);
                    }
                });
    }

    /**
     * Pulls the JAMR records from the server into local Realm storage. BpmListPresent holds that
     * sync (dedupe, insert, event 5 when done); it runs here over this presenter's model and view.
     */
    public void syncJamrBpmList() {
        // A new helper is made on each call over the same model and view. Its mErrorHandler is
        // assigned by hand before the sync starts because the helper is created with new and gets
        // no injection.
        BpmListPresent sync = new BpmListPresent(mModel, mRootView);
        sync.mErrorHandler = mErrorHandler;
        sync.syncJamrBpmList();
    }

    // 获取血压点评
    public void loadBpAppraisal() {
        // The subscribeOn nearest the source wins, so the model call is subscribed on io. The
        // later subscribeOn(mainThread) only makes doOnSubscribe show the loader on the main
        // thread.
        mModel.getbBpAppraisalResult().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAppraisalLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAppraisalLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<BaseBpAppraisal>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull NewBaseResponse<BaseBpAppraisal> bpAppraisal) {
                        // A response that is not successful gives the view no callback; doFinally
                        // still hides the loader.
                        if (bpAppraisal.isSuccess()) {
                            if (mRootView != null)
                                mRootView.bpAppraisalResult(bpAppraisal.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
