/*
 * Synchronizes ER1 ECG records between the server's JSON record lists and the local Realm store.
 * updateRecordsFromJson refreshes analysis and review fields on records that already exist
 * locally. syncReportRecords inserts or updates type-3 records, then downloads the data files the
 * device still lacks. Downloads run asynchronously: each finished file is read on an IO thread and
 * saved through RealmHelper, and the sync_data bus is posted so listeners can reload. Records are
 * matched by raw file name together with the logged-in user id.
 */
package com.welsanex.lepucare.mvp.inter;

import com.alibaba.android.arouter.utils.TextUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.OkHttpClient;

public class Er1SyncDataIm extends SyncEcgBaseIm {


    /**
     * Only records whose data type text equals dataType are considered. A record without a local
     * match is left alone, so this method never creates rows.
     */
    @Override
    public void updateRecordsFromJson(String json, Gson gson, int dataType) {
        Type type = new TypeToken<List<Record>>(){}.getType();
        List<Record> list = gson.fromJson(json,type);
        Realm realm = Constant.getRealm();
        for (Record record : list) {
            LogUtils.i("返回列表数据",record.getOriginalFileName()+"======"+record.getRawER1Filename()+"========="+LoginUtil.getUserId());
            if (!record.getEcgDataType().equals(String.valueOf(dataType))){
                continue;
            }
            // A local match is looked up by raw file name and current user. If none exists,
            // the record is skipped.
            Record findExist = realm.where(Record.class).equalTo("RawER1Filename",record.getRawER1Filename()).equalTo("UserID",LoginUtil.getUserId()).findFirst();
            if (findExist == null){
                continue;
            }
            // Each match is written in its own transaction, so records processed before a failure
            // stay committed.
            realm.executeTransaction(r->{
                updateRecordFields(findExist, record, r);
            });
        }
        realm.close();
    }


