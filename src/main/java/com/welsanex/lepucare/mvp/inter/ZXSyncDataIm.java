/*
 * Syncs ZX electrocardiogram records from a server JSON list into the local Realm store, then
 * fetches their data files one at a time. parseRecordList keeps only entries whose ECG data type
 * is "7", gives each a local id, saves it, and queues the ones with no downloaded local copy.
 * downloadRecords works through that queue: it downloads each file into a folder named after the
 * serial number, stores the bytes through RealmHelper, and calls itself on the rest.
 * updateRecordsFromJson only refreshes analysis fields on rows that already exist. A local row
 * matches a server entry by original file name, current user id and serial number.
 */
package com.welsanex.lepucare.mvp.inter;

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
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.OkHttpClient;

public class ZXSyncDataIm extends SyncEcgBaseIm{
    /**
     * Given by the creator; it appears only in the log line written after a downloaded file is
     * saved.
     */
    public int syncType;
    public ZXSyncDataIm(int syncType)
    {
        this.syncType = syncType;
    }
    @Override
    public void updateRecordsFromJson(String result, Gson gson, int stateType) {
        List<ZxRecord> records = gson.fromJson(result, new TypeToken<List<ZxRecord>>() {
        }.getType());
        Realm realm = Constant.getRealm();
        //遍历record，若已存在ZxRecord表中，则更新
        for (ZxRecord record : records) {
            LogUtils.i("返回列表数据", record.getOriginalFileName());
            if(!record.getEcgDataType().equals(String.valueOf(7))) continue;
            // findFirst takes the first local row whose raw file name, user id and serial number
            // all equal the server entry's.
            ZxRecord hasRecord = realm.where(ZxRecord.class)
                    .equalTo("RawZxFilename", record.getOriginalFileName())
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("SerialNumber", record.getSerialNumber())
                    .findFirst();
            if (hasRecord != null) {
                realm.executeTransaction(realm1 -> updateRecord(hasRecord, record, realm1));//已存在，更新record
            }
        }
        realm.close();
    }
    /**
     * Copies the analysis state, result, heart rate, diagnosis, suggestion and report onto a
     * managed local row and marks it uploaded, so it must run inside a Realm transaction.
     */
    public static void updateRecord(ZxRecord realmRecord, ZxRecord record, Realm realm) {
        realmRecord.setAutoAnalysisState(record.getAutoAnalysisState());
        realmRecord.setState(record.getState());
        realmRecord.setAiResult(record.getAiResult());
        realmRecord.setHR(record.getHR());
        realmRecord.setDagnosis_Content(record.getDagnosis_Content());
        realmRecord.setAiSuggestion(record.getAiSuggestion());
        realmRecord.setAiDiagnosis(record.getAiDiagnosis());
        realmRecord.setIsShowAiResult(record.getIsShowAiResult());
        realmRecord.setIsUploadService(Const.UPLOADED);
        realmRecord.setYocalyReport(record.getYocalyReport());

        LogUtils.i("ZxRecord update success :" + realmRecord.getRecordTime() + "==auto==" + realmRecord.getAutoAnalysisState() + "=getState=" + record.getState() + "=AiResult=" + record.getAiResult() + "===" + record.getAiDiagnosis() + "=getIsShowAiResult=" + record.getIsShowAiResult());

    }
    /**
     * Each step handles list.get(0), removes it whatever the outcome, and recurses on the shorter
     * list, so only one download runs at a time. The caller's list is consumed, and an empty list
     * ends the chain.
     */
    public void downloadRecords(List<ZxRecord> list) {

        if (list.size() == 0) {
            LogUtils.i("同步心电完成");
            return;
        }
        ZxRecord record = list.get(0);
        String dirPath = Constants.PATH.ZX_DIR.concat(record.getSerialNumber()).concat("/");
        // A serial number or file name that would resolve outside ZX_DIR is dropped, and the chain
        // moves on to the next record.
        if (!isInsideFolder(Constants.PATH.ZX_DIR, dirPath, record.getOriginalFileName())) {
            LogUtils.i("下载出错", record.getOriginalFileName());
            list.remove(record);
            downloadRecords(list);
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(120, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(120, TimeUnit.SECONDS)//设置写的超时时间
                .build();
        AndroidNetworking
                .download(record.getBflFileUrl(), dirPath, record.getOriginalFileName())
                .setTag("downloadBIN")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> onProgress(bytesDownloaded, totalBytes))
                .startDownload(new DownloadListener() {

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.i("下载出错", record.getOriginalFileName());
                        // Removing the record before recursing matters: otherwise list.get(0)
                        // would return the same record and retry it endlessly.
                        list.remove(record);
                        downloadRecords(list);
                    }

                    @Override
                    public void onDownloadComplete() {
                        // Moves the file read and the database save off the download callback onto
                        // an RxJava io thread.
                        Observable.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(@NonNull Integer integer) {
                                LogUtils.i("onDownloadComplete");
                                byte[] bytes = FileIOUtils.readFile2BytesByStream(Constants.PATH.ZX_DIR.concat(record.getSerialNumber()).concat("/") + record.getOriginalFileName());

                                RealmHelper.saveZxFileDefault(record, record.getFileName(), record.getSerialNumber(), bytes, Const.UPLOADED, record.getRecordIsDeleted(), new ReadBleFileListener() {
                                    @Override
                                    public void onBleReadSuccess(String mac, byte command, byte[] bytes) {
                                        LogUtils.e("保存下载数据成功", mac, syncType);
                                        // Tells listeners on the "sync_data" channel that a record
                                        // was saved, before the chain continues.
                                        LiveEventBus.get("sync_data").post(true);
                                        list.remove(record);
                                        downloadRecords(list);
                                    }

                                    @Override
                                    public void onReadFailed(String mac, byte command, byte errorMsg) {
                                        // A failed save also removes the record and continues, so
                                        // one bad file does not stop the remaining downloads.
                                        list.remove(record);
                                        downloadRecords(list);
                                        // -8：文件损坏
                                        if (errorMsg == -8)
                                            LogUtils.i("文件损坏，不保存");
                                    }
                                });
                            }
                        });
                    }
                });
    }

    public static void onProgress(long bytesDownloaded, long totalBytes) {

    }

    /**
     * Both paths go through getCanonicalPath, which resolves "." and ".." segments. The target
     * must then start with the base plus a separator; that separator stops base "/data/zx" from
     * accepting "/data/zx2/f". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(String basePath, String dirPath, String fileName) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(dirPath, fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Saves every accepted entry before any download starts, so a record's metadata is stored even
     * if its file later fails to download.
     */
    public void parseRecordList(String result, Gson gson) {
        List<ZxRecord> needDownloadList = new ArrayList<>();
        Realm realm = Constant.getRealm();
        List<ZxRecord> records = gson.fromJson(result, new TypeToken<List<ZxRecord>>() {
        }.getType());
        LogUtils.i("返回列表数据", records.size());
        for (ZxRecord record : records) {
            if(!record.getEcgDataType().equals(String.valueOf(7))) continue;
            LogUtils.i("EcgDataType()",record.getEcgDataType());
            // Drops an entry equal, by ZxRecord's equals, to one already queued during this call.
            if(needDownloadList.contains(record))
            {
                LogUtils.e("过滤重复数据：" + record.toString());
                continue;
            }
            ZxRecord hasRecord = realm.where(ZxRecord.class)
                    .equalTo("RawZxFilename", record.getOriginalFileName())
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("SerialNumber", record.getSerialNumber())
                    .findFirst();
            boolean isNew = hasRecord == null;
            if (isNew) {//如果在本地数据库不存在，分配新的id
                // A new id is the current maximum plus one, or 1 when the table is empty. Each
                // record is saved before the next iteration, so with a maximum of 41 two new
                // records get 42 and then 43.
                Number num = realm.where(ZxRecord.class).max("id"); //获取对应id数
                int nextID = (num == null) ? 1 : num.intValue() + 1;
                record.setId(nextID);
            } else {//如果在本地数据库存在，沿用原id
                record.setId(hasRecord.getId());
            }
            // ECGTime arrives as a string. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            if (!android.text.TextUtils.isEmpty(record.getECGTime())) record.setRecordingTime(Integer.valueOf(record.getECGTime()));
            record.setIsUploadService(Const.UPLOADED);
            record.setUserID(LoginUtil.getUserId());

            LogUtils.i("report==", record.getId(), record.getYocalyReport());
            String originalFileName = record.getOriginalFileName();
            // Keeps the text from 18 characters before the end up to the first dot. For
            // "A123456789012345.dat" (20 characters) this is substring(2, 16), which gives
            // "23456789012345". The name must be at least 18 characters long, and its first dot
            // must come after that start.
            record.setFileName(originalFileName.substring(originalFileName.length() - 18, originalFileName.indexOf(".")));//去掉扩展名存入
            if (record.getRecordIsDeleted() != 0)
                record.setFileDownloaded(true);  //服务器已删除的记录标记为已下载

            // Without this, the insertOrUpdate below would replace the local downloaded flag with
            // the server entry's value.
            if (hasRecord != null && hasRecord.isFileDownloaded()) { //不重复存数据，和本地文件的下载了的状态
                record.setFileDownloaded(hasRecord.isFileDownloaded());
            }
            realm.executeTransaction(realm1 -> saveRecord(record, realm1));
            // Only a local row already marked downloaded keeps a record out of the queue. The
            // deleted-record flag set above is saved but is not checked here.
            if (hasRecord != null && hasRecord.isFileDownloaded()) continue;
            needDownloadList.add(record);
        }
        // Closed before the download chain starts. The chain works on the unmanaged records parsed
        // from the JSON, not on this Realm.
        realm.close();
        downloadRecords(needDownloadList);  //开始下载数据

    }
    /**
     * insertOrUpdate stores the unmanaged record and replaces any stored row with the same primary
     * key. It must be called inside a transaction, as parseRecordList does.
     */
    public static void saveRecord(ZxRecord record, Realm realm1) {
        realm1.insertOrUpdate(record);
    }

}
