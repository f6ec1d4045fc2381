/*
 * Presenter that moves O2Ring records between the view, a Realm store and the server. Local reads
 * come back to the view on the main thread, and calNewDataList and insertRecord drive reading
 * device files one at a time through the view's callbacks. syncHttpRecord pulls server records
 * page by page into Realm and starts downloads of their data files. upload pushes local records
 * and writes the server's ids and URLs back. The volatile isInSync flag, cleared by
 * resetUploadingFlags when an upload stream ends, stops a second upload from starting while one is
 * running, and mPageIndex carries the current sync page.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brimevia.lib.utils.NetWorkUtils;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.db.data.o2.O2Realm;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;
import com.welsanex.lepucare.mvp.model.BeanO2RingRecordSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.v2.event.O2RingEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener;
import me.jessyan.armscomponent.commonsdk.utils.ArrayUtils;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.OkHttpClient;

import timber.log.Timber;

@FragmentScope
public class O2RingRecordPresenter extends BasePresenter<O2RingRecordContract.Model, O2RingRecordContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;
    /**
     * Current server sync page; each syncHttpRecord call sets it from pageNum, and it is
     * pre-incremented when the next page is requested.
     */
    public int mPageIndex;

    @Inject
    public O2RingRecordPresenter(O2RingRecordContract.Model model, O2RingRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the server to delete the record by its OximeterID and calls deleteSuccess with the same
     * record only when the response reports success. An unsuccessful response gives no callback,
     * and errors go to mErrorHandler.
     */
    public void deleteRecord(O2RingRecord record) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only decides where subscription happens, and so where the
        // doOnSubscribe that shows the loader runs, keeping that UI call on the main thread;
        // doFinally hides the loader after success, error or disposal.
        mModel.deleteRecord(record.getOximeterID())
                // 访问网络在子线程
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object, Object> value) {
                        if (value.isSuccess()) {
                            mRootView.deleteSuccess(record);
                        }
                    }
                });
    }

    /**
     * Its signature matches an Rx consumer so it can be passed to doOnSubscribe; the disposable is
     * ignored.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }


    /////////////从数据库读到记录显示到listview////////////////////////
    public void getRecordList(String userID, String familyID, String deviceID) {
        // No io subscribeOn is applied here, so the model's query runs where it is subscribed.
        // RealmResults stay bound to the thread of the Realm that produced them, and the adapter
        // receives them on the main thread.
        mModel.getRecords(userID, familyID, deviceID)
                .doOnSubscribe(disposable -> showRecordListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRecordListLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RealmResults<O2RingRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(RealmResults<O2RingRecord> o2RingRecords) {
                        LogUtils.i(o2RingRecords.size(),"数据库设备未删除条数");
                        mRootView.notifyAdapter(o2RingRecords);
                    }
                });
    }


    private void showRecordListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRecordListLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * 对比数据库数据和同步数据，计算差异
     *
     * @param userId
     * @param familyId
     * @param deviceId
     */
    public void calNewDataList(String userId, String familyId, String deviceId, String[] infoFiles) {
        // Compares the file names stored for this user, family and device with infoFiles. Example:
        // stored {A, B} with infoFiles {B, C} gives duplicate {B} and newFiles {C}, so calNewData
        // gets {C}. Stored {A, B} with infoFiles {A} gives an empty difference, and calNewData
        // gets null rather than an empty array.
        this.mModel.findAll(userId, familyId, deviceId).doOnSubscribe((disposable) -> {
            this.showLoadingOnSubscribe(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            this.hideLoadingOnFinally();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<RealmResults<O2RingRecord>>(this.mErrorHandler) {
            public void onNext(RealmResults<O2RingRecord> all) {
                // With no stored rows, whether the results are null or empty, every name in
                // infoFiles is passed on unfiltered.
                if (all != null && all.size() != 0) {
                    LogUtils.i("查到的该设备数据库条数", all.size());
                    String[] fileName = new String[all.size()];
                    for (int i = 0; i < all.size(); i++) {
                        fileName[i] = all.get(i).getFileName();
                    }
                    // infofiles和fileNames比较，去重
                    String[] duplicate = ArrayUtils.intersect(fileName, infoFiles);
                    // infoFiles减去重复的 ； 差集
                    String[] newFiles = ArrayUtils.difference(infoFiles, duplicate);
                    LogUtils.i("要下载的数据条数", newFiles.length);
                    if (newFiles.length > 0) {
                        mRootView.calNewData(newFiles);
                    } else {
                        mRootView.calNewData(null);
                    }
                } else {
                    LogUtils.i("要下载的数据条数", infoFiles.length);
                    mRootView.calNewData(infoFiles);
                }
            }
        });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 读数据，保存到数据库
     *
     * @param userId
     * @param familyId
     * @param deviceId
     * @param name
     * @param bytes
     */
    public void insertRecord(String userId, String familyId, String deviceId, String name, byte[] bytes) {
        // Hands the raw file bytes to O2Realm for parsing and storage. Both the success and
        // failure callbacks ask the view for the next file, so one failed file does not stop the
        // read sequence. Partial-progress callbacks are ignored.
        O2Realm.Companion.insertRecord(mApplication, userId, familyId, deviceId, name, bytes, new ReadBleFileListener() {
            public void onBleReadPartFinished(String s, byte b, float v, byte[] bytes, int i) {
            }

            @Override
            public void onBleReadSuccess(String name, byte status, byte[] bytes) {
                mRootView.readNextFile();
            }

            @Override
            public void onReadFailed(String s, byte b, byte b1) {
                mRootView.readNextFile();
            }
        });
    }



    /**
     * Blocks overlapping uploads. It is volatile because upload reads it on the caller's thread
     * while resetUploadingFlags clears it on an io thread from doFinally.
     */
    private volatile boolean isInSync = false;

    /**
     * Runs from upload's doFinally after success, error or disposal. Besides clearing isInSync, it
     * sets uploading to false on every downloaded record whose IsUploadService is not "1". Both
     * branches close the Realm instance obtained here.
     */
    private void resetUploadingFlags() throws Exception {
        isInSync = false;
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        RealmResults<O2RingRecord> temp = realm.where(O2RingRecord.class).notEqualTo("IsUploadService", "1")
                .equalTo("fileDownloaded", Boolean.TRUE)
                .findAll();
        if (!temp.isEmpty()) {
            realm.executeTransaction(r -> {
                for (O2RingRecord record : temp) {
                    record.setUploading(false);
                }
            });
            realm.close();
        } else {
            realm.close();
        }
    }

    /**
     * Fetches one page of server records and, on success, requests the next page from inside
     * onNext, so pages 1, 2, 3 and on are pulled until a page comes back empty. Page 1 sends a
     * null createOnTime, and later pages send the time stored by SPTool.
     */
    public void syncHttpRecord(String familyId, int pageNum, int deviceType) {
        String currentTime = SPTool.getO2ringSendTime();
        this.mPageIndex = pageNum;
        String createOnTime = currentTime;
        if (this.mPageIndex == 1) {
            createOnTime = null;
        }
        // The stream subscribes and observes on io, so onNext and all its Realm work run off the
        // main thread. Nothing is requested when mModel is null.
        if (mModel != null) {
            (mModel).syncHttpRecord(familyId, pageNum, createOnTime, deviceType).subscribeOn(Schedulers.io()).doOnSubscribe((subscription) -> {
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doFinally(() -> {
            }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<O2RingRecord>, Object>>(mErrorHandler) {
                public void onError(Throwable t) {
                    super.onError(t);
                }

                public void onNext(BaseResponse<List<O2RingRecord>, Object> listObjectBaseResponse) {
                    if (listObjectBaseResponse.isSuccess()) {
                        List<O2RingRecord> list = listObjectBaseResponse.getResult().getListInfo();
                        // Collects the records to download: those not yet queued on this page, not
                        // already downloaded locally and not marked deleted.
                        List<O2RingRecord> realList = new ArrayList<>();
                        LogUtils.i(list.size());
                        // One Realm instance serves the whole page and is closed after the loop,
                        // before any download starts.
                        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
                        for (O2RingRecord r : list) {
                            LogUtils.i("返回数据：OriginalFileName", r.getOriginalFileName());
                            // contains relies on O2RingRecord.equals, so a record equal to one
                            // already queued on this page is skipped without being stored again.
                            if (realList.contains(r)) {
                                LogUtils.e("过滤重复数据：OriginalFileName" + r.getOriginalFileName());
                                continue;
                            }
                            boolean isHaveOldData = false;
                            // The local match is by OriginalFileName and the logged-in user. A
                            // match whose file is already downloaded is skipped. A match not yet
                            // downloaded keeps its id, so insertOrUpdate overwrites that row
                            // instead of adding one.
                            O2RingRecord oldRec = realm.where(O2RingRecord.class).equalTo("OriginalFileName", r.getOriginalFileName()).equalTo("UserID", LoginUtil.getUserId()).findFirst();
                            if (oldRec != null) {
                                if (oldRec.isFileDownloaded()) {
                                    LogUtils.e("过滤重复数据：" + r.getOriginalFileName());
                                    continue;
                                } else {
                                    isHaveOldData = true;
                                }
                            }
                            if (!isHaveOldData) {
                                // Example: a largest stored id of 41 gives this record id 42.
                                Number currentIdNum = realm.where(O2RingRecord.class).max("id");
                                //如果主键为空，则从1开始 否则主键自增
                                r.setId(currentIdNum == null ? 1 : currentIdNum.intValue() + 1);
                            } else {
                                r.setId(oldRec.getId());
                            }
                            r.setIsUploadService(Const.ALREADY_UPLOADED);
                            r.setUserID(LoginUtil.getUserId());
                            String fileName = r.getOriginalFileName();
                            // Keeps the characters from 18 before the end up to the first '.'. For
                            // example, a 30-character name whose first '.' is at index 26 gives
                            // substring(12, 26), which is 14 characters. A name with no '.', or
                            // with its first '.' before that start, makes substring throw.
                            r.setFileName(fileName.substring(fileName.length() - 18, fileName.indexOf(".")));
                            LogUtils.i("file Name", r.getFileName());

                            if(r.getOxygenScore() == 255) {
                                r.setOxygenScore((byte) -1);
                            }
                            // 是否已经删除
                            if (r.getRecordIsDeleted() == 0) {
                                realList.add(r);
                            } else {
                                r.setFileDownloaded(true); // 设置为true, 不下载数据
                                LogUtils.i("已经删除:", r.getOriginalFileName());
                            }
                            //存入数据库
                            realm.executeTransaction(execute -> execute.insertOrUpdate(r));
                        }
                        realm.close();
                        LogUtils.i("realList", realList.size());

                        // 下载文件
                        for (O2RingRecord recordDown : realList) {
                            // Rejects a name that is empty or that resolves outside the record
                            // folder, for example one containing ../, so the download target stays
                            // inside o2ringOxyPath. Such records stay in Realm but get no file.
                            if (!isInsideFolder(Constants.PATH.o2ringOxyPath, recordDown.getOriginalFileName())) {
                                LogUtils.i("下载出错", recordDown.getOriginalFileName());
                                continue;
                            }
                            // Each download gets its own client with 120-second connect, read and
                            // write timeouts.
                            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                                    .readTimeout(120, TimeUnit.SECONDS)
                                    .writeTimeout(120, TimeUnit.SECONDS)
                                    .build();
                            // Downloads run asynchronously. Neither this loop nor the next-page
                            // request below waits for them, so files from several pages can be in
                            // flight at once.
                            AndroidNetworking.download(recordDown.getFileUrl(), Constants.PATH.o2ringOxyPath, recordDown.getOriginalFileName())

                                    .setTag("downloadDat")
                                    .setOkHttpClient(okHttpClient)
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            //本地保存到数据库
                                            byte[] data = FileIOUtils.readFile2BytesByStream(Constants.PATH.o2ringOxyPath + recordDown.getOriginalFileName());
                                            // Reads the saved file back and parses it into Realm
                                            // as already uploaded; the view is told to refresh
                                            // only when saving succeeds.
                                            O2Realm.Companion.saveHttpData(mApplication, LoginUtil.getUserId(), recordDown, data, Const.ALREADY_UPLOADED, new ReadBleFileListener() {
                                                @Override
                                                public void onBleReadSuccess(String name, byte status, byte[] bytes) {
                                                    LogUtils.e("保存下载数据成功" , name);
                                                    mRootView.refreshEcgList();
                                                }

                                                @Override
                                                public void onReadFailed(String name, byte status, byte error) {
                                                    // Only the error code -8 is logged; other save
                                                    // failures are dropped without a message.
                                                    if (error == -8) {
                                                        LogUtils.i("文件损坏，不保存");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            LogUtils.i("下载出错", recordDown.getOriginalFileName());
                                        }
                                    });
                        }


                        // The test uses the raw page size, so a page whose records were all
                        // filtered out still moves on to the next page; only an empty page ends
                        // the sync.
                        if (list.size() > 0) {
                            LogUtils.i("同步心电第" + mPageIndex + "页");
                            // ++mPageIndex raises the field before the call, and the call then
                            // assigns the same value back to mPageIndex.
                            syncHttpRecord(familyId, ++mPageIndex, deviceType);
                        } else {
                            LogUtils.i("同步心电完成");
                            O2RingEvent.post("sync_realm_record_list_complete");
                            // The sync time is saved once, when the last empty page arrives.
                            SPTool.setO2ringSendTime();
                        }
                    } else {
                        // A failed page stops the sync: no next page is requested and the send
                        // time is not updated.
                        LogUtils.e("失败:" + listObjectBaseResponse.getResult().getStatus() + " " + listObjectBaseResponse.getResult().getMessage());
                    }
                }
            });
        }
    }

    /**
     * Canonical paths resolve '..' and symbolic links before the comparison. The separator is
     * appended so that a sibling with a shared prefix fails: with base /data/oxy, /data/oxy2/a.dat
     * does not start with /data/oxy/ and gives false. Null or empty names and an IOException also
     * give false.
     */
    private static boolean isInsideFolder(String dir, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(base, name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Pushes pending records through the model. It returns at once while a previous upload is
     * still running, and it shows a toast and returns when there is no connection. isInSync is set
     * only after both checks pass, so an offline call leaves it false. Unlike the other streams
     * here, this one is not bound to the view lifecycle.
     */
    public void upload(String userId, int recordType, String userName) {
        LogUtils.i("O2Ring isInSync", isInSync, userName);

        if (isInSync) {
            return;
        }
        if (!NetWorkUtils.isConnected(mApplication.getApplicationContext())) {
            ToastUtils.show(mApplication.getApplicationContext(), R.string.common_network_error);
            return;
        }
        isInSync = true;

        // doFinally runs resetUploadingFlags once the stream ends, however it ends.
        mModel.upload(recordType, userName)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> resetUploadingFlags())
                .observeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A FileNotFoundException gets its own log line because the record's local
                        // file is missing.
                        if (t instanceof FileNotFoundException) {
                            Timber.e("上传失败，文件丢失。请连接设备重新同步");
                        } else {
                            Timber.e("上传失败");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord> response) {
                        O2RingRecord record = null;
                        LogUtils.i("do save after upload");
                        // On success the local record is found by file name and user. It is
                        // updated from detailInfo, or from the first listInfo entry when
                        // detailInfo is null, and stores the server OximeterID as a string along
                        // with its file URL.
                        if (response.isSuccess()) {
                            if (response.getResult().getDetailInfo() != null) {
                                O2RingRecord newData = response.getResult().getDetailInfo();
                                record = O2RingRecord.getItemByFileName((newData).getOriginalFileName(), userId);
                                record.setIsUploadService(Const.ALREADY_UPLOADED);
                                record.setOximeterID(String.valueOf(newData.getOximeterID()));
                                record.setFileUrl((newData).getFileUrl());
                                record.setOriginalFileName((newData).getOriginalFileName());
                                LogUtils.e("上传心电完成:新数据", record.getOriginalFileName());
                            } else if (response.getResult().getListInfo() != null) {
                                BeanO2RingRecordSyncedResult info = response.getResult().getListInfo().get(0);
                                record = O2RingRecord.getItemByFileName(info.getOriginalFileName(), userId);
                                record.setIsUploadService(Const.ALREADY_UPLOADED);
                                record.setOximeterID(String.valueOf(info.getOximeterID()));
                                record.setFileUrl(info.getFileUrl());
                                record.setOriginalFileName(info.getOriginalFileName());
                                LogUtils.i("上传心电完成:已上传过", record.getOriginalFileName());
                            }
                        } else {
                            // A failed response with status 201 is not logged.
                            if (response.getStatus() != 201) {
                                LogUtils.i("Timber");
                                Timber.e(response.getResult().getMessage());
                            }
                        }
                        // Only a matched record is saved; its uploading flag is cleared here as
                        // well as in resetUploadingFlags.
                        if (record != null) {
                            record.setUploading(false);
                            O2RingRecord.saveOrUpdate(record);
                        }
                    }
                });
    }


}
