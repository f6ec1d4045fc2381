/*
 * Drives the ECG record list of the ZX device. It copies record files from the USB device into
 * local storage, pulls server changes into the local Realm store page by page, uploads records the
 * server lacks and deletes records on the server, telling the view after each step. Upload state
 * lives in each record's uploading flag and IsUploadService value, which the bulk upload reads to
 * skip records that are in flight or already sent. Sync progress lives in the user preference
 * zx_send_time, written once a sync reaches a short last page and read again when AI states are
 * checked.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the ZX (USB) ECG list: copies records from the device, syncs them with the server,
 * uploads and deletes them, and hands the local list to the view.
 */
@ActivityScope
public class ZxEcgRecordPresenter extends BasePresenter<ZxEcgRecordContract.Model, ZxEcgRecordContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * A server page with at least this many records counts as full, which makes the sync ask for
     * the next page.
     */
    private static final int PAGE_SIZE = 1000;

    @Inject
    public ZxEcgRecordPresenter(ZxEcgRecordContract.Model model, ZxEcgRecordContract.View rootView) {
        super(model, rootView);
    }

    /** Keeps the current ZX device's serial number and name in the device preferences. */
    public void saveDevice(MyDevice myDevice, SharedPrefHelper sharedPrefHelper) {
        // A missing device or preference helper is reported to the view as a failed save, and
        // nothing is written.
        if (myDevice == null || sharedPrefHelper == null) {
            mRootView.zxSaveDeviceFail();
            return;
        }
        sharedPrefHelper.putString("zx_serial_number", myDevice.SerialNumber);
        sharedPrefHelper.putString("zx_device_name", myDevice.DeviceName);
        mRootView.zxSaveDeviceSuccess();
    }

    /** Emits the local records of the given user scope ("all_user" for every member). */
    public void getEcgList(String currMonth, String userScope, String serialNumber) {
        // Subscribes on the main thread because Realm results are tied to the thread that queried
        // them, and the adapter reads them there.
        mModel.getEcgIndexData(currMonth, "", userScope, serialNumber)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<ZxRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(RealmResults<ZxRecord> zxRecords) {
                        mRootView.zxUpdateAdapter(zxRecords);
                    }
                });
    }

    /**
     * Fetches the records changed on the server since sendTime page by page, stores them, and
     * remembers the time of this sync once the last page has arrived.
     */
    public void syncEcgList(int pageNo, String sendTime) {
        mModel.syncZxEcgList(sendTime, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZxRecord>, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ZxRecord>, Object> response) {
                        // A failed response, or one without a result, stops the sync here, so
                        // zx_send_time is not moved forward.
                        if (!response.isSuccess() || response.getResult() == null) {
                            return;
                        }
                        List<ZxRecord> list = response.getResult().getListInfo();
                        if (list != null) {
                            for (ZxRecord record : list) {
                                // Each server record is stamped with the current user and marked
                                // uploaded before saveOrUpdate, so the bulk upload later skips it.
                                record.setUserID(LoginUtil.getUserId());
                                record.setIsUploadService(Const.UPLOADED);
                                ZxRecord.saveOrUpdate(record);
                            }
                        }
                        // Example: 2500 changed records arrive as pages of 1000, 1000 and 500.
                        // Pages 1 and 2 each trigger the next call, and page 3 ends the sync. The
                        // time is stored only after that last page, so a sync that stops early
                        // leaves the previous time in place.
                        if (list != null && list.size() >= PAGE_SIZE) {
                            syncEcgList(pageNo + 1, sendTime);
                        } else {
                            SPTool.getUserSp().put("zx_send_time", TimeUtils.date2String(new Date()));
                            mRootView.zxRefreshEcgList();
                        }
                    }
                });
    }

    /**
     * Copies each record file of the device (read through the document uri) into the app's store;
     * progress goes to the view on a 0..1000 scale of fileLength.
     */
    public void readFiles(List<File> files, int bufferSize, String fileName, String serialNumber,
                          Uri uri, long fileLength) {
        // concatMap reads the files one after another, never in parallel, and each finished file
        // bumps the view's file counter before the next one starts.
        Observable.fromIterable(files)
                .concatMap(file -> mModel.readUsbFile(file, uri, bufferSize, fileName, serialNumber, fileLength)
                        .doOnComplete(() -> mRootView.zxUpdateCurFileNum()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer readSize) {
                        // Progress is the read size against fileLength on a 0..1000 scale; for
                        // example, 500 bytes read of 2000 gives 250. A total of zero or less sends
                        // no progress, which avoids dividing by zero.
                        long total = fileLength > Integer.MAX_VALUE ? fileLength / 1024 : fileLength;
                        if (total > 0) {
                            mRootView.zxUpdateProgressVal(readSize * 1000f / total);
                        }
                    }

                    // Runs once after every file has been read, so the list is refreshed a single
                    // time.
                    @Override
                    public void onComplete() {
                        mRootView.zxRefreshEcgList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the error handler has seen the failure, the view is told the USB
                        // read stopped. Later files in the list are not read, since concatMap ends
                        // at the first error.
                        super.onError(t);
                        mRootView.zxReadUsbError();
                    }
                });
    }

    /** Uploads every local record of the current user that the server does not have yet. */
    public void uploadEcgFile() {
        // Selects the current user's downloaded, not-deleted records that are not marked uploaded.
        // Records with the uploading flag set are skipped, so calling this again while uploads are
        // running does not send a record twice.
        Realm realm = Constant.getRealm();
        List<ZxRecord> records = realm.where(ZxRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .notEqualTo("IsUploadService", Const.UPLOADED)
                .findAll();
        for (ZxRecord record : records) {
            if (!record.isUploading()) {
                uploadEcgFile(record);
            }
        }
    }

    /** Sends one record to the server and stores the server's answer in it. */
    public void uploadEcgFile(ZxRecord record) {
        // The flag is set before the request starts, which is what lets the bulk upload skip this
        // record in the meantime.
        setUploading(record, true);
        mModel.upDataEcg(7, LoginUtil.getUserId(), TimeUtils.millis2String(record.getStartTimeInMillis()),
                        record.getSerialNumber(), record.getFileName(), "", record.getRawZxFilename())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgUploadResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgUploadResponse> response) {
                        EcgUploadResponse data = response.getData();
                        if (response.isSuccess() && data != null) {
                            // All server values are written in one Realm transaction, and the
                            // uploading flag is cleared in the same one, so readers never see the
                            // uploaded mark without the other server fields.
                            Constant.getRealm().executeTransaction(r -> {
                                record.setIsUploadService(Const.UPLOADED);
                                record.setFileID(data.getId() + "");
                                record.setFileUrl(data.getTestFilePath());
                                record.setOriginalFileName(data.getOriginalFileName());
                                record.setAiDiagnosis(data.getAiDiagnosis());
                                record.setHR(data.getHeartRate() + "");
                                record.setUploading(false);
                            });
                            // Other screens learn of the finished upload through the
                            // upload_data_comp event; the list here is only notified, not
                            // reloaded.
                            LiveEventBus.get("upload_data_comp").post(true);
                            mRootView.zxNotifyDataChanged();
                        } else {
                            // A rejected upload clears the flag and shows the server's message, so
                            // the next bulk upload tries this record again.
                            setUploading(record, false);
                            ToastHelper.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Network or handler errors also clear the flag, so the record is retried
                        // by the next bulk upload.
                        setUploading(record, false);
                        ToastHelper.showToastById(R.string.updatefailed);
                    }
                });
    }

    /**
     * Realm only lets managed objects change inside a transaction, so even this one-field change
     * runs in one.
     */
    private static void setUploading(ZxRecord record, boolean uploading) {
        Constant.getRealm().executeTransaction(r -> record.setUploading(uploading));
    }

    /** Deletes an uploaded record on the server, then marks it deleted here. */
    public void deleteEcg(ZxRecord record) {
        // The local copy is removed or updated only by the view, through zxDeleteSuccess; a failed
        // response leaves the record untouched and shows the server's message.
        mModel.deleteEcg(record.getFileID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.zxDeleteSuccess(record);
                        } else {
                            ToastHelper.showToast(response.getMessage());
                        }
                    }
                });
    }

    /** Delete from the list of the Data tab: server first, then the local copy and a list refresh. */
    public void deleteRecord(ZxRecord record) {
        // There is no lifecycle binding here, so the local deleted mark and the sync_data event
        // still happen if the screen closes before the answer arrives.
        mModel.deleteEcg(record.getFileID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The record is kept and only marked deleted, which is the mark the
                            // bulk upload query filters on.
                            Constant.getRealm().executeTransaction(r -> record.setRecordIsDeleted(1));
                            LiveEventBus.get("sync_data").post(true);
                        } else {
                            ToastHelper.showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploaded records still waiting for their AI report: their state comes with the server's
     * record list, so a sync since the last sync time refreshes them.
     */
    public void getAiProState(List<ZxRecord> aiReqList) {
        // A null or empty list means nothing is waiting for a report, so no sync is started.
        if (aiReqList == null || aiReqList.isEmpty()) {
            return;
        }
        LogUtils.i("zx ai state", aiReqList.size());
        // The list itself is not sent. A sync from page 1 since the stored time brings the new
        // states along with all other changes.
        syncEcgList(1, SPTool.getUserSp().getString("zx_send_time"));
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
