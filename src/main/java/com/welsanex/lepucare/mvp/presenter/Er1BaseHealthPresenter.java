/*
 * Drives the health screen for ER1 and ER2 ECG recorders. It stores files read over Bluetooth or
 * copied from USB into the local Realm database, pushes records to the server and pulls records
 * and marks back from it, and reports each outcome to the view. Local work opens a Realm from
 * Constant.getRealm(), makes every change inside executeTransaction and closes the Realm before
 * the view is called. Network calls go through the model on the io scheduler, are observed on the
 * main thread (except the mark sync) and are bound to the view lifecycle. Longer jobs chain by
 * recursion: paged syncs call themselves with the next page, and USB copying removes the finished
 * head file and calls readFiles again.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.github.mjdev.libaums.fs.UsbFile;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.inter.Er1DownLoadIm;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.EcgMarkResponse;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.event.Er1Event;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.blankj.utilcode.util.SPUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one instance serves an activity component. The four injected fields below
 * are assigned after construction and cleared in onDestroy.
 */
@ActivityScope
public class Er1BaseHealthPresenter extends BasePresenter<Er1BaseHealthContract.Model, Er1BaseHealthContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    public volatile boolean isDestroyed = false;

    /**
     * The model and view are passed to BasePresenter, which exposes them as mModel and mRootView
     * to every method here.
     */
    @Inject
    public Er1BaseHealthPresenter(Er1BaseHealthContract.Model model, Er1BaseHealthContract.View rootView) {
        super(model, rootView);

    }


    /** Device type of the screen (1 the ER1 health page); set by the view before loading. */
    public int deviceType = 3;
    /** Set by isCancelThread(true): the USB queue stops and reports a cancel. */
    public volatile boolean usbCancelled = false;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** The newest downloaded, not deleted ER1 record of the signed-in user goes to the view (null when none). */
    public void loadLastRecord() {
        Realm realm = Constant.getRealm();
        // The filters combine with AND: this user, file fully downloaded and deleted flag 0.
        // Sorting by startTime in descending order puts the newest record first, so first() is the
        // latest one.
        RealmResults<Record> records = realm.where(Record.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
        // copyFromRealm detaches the record so it stays readable after the realm is closed on the
        // next line. A managed result becomes invalid once its realm is closed.
        Record last = records.isEmpty() ? null : realm.copyFromRealm(records.first());
        realm.close();
        if (mRootView != null) mRootView.refreshEr1Ecg(last);
    }

    /** Names in a device file-list event that are not stored locally yet (records and event marks). */
    public List<String> filterFile(InterfaceEvent event) {
        // Delegates entirely to the Er1DownLoadIm singleton; the presenter adds no filtering of
        // its own.
        return Er1DownLoadIm.getInstance().parseFileNames(event);
    }

    /** Reads the head of names from the device; the view asks for the next one after each file. */
    public void readBleFile(int model, List<String> names, MyDevice device) {
        // The singleton does the reading. The callbacks in insertRecord are what call readNextFile
        // on the view, and that call keeps the chain of files going.
        Er1DownLoadIm.getInstance().readBleFile(model, names, device);
    }

    /**
     * Stores one file read from the device: ER2 (type 6) as an Er2Record, ER1 event files ("E") as
     * marks, other ER1 files as records. Either way the view moves on to the next file; a failure
     * is reported first.
     */
    public void insertRecord(int deviceType, String fileName, byte[] content) {
        // The name is trimmed once so that the same string is used for the type test, the save
        // call and any error report.
        String name = fileName.trim();
        // One listener serves all three save paths. Only its success and failure callbacks act;
        // the per-part callback does nothing here.
        ReadBleFileListener listener = new ReadBleFileListener() {
            @Override
            public void onBleReadSuccess(String sn, byte fileType, byte[] bytes) {
                // After a successful save, a file whose name contains "E" is announced on
                // "upload_mark_ecg_data" together with the device type. Plain record files are not
                // posted here.
                if (name.contains("E")) {
                    LiveEventBus.get("upload_mark_ecg_data").post(new LivenEventDevice(deviceType));
                }
                if (mRootView != null) mRootView.readNextFile();
            }

            @Override
            public void onReadFailed(String sn, byte fileType, byte resultCode) {
                LogUtils.i("realm 添加失败：", name, resultCode);
                // Both view calls sit inside the null check. If the screen is already gone, the
                // failure is dropped and no next file is requested.
                if (mRootView != null) {
                    mRootView.insertRecordError(name);
                    mRootView.readNextFile();
                }
            }

            @Override
            public void onBleReadPartFinished(String sn, byte fileType, float percent, byte[] bytes, int partNo) {
            }
        };
        SharedPrefHelper prefHelper = Constant.getSharedPrefHelper();
        // The order of the branches matters because device type 6 is tested first. For example,
        // type 6 with name "E01" goes to saveEr2FileData, type 3 with " E01 " goes to
        // saveEr1MarkData, and type 3 with "R01" goes to saveEr1FileData.
        if (deviceType == 6) {
            RealmHelper.saveEr2FileData(name, content, listener, prefHelper);
        } else if (name.contains("E")) {
            RealmHelper.saveEr1MarkData(name, content, listener, prefHelper);
        } else {
            RealmHelper.saveEr1FileData(name, content, listener, prefHelper);
        }
    }

    /**
     * Downloaded records of this user that carry no family member yet are given the member chosen
     * on the list (not when the list shows all or unassigned records); then both lists reload.
     */
    public void setFamilyID() {
        String familyId = MemberUtil.getSavedUserId();
        // The saved selection is applied only when it names a concrete member. An empty value, the
        // ALL_USER marker and the OTHER_USER marker all skip the update, but the lists still
        // reload below.
        if (!TextUtils.isEmpty(familyId) && !Er1EcgListModel.ALL_USER.equals(familyId)
                && !Er1EcgListModel.OTHER_USER.equals(familyId)) {
            Realm realm = Constant.getRealm();
            // Both record types are updated in a single transaction, so if the block throws,
            // neither table keeps partial changes.
            realm.executeTransaction(r -> {
                // The group makes the filter UserID AND (FamilyID null OR FamilyID empty). Rows
                // that already carry a member keep it.
                for (Record record : r.where(Record.class).equalTo("UserID", Constant.getDeviceId())
                        .beginGroup().isNull("FamilyID").or().isEmpty("FamilyID").endGroup().findAll()) {
                    record.setFamilyID(familyId);
                }
                for (Er2Record record : r.where(Er2Record.class).equalTo("UserID", Constant.getDeviceId())
                        .beginGroup().isNull("FamilyID").or().isEmpty("FamilyID").endGroup().findAll()) {
                    record.setFamilyID(familyId);
                }
            });
            realm.close();
        }
        if (mRootView != null) {
            mRootView.refreshEr1EcgList();
            mRootView.refreshEr2EcgList();
        }
    }

    /** Fetches the server's analysis of an uploaded ER1 record, stores it on the record and hands it to the view. */
    public void getAIDetail(Record record) {
        // A record with no file id has not been uploaded yet, so it is skipped without a request
        // or any view update.
        if (record == null || TextUtils.isEmpty(record.getFileID())) return;
        String fileId = record.getFileID();
        // Sends the same request as getAiResult; only the final callback differs, calling
        // detailSuccess with the updated record instead of reloading the list.
        mModel.getAnalysisResult(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<List<EcgListResponse.Record>> response) {
                        // A failed response code, missing data or no item with this id ends
                        // quietly, and the view receives nothing.
                        EcgListResponse.Record item = findResult(response, fileId);
                        if (item == null) return;
                        applyResult(record, item);
                        if (mRootView != null) mRootView.detailSuccess(record);
                    }
                });
    }

    /** After an AI request: the record's result is refreshed from the server and the ER1 list reloads. */
    public void getAiResult(Record record) {
        if (record == null || TextUtils.isEmpty(record.getFileID())) return;
        String fileId = record.getFileID();
        mModel.getAnalysisResult(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<List<EcgListResponse.Record>> response) {
                        EcgListResponse.Record item = findResult(response, fileId);
                        if (item == null) return;
                        // applyResult writes the server values onto this record and persists them
                        // before the list reloads, so the reload reads the new values.
                        applyResult(record, item);
                        if (mRootView != null) mRootView.refreshEr1EcgList();
                    }
                });
    }

    /** ER2 counterpart of getAiResult; the ER2 list reloads. */
    public void getEr2AiResult(Er2Record record) {
        if (record == null || TextUtils.isEmpty(record.getFileID())) return;
        String fileId = record.getFileID();
        mModel.getAnalysisResult(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<List<EcgListResponse.Record>> response) {
                        EcgListResponse.Record item = findResult(response, fileId);
                        if (item == null) return;
                        // Uses the same field mapping as applyResult, written out here because
                        // applyResult accepts only a Record and this is an Er2Record.
                        Realm realm = Constant.getRealm();
                        realm.executeTransaction(r -> {
                            record.setFileID(item.getId());
                            record.setAiResult(String.valueOf(item.getAiResultCode()));
                            record.setAiDiagnosis(item.getAiDiagnosis());
                            record.setAiDiagnosisCode(item.getAiDiagnosisCode());
                            record.setAiSuggestion(item.getSuggestion());
                            record.setIsShowAiResult(String.valueOf(item.isShowAiResults()));
                            record.setHR(String.valueOf(item.getHeartRate()));
                            // A record already owned by a realm is saved by the setters inside the
                            // transaction. A detached copy, such as one from copyFromRealm, has to
                            // be written with insertOrUpdate, which matches an existing row by
                            // primary key.
                            if (!record.isManaged()) r.insertOrUpdate(record);
                        });
                        realm.close();
                        if (mRootView != null) mRootView.refreshEr2EcgList();
                    }
                });
    }

    /**
     * Returns the first item whose id equals fileId. It returns null when the code is not 1, the
     * data is null or no id matches. fileId is never null here because every caller rejects empty
     * ids first.
     */
    private static EcgListResponse.Record findResult(NewBaseResponse<List<EcgListResponse.Record>> response, String fileId) {
        if (response.getCode() != 1 || response.getData() == null) return null;
        for (EcgListResponse.Record item : response.getData()) {
            if (fileId.equals(item.getId())) return item;
        }
        return null;
    }

    /**
     * Opens its own realm and closes it after the transaction. The record is changed in place, so
     * the caller's object carries the new values afterwards. Numeric server fields are stored as
     * text, so a heart rate of 72 becomes "72".
     */
    private static void applyResult(Record record, EcgListResponse.Record item) {
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r -> {
            record.setFileID(item.getId());
            record.setAiResult(String.valueOf(item.getAiResultCode()));
            record.setAiDiagnosis(item.getAiDiagnosis());
            record.setAiDiagnosisCode(item.getAiDiagnosisCode());
            record.setAiSuggestion(item.getSuggestion());
            record.setIsShowAiResult(String.valueOf(item.isShowAiResults()));
            record.setHR(String.valueOf(item.getHeartRate()));
            if (!record.isManaged()) r.insertOrUpdate(record);
        });
        realm.close();
    }

    /** Deletes an uploaded ER1 record on the server; on success it is flagged deleted locally and its raw file removed. */
    public void deleteEcg(Record record) {
        // doOnSubscribe is followed by subscribeOn(mainThread), so showLoading runs on the main
        // thread while the request itself still runs on io, because the subscribeOn nearest the
        // source wins. doFinally hides the loading view after success, error or disposal.
        mModel.deleteEcg(record.getFileID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        // If the server reports failure, the local record is left untouched and
                        // the view is not told.
                        if (!response.isSuccess()) return;
                        Realm realm = Constant.getRealm();
                        realm.executeTransaction(r -> {
                            // The record is only flagged with 1 and stays in Realm. Queries that
                            // require RecordIsDeleted to be 0, such as the one in loadLastRecord,
                            // stop returning it.
                            record.setRecordIsDeleted(1);
                            if (!record.isManaged()) r.insertOrUpdate(record);
                            // The file deletion has its own try block, so an exception while
                            // locating or deleting the raw file is printed without aborting the
                            // transaction. A false result from delete is only logged.
                            try {
                                LogUtils.i("本地文件删除", RecordUtil.getRawEr1File(record).delete() ? "成功" : "不成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        realm.close();
                        mRootView.deleteSuccess(record);
                        // Every successful delete posts true on "sync_data" for whatever listens
                        // on that key.
                        LiveEventBus.get("sync_data").post(true);
                    }
                });
    }

    /** Same as deleteEcg for an ER2 record, which is flagged deleted with status 2. */
    public void deleteEr2Ecg(Er2Record record) {
        mModel.deleteEcg(record.getFileID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        if (!response.isSuccess()) return;
                        Realm realm = Constant.getRealm();
                        realm.executeTransaction(r -> {
                            record.setRecordIsDeleted(1);
                            // An ER2 record also gets status 2 in addition to the deleted flag,
                            // and both change in the same transaction.
                            record.setStatus(2);
                            if (!record.isManaged()) r.insertOrUpdate(record);
                        });
                        realm.close();
                        mRootView.deleteEr2Success(record);
                        LiveEventBus.get("sync_data").post(true);
                    }
                });
    }

    /** Asks the app-wide ECG uploader ("upload_ecg_data") to upload the ER1 records not on the server yet. */
    public void uploadEr1EcgFile() {
        // The device type is fixed at 3 here, the same value readFiles posts when a USB copy
        // finishes.
        LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(3));
    }

    /** Same for the records of the current ER2-type device. */
    public void uploadEr2EcgFile() {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        // Nothing is posted when no device is bound or its type is empty.
        if (device == null || TextUtils.isEmpty(device.DeviceType)) {
            return;
        }
        // DeviceType is stored as text. A non-numeric value throws NumberFormatException, which is
        // printed, and the upload request is dropped.
        try {
            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(Integer.parseInt(device.DeviceType)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /** Pulls the account's ECG records page by page from start and stores them; the ER1 list reloads after the last page. */
    public void syncEr1EcgList(int start) {
        syncEcgList(start, false);
    }

    /** Same sync as syncEr1EcgList; the ER2 list reloads after the last page. */
    public void syncEr2EcgList(int start) {
        syncEcgList(start, true);
    }

    /**
     * Fetches one page. A full page of at least SYNC_PAGE_SIZE records triggers the next page from
     * inside onNext, and a shorter page ends the chain with a list reload. For example, with a
     * page size of N, pages holding N, N and fewer than N records make three requests and one
     * reload.
     */
    private void syncEcgList(int start, boolean er2) {
        // No time filter is passed here, unlike syncMarkEcgList, which sends its stored mark time.
        mModel.syncEcgPage("", start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgListResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgListResponse> response) {
                        // A failed or empty reply stops the chain silently: no further page is
                        // requested and no list reloads.
                        if (!response.isSuccess(false) || response.getData() == null) {
                            return;
                        }
                        EcgListResponse page = response.getData();
                        List<EcgDataBean> dataList = page.convertToEcgDataBean();
                        // Each page goes to SyncManager as one JSON array. If the conversion
                        // yields nothing, that call is skipped, but paging still continues.
                        if (!dataList.isEmpty()) {
                            SyncManager.getInstance().syncEcgData(new Gson().toJson(dataList));
                        }
                        // Paging depends on the raw record count, not on the converted list, so a
                        // full page that converts to nothing still fetches the next page.
                        if (page.getRecords() != null && page.getRecords().size() >= Er1BaseHealthModel.SYNC_PAGE_SIZE) {
                            syncEcgList(start + 1, er2);
                        } else if (mRootView != null) {
                            if (er2) mRootView.refreshEr2EcgList();
                            else mRootView.refreshEr1EcgList();
                        }
                    }
                });
    }

    /**
     * Pulls the account's ECG marks changed since the stored mark time, page by page from start;
     * marks already stored (same file and mark time) are skipped. The newest update time is kept
     * for the next sync once the last page is in.
     */
    public void syncMarkEcgList(int start) {
        // The time key includes the signed-in user, so each account keeps its own sync point. The
        // first sync sends an empty time.
        String key = Const.ECG_MARK_TIME + LoginUtil.getUserId();
        String markTime = SPUtils.getInstance(Const.SP_NAME).getString(key, "");
        mModel.syncEcgMarkPage(markTime, start)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<EcgMarkResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<EcgMarkResponse> response) {
                        if (!response.isSuccess(false) || response.getData() == null) {
                            return;
                        }
                        List<EcgMarkResponse.Record> records = response.getData().getRecords();
                        // An empty page returns before the time is stored, so the key keeps its
                        // previous value.
                        if (records == null || records.isEmpty()) {
                            return;
                        }
                        Realm realm = Constant.getRealm();
                        for (EcgMarkResponse.Record item : records) {
                            MarkBean markBean = item.toMarkBean();
                            // A mark counts as new only when no stored MarkBean has the same
                            // fileName and markTime. Each new mark is written in its own short
                            // transaction.
                            if (realm.where(MarkBean.class).equalTo("fileName", markBean.getFileName())
                                    .equalTo("markTime", markBean.getMarkTime()).findFirst() == null) {
                                realm.executeTransaction(r -> r.insertOrUpdate(markBean));
                            }
                        }
                        realm.close();
                        if (records.size() >= Er1BaseHealthModel.SYNC_PAGE_SIZE) {
                            syncMarkEcgList(start + 1);
                        } else {
                            // Stores the update time of the page's last item, taken by position
                            // rather than as the largest value on the page.
                            SPUtils.getInstance(Const.SP_NAME).put(key, records.get(records.size() - 1).getUpdateTime());
                        }
                    }
                });
    }

    /** true stops the running USB copy (the queue then reports a cancel); false clears the flags before a new read. */
    public void isCancelThread(boolean cancel) {
        // The flag is set before the model call, so the next readFiles step sees the cancel at its
        // first check.
        usbCancelled = cancel;
        if (cancel) {
            mModel.cancelThread();
        } else {
            mModel.restartThread();
        }
    }

    /**
     * Copies the chosen USB files one at a time (each is stored as it completes). The view counts
     * files and shows progress on a 0-1000 scale; the end is posted as "load_data_finished" (then
     * the records are uploaded), or "cancel_usb_download" after a cancel.
     */
    public void readFiles(List<UsbFile> files, int chunkSize) {
        // Each call handles the head of the list and removes finished files from it, so callers
        // must pass a modifiable list. The end check comes first, and a cancel takes priority:
        // with two files left and usbCancelled true, only the cancel event is posted.
        if (files.isEmpty() || usbCancelled) {
            if (usbCancelled) {
                Er1Event.post("cancel_usb_download");
            } else {
                Er1Event.post("load_data_finished");
                LiveEventBus.get("sync_data").post(true);
                LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(3));
            }
            return;
        }
        UsbFile currentFile = files.get(0);
        // The view's file counter advances once per file, before that file's copy starts.
        if (mRootView != null) mRootView.updateCurFileNum();
        mModel.readUsbFile(currentFile, chunkSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer offset) {
                        float total = currentFile.getLength() > Integer.MAX_VALUE ? currentFile.getLength() / 1024f : currentFile.getLength();
                        // Each offset becomes a 0-1000 progress value; for example, offset 512 of
                        // a 1024-byte file gives 500. A zero-length file produces no progress
                        // update, which avoids dividing by zero.
                        if (mRootView != null && total > 0) mRootView.updateProgressVal(offset / total * 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed file is reported to the view and dropped, and the copy moves on
                        // to the next file instead of stopping the batch.
                        if (mRootView != null) mRootView.readUsbFileError();
                        files.remove(currentFile);
                        readFiles(files, chunkSize);
                    }

                    @Override
                    public void onComplete() {
                        // Removing the head before recursing is what advances the queue; without
                        // it, the same file would be copied again indefinitely.
                        files.remove(currentFile);
                        readFiles(files, chunkSize);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are dropped after BasePresenter's own cleanup, so the finished
        // presenter no longer holds the Application or the managers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