    /**
     * One Realm serves the whole loop and is closed before any download starts, so the download
     * callbacks work on the Gson-parsed objects, not on Realm rows.
     */
    public void syncReportRecords(String json, Gson gson) {
        Type type = new TypeToken<List<Record>>(){}.getType();
        List<Record> list = gson.fromJson(json,type);

        List<Record> realList = new ArrayList<>();
        Realm realm = Constant.getRealm();

        for (Record record : list) {
            if (!record.getEcgDataType().equals(String.valueOf(3))){
                continue;
            }
            // realList only holds records already queued for download, so this drops a repeat of a
            // queued entry in this batch, as judged by Record.equals.
            if (realList.contains(record)){
                LogUtils.e("过滤重复数据："+record.getRawER1Filename());
                continue;
            }
            boolean findExist = realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst() != null;
            int id;
            // New records get one past the largest stored id, or 1 when the table is empty, so a
            // max of 41 gives 42. Existing records keep their local id.
            if (!findExist){
                Number number = realm.where(Record.class).max("id");
                id = number==null?1:number.intValue()+1;
            }else {
                id = realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst().getId();
            }

            record.setId(id);
            // Keeps the text before the first dot, so "1.0" becomes "1". The pattern escapes the
            // dot because split takes a regex.
            record.setIsShowAiResult(record.getIsShowAiResult().split("\\.")[0]);
            record.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
            record.setUserID(LoginUtil.getUserId());
            LogUtils.i("report",record.getId(),record.getYocalyReport());
            String rawName = record.getRawER1Filename();
            LogUtils.i("rawName=====",rawName,record.getECGTime());
            // File name is the raw name from its first R, or failing that its first E, up to the
            // first dot: "abR12.dat" gives "R12" and "xE7.dat" gives "E7". The letter must come
            // before the dot.
            if (rawName!=null){
                if (rawName.contains("R")){
                    record.setFileName(rawName.substring(rawName.indexOf("R"),rawName.indexOf(".")));
                }else if (rawName.contains("E")){
                    record.setFileName(rawName.substring(rawName.indexOf("E"),rawName.indexOf(".")));
                    if (!TextUtils.isEmpty(record.getECGTime())){
                        record.setRecordingTime(Integer.valueOf(record.getECGTime()));
                    }
                }
                // Recording time is parsed from ECG time whenever it is present, for either naming
                // form.
                if (!TextUtils.isEmpty(record.getECGTime())){
                    record.setRecordingTime(Integer.valueOf(record.getECGTime()));
                }
            }
            // Every record in the batch is linked to the device whose id is stored under
            // currentDeviceId in shared preferences, and its status is reset to 0.
            DeviceInfo devInfo = realm.where(DeviceInfo.class).equalTo("id", Constant.getSharedPrefHelper().getInt("currentDeviceId")).findFirst();
            record.setDeviceInfo(devInfo);
            record.setStatus(0);
            LogUtils.i("rawName",record.getFileName());
            // Deleted records are marked downloaded and are also kept out of the download queue
            // below.
            if (record.getRecordIsDeleted()!=0){
                record.setFileDownloaded(true);
                LogUtils.i("已经删除",record.getRawER1Filename());
            }
            // Copies a local downloaded flag of true onto the incoming record, because
            // insertOrUpdate overwrites every field and the parsed record could otherwise reset
            // it.
            if (findExist && realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst().isFileDownloaded()){
                record.setFileDownloaded(realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst().isFileDownloaded());
            }
            realm.executeTransaction(r->{
                r.insertOrUpdate(record);
            });
            // After the save, an existing record is queued unless its stored row is already
            // downloaded. A new record is queued whenever it is not marked deleted.
            if (findExist && realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst().isFileDownloaded()){
                LogUtils.i("findExist=====",realm.where(Record.class).equalTo("RawER1Filename", record.getRawER1Filename()).equalTo("UserID", LoginUtil.getUserId()).findFirst().isFileDownloaded());
            }else {
                if (record.getRecordIsDeleted()==0){
                    realList.add(record);
                }
            }
        }
        // Closed before downloads start; the later saves go through RealmHelper rather than this
        // instance.
        realm.close();
        LogUtils.i("realList",realList.size());
        //下载云端中的dat
        Observable.fromIterable(realList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Record>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    // Because of observeOn(mainThread), each queued record reaches onNext on the
                    // main thread, which only starts a download and returns.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Record validRecord) {
                        // A separate client with 120-second connect, read and write timeouts is
                        // built for every record.
                        OkHttpClient client = new OkHttpClient().newBuilder()
                                .connectTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS)
                                .build();
                        LogUtils.i("validRecord url==="+validRecord.getER1FileUrl());
                        // Downloads only when a URL exists and the raw file name resolves to a
                        // path inside FILE_PATH; otherwise the record is skipped silently.
                        if (validRecord.getER1FileUrl() != null
                                && isInsideFolder(Constants.PATH.FILE_PATH, validRecord.getRawER1Filename())){
                            AndroidNetworking.download(validRecord.getER1FileUrl(),
                                            Constants.PATH.FILE_PATH,
                                            validRecord.getRawER1Filename())
                                    .setTag("downloadDat")
                                    .setOkHttpClient(client)
                                    .setPriority(Priority.MEDIUM) //设置优先级
                                    .build() //构造
                                    .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                        // progress is not reported
                                    })
                                    .startDownload(
                                            new DownloadListener() {
                                                @Override
                                                public void onDownloadComplete() {
                                                    // The completion callback hops to an IO thread
                                                    // before reading the file and saving it.
                                                    Observable.just(0)
                                                            .observeOn(Schedulers.io())
                                                            .subscribe(new Consumer<Integer>() {
                                                                @Override
                                                                public void accept(@NonNull Integer integer) {
                                                                    // The path is FILE_PATH joined to the raw name by
                                                                    // plain concatenation, the same name given to the
                                                                    // download.
                                                                    byte[] datData = FileIOUtils.readFile2BytesByStream(Constants.PATH.FILE_PATH + validRecord.getRawER1Filename());
                                                                    if (datData == null) {
                                                                        LogUtils.e("获取数据异常",datData,"ER1");
                                                                        return;
                                                                    } else {
                                                                        // Saves the bytes under the derived file name, with
                                                                        // the upload-done flag and the record's deleted
                                                                        // flag. Each successful save posts sync_data again.
                                                                        RealmHelper.saveRecordFile(validRecord, validRecord.getFileName(), datData, Const.UPLOAD_SERVICE_DONE, validRecord.getRecordIsDeleted(), new ReadBleFileListener() {
                                                                            @Override
                                                                            public void onBleReadSuccess(@NonNull String fileName, byte type, @NonNull byte[] dataBytes) {
                                                                                LogUtils.i("保存下载数据成功",fileName,"ER1");
                                                                                LiveEventBus.get("sync_data").post(true);
                                                                            }
                                                                            @Override
                                                                            public void onReadFailed(@NonNull String fileName, byte type, byte state) {
                                                                                // 读文件失败的逻辑
                                                                                if (state==(byte)0xf8){
                                                                                    LogUtils.i("文件损坏，不保存=="+fileName);
                                                                                }
                                                                            }
                                                                        }, Constant.getSharedPrefHelper());
                                                                    }
                                                                }
                                                            });

                                                }

                                                @Override
                                                public void onError(ANError error) {
                                                    LogUtils.i("下载出错",validRecord.getRawER1Filename()+"==="+validRecord.getFileUrl());
                                                }

                                            });}
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    // Fires once every onNext has returned, which is when downloads have been
                    // started, not finished, so listeners may reload before the files are saved.
                    @Override
                    public void onComplete() {
                        LiveEventBus.get("sync_data").post(true);
                    }
                });
    }

    /**
     * Copies the server's analysis, review, report, heart-rate and visibility fields onto the
     * stored row and marks it uploaded, leaving id, file names and download state untouched.
     * findExist is a Realm-managed object, so this must run inside a write transaction, as the
     * caller above does.
     */
    public static void updateRecordFields(Record findExist, Record record, Realm r) {
        findExist.setAutoAnalysisState(record.getAutoAnalysisState());
        findExist.setState(record.getState());
        findExist.setAiResult(record.getAiResult());
        findExist.setAiDiagnosis(record.getAiDiagnosis());
        findExist.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
        findExist.setYocalyReport(record.getYocalyReport());
        findExist.setAiSuggestion(record.getAiSuggestion());
        findExist.setDagnosis_Content(record.getDagnosis_Content());
        findExist.setHR(record.getHR());
        findExist.setPdfUrl(record.getPdfUrl());
        findExist.setIsShowAiResult(record.getIsShowAiResult());
        LogUtils.i("Record update success :"+record.getRecordTime()+"=="+"auto=="+record.getAutoAnalysisState()
                +"=getState="+record.getState()+"=AiResult="+record.getAiResult()+"==="
                +record.getAiDiagnosis()+"=getIsShowAiResult="+record.getIsShowAiResult());
    }
    /**
     * insertOrUpdate requires an open write transaction on r.
     */
    public static void saveRecord(Record record, Realm r) {
        r.insertOrUpdate(record);
    }

    /**
     * Resolves both paths canonically, so ".." and symbolic links are followed, then requires the
     * target to start with the folder plus a separator. With folder "/data/f", "a.dat" passes,
     * while "../x.dat" resolves to "/data/x.dat" and fails. The added separator stops "/data/fx"
     * from matching. A null or empty name, or an IOException, gives false; a null folder means the
     * current directory.
     */
    private static boolean isInsideFolder(String folder, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String basePath = new File(folder == null ? "" : folder).getCanonicalPath();
            String targetPath = new File(folder == null ? "" : folder, name).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
