/*
 * Imports ECG records of one ecgDataType from server JSON into Realm and fetches their .dat files.
 * For each record, syncRecords derives a local fileName key, reuses or allocates the Realm id,
 * copies the downloaded flag from an existing row and saves the record. Records whose file is not
 * yet local are queued. After closing its Realm, syncRecords calls downloadDatFile for each queued
 * record. downloadDatFile either marks an existing local file as downloaded, or downloads it and
 * then saves the record and writes a text copy of the samples in an async transaction through
 * saveAndWriteFile.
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
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.Utils;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.OkHttpClient;

public class Pc80bSyncDataIm extends SyncEcgBaseIm {
   /**
    * Shared by every download started from this instance, with 120-second connect, read and write
    * timeouts.
    */
   public OkHttpClient httpClient;
   public int ecgDataType;

    public Pc80bSyncDataIm(int ecgDataType) {
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        this.ecgDataType = ecgDataType;
    }

    public void syncRecords(String jsonStr, Gson gson) {
        // Records that still need their data file; filled during the loop and downloaded only
        // after the Realm is closed.
        List<Er2Record> needDownloadList = new ArrayList<>();
        Realm realm = Constant.getRealm();
        List<Er2Record> records = gson.fromJson(jsonStr, new TypeToken<List<Er2Record>>() {
        }.getType());
        String name;
        for (Er2Record record : records) {
            if (!record.getEcgDataType().equals(String.valueOf(ecgDataType))) continue;

            record.setLpDeviceType(record.getEcgDataType());
            // Duplicate detection relies on Er2Record equality and only checks records already
            // queued, so a repeat of an already downloaded record is not caught here.
            if (needDownloadList.contains(record)) {
                LogUtils.e("过滤重复数据：" + record.toString());
                continue;
            }
            String syncEcgName = record.getOriginalFileName();
            String userId;
            // A user id serialised as a number, e.g. 42.0, is cut to 42 before it is looked for in
            // the file name.
            if (record.getUserID().contains(".0")) {
                String[] split = record.getUserID().split("\\.");
                userId = split[0];
            } else {
                userId = record.getUserID();
            }

            // The key runs from the first E, or else the first R, up to the first dot: 42E1234.dat
            // gives E1234. Otherwise, a name containing the user id drops as many leading
            // characters as the id is long (421234.dat gives 1234). A longer name keeps the part
            // from its last 18 characters up to the dot, and a name of 18 characters or fewer
            // gives an empty key.
            if (syncEcgName.contains("E")) {
                //从数据库查找时，需要判断userID
                int start = syncEcgName.indexOf("E");
                int end = syncEcgName.indexOf(".");
                name = syncEcgName.substring(start, end);
            } else if (syncEcgName.contains("R")) {
                int start = syncEcgName.indexOf("R");
                int end = syncEcgName.indexOf(".");
                name = syncEcgName.substring(start, end);
            } else {
                if (syncEcgName.contains(userId)) {
                    int end = syncEcgName.indexOf(".");
                    name = syncEcgName.substring(userId.length(), end);
                } else {
                    if (syncEcgName.length() > 18) {
                        int start = syncEcgName.length() - 18;
                        int end = syncEcgName.indexOf(".");
                        name = syncEcgName.substring(start, end);
                    } else {
                        name = "";
                    }
                }
            }

            LogUtils.i("syncEcgName ===" + syncEcgName + "===" + userId + "=====name===" + name);
            // Existing rows are matched by derived key and the logged-in user, not by the user id
            // carried in the record.
            Er2Record er2Record = realm.where(Er2Record.class)
                    .equalTo("fileName", name)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .findFirst();

            boolean exist = er2Record != null;
            if (!exist) {
                // A new row gets one more than the current highest id, or 1 in an empty table;
                // e.g. a max of 7 gives 8. Because each record is saved inside the loop, the next
                // new record sees this id as the maximum.
                Number number = realm.where(Er2Record.class).max("id");
                int nextId = number == null ? 1 : number.intValue() + 1;
                record.setId(nextId);
            } else {
                record.setId(er2Record.getId());
            }

            // A numeric value such as 1.0 is reduced to 1.
            String[] split = record.getIsShowAiResult().split("\\.");
            record.setIsShowAiResult(split[0]);
            record.setIsUploadService(Const.UPLOADED);
            record.setUserID(LoginUtil.getUserId());
            record.setFileName(name);
            // For a deleted record, both the incoming copy and any stored row get RecordIsDeleted
            // 1 and status 2. The stored row is a live Realm object, so this transaction writes
            // its change. The incoming copy is written by saveRecord below.
            if (record.getRecordIsDeleted() == 1) {
                realm.executeTransaction((realm1) -> markRecordDeleted(record, realm1));
                //查询到删除的数据，需要更新成删除状态，避免数据没删除掉
                realm.executeTransaction((realm1) -> insertRecord(er2Record, realm1));
            }
            // Copies the downloaded flag from the stored row so the overwrite below does not clear
            // it.
            if (er2Record != null && er2Record.isFileDownloaded()) {
                record.setFileDownloaded(er2Record.isFileDownloaded());
            }
            // ECGTime arrives as a string; a value that is not an integer throws
            // NumberFormatException and ends the loop.
            record.setRecordingTime(Integer.parseInt(record.getECGTime()));
            realm.executeTransaction((realm1) -> saveRecord(record, realm1));

            if (er2Record == null || !er2Record.isFileDownloaded()) {
                // 需要下载dat文件
                needDownloadList.add(record);
            }
        }
        // Closed before any download starts; downloadDatFile opens its own Realm when a download
        // finishes.
        realm.close();

        for (Er2Record er2Record : needDownloadList) {
            downloadDatFile(er2Record);
        }

    }
    public static void markRecordDeleted(Er2Record er2Record, Realm realm) {
        er2Record.setRecordIsDeleted(1);
        // The flag was just set, so status always becomes 2; the realm parameter is not used.
        if (er2Record.getRecordIsDeleted() == 1) {
            er2Record.setStatus(2);
        }
    }

    /**
     * Same marking as markRecordDeleted, but it accepts null for the case where no stored row was
     * found.
     */
    public static void insertRecord(Er2Record er2Record, Realm realm) {
        if (er2Record != null) {
            er2Record.setRecordIsDeleted(1);
            if (er2Record.getRecordIsDeleted() == 1) {
                er2Record.setStatus(2);
            }
        }
    }

    public static void saveRecord(Er2Record er2Record, Realm realm) {
        realm.insertOrUpdate(er2Record);
    }

    public static void onDownloadProgress(long bytesDownloaded, long totalBytes) {
    }

    public final void downloadDatFile(Er2Record er2Record) {

        // The downloaded file is named device id + key + .dat and stored in DIR_PC80B_ECG, while
        // the existence check uses the path RecordUtil.getRFolderDatFile gives for the record.
        String rawName = Constant.getDeviceId() + er2Record.getFileName() + ".dat";
        File datFile = RecordUtil.getRFolderDatFile(er2Record);
        // A file already on disk is not fetched again. The record gets UserID set to the device
        // id, status 2 if deleted or 0 otherwise, and fileDownloaded set, and it is saved at once.
        if (datFile.exists()) {
            //不重复下载dat
            er2Record.setUserID(Constant.getDeviceId());
            er2Record.setStatus(er2Record.getRecordIsDeleted() == 1 ? 2 : 0);
            er2Record.setFileDownloaded(true);
            er2Record.setIsUploadService(Const.UPLOADED);
            er2Record.setRecordingTime(Integer.parseInt(er2Record.getECGTime()));
            Er2Record.saveOrUpdate(er2Record);
            LogUtils.i("raw 文件已存在", rawName);
            return;
        }
        String path = Constants.PATH.DIR_PC80B_ECG;

        LogUtils.i(" 从服务器下载dat文件：", rawName);
        AndroidNetworking.download(er2Record.getER1FileUrl(), path, rawName)
                .setTag("downloadDat")
                .setOkHttpClient(httpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> onDownloadProgress(bytesDownloaded, totalBytes))
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        LogUtils.i(" 从服务器下载dat文件完成");
                        er2Record.setUserID(Constant.getDeviceId());
                        er2Record.setStatus(er2Record.getRecordIsDeleted() == 1 ? 2 : 0);
                        er2Record.setFileDownloaded(true);
                        er2Record.setIsUploadService(Const.UPLOADED);
                        er2Record.setRecordingTime(Integer.parseInt(er2Record.getECGTime()));
                        Realm realm = Constant.getRealm();
                        // The write runs with Realm's own background instance realm1; the outer
                        // realm is closed only in the success or error callback, after the
                        // transaction has ended.
                        realm.executeTransactionAsync(
                                realm1 -> {
                                    saveAndWriteFile(er2Record, realm1);
                                },
                                () -> {
                                    realm.close();
                                    LogUtils.e("保存下载数据成功"+rawName);
                                },
                                error -> {
                                    realm.close();
                                }
                        );

                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed download is only logged; nothing here retries it.
                        LogUtils.i("下载出错: " + error.getMessage(), er2Record.getOriginalFileName());
                    }
                });
    }

    /**
     * Saves the record first, then writes the text file only when it is missing and the .dat file
     * exists. createNewFile returning false also skips writing, so an existing text file is never
     * overwritten.
     */
    private static void saveAndWriteFile(Er2Record er2Record, Realm realm1) {
        realm1.insertOrUpdate(er2Record);

        File csvFile = RecordUtil.getRFolderTxtFile(er2Record);
        File datFileLocal = RecordUtil.getRFolderDatFile(er2Record);
        BufferedWriter bw = null;
        try {
            if (!csvFile.exists() && datFileLocal.exists()) {
                File parentFile = csvFile.getParentFile();
                if (parentFile != null) {
                    boolean dirResult = parentFile.mkdirs();
                    boolean createResult = csvFile.createNewFile();
                    if (createResult) {
                        bw = new BufferedWriter(new FileWriter(csvFile));
                        //header
                        bw.write(Constant.aiFileHeader + "150,I,330,");
                        //data
                        byte[] dataBytes = FileIOUtils.readFile2BytesByStream(datFileLocal);
                        // The header is Constant.aiFileHeader plus 150,I,330, and then the samples
                        // follow. Every two bytes form one sample through Utils.combineBytes,
                        // written minus 2048, and an odd trailing byte is ignored. With 10 bytes,
                        // count is 5: the loop writes samples 0 to 3 each followed by a comma, and
                        // the last write takes sample 4 from bytes 8 and 9 with no comma.
                        int count = dataBytes.length / 2;
                        for (int m = 0; m < count - 1; m++) {
                            int tmp = Utils.combineBytes(dataBytes[2 * m], dataBytes[2 * m + 1]);
                            bw.write((tmp - 2048) + ",");
                        }
                        //最后一个
                        int tmp = Utils.combineBytes(dataBytes[2 * (dataBytes.length / 2 - 1)], dataBytes[2 * (dataBytes.length / 2 - 1) + 1]);
                        bw.write((tmp - 2048) + "");
                    }
                }
            }


        } catch (IOException e) {
            // Write errors are only printed; the record saved above is still committed with the
            // transaction.
            e.printStackTrace();
        } finally {
            // Closing in finally flushes whatever was buffered, even after a write error.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
