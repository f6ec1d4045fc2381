/*
 * Merges server ECG record lists, given as JSON, for one device type into local Realm Er2Record
 * rows. syncEcgRecords parses the list with fastjson and derives a local file name from each
 * originalFileName. It reuses the id of a matching local row or allocates the next free id, writes
 * the row, and then fetches data files on io threads for rows not yet downloaded. It posts
 * "sync_data" once a shared countdown of queued records reaches zero. updateRecordsFromJson parses
 * with Gson and copies the analysis fields of matching rows through updateRecordAnalysis. Both
 * methods open a Realm through Constant.getRealm and close it when their loop ends.
 */
package com.welsanex.lepucare.mvp.inter;

import com.alibaba.fastjson.JSON;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.bp.objs.Bp2EcgResult;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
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

import org.jetbrains.annotations.NotNull;

public class SyncEcgBaseIm {


    /**
     * Sets RecordIsDeleted to 1 and status to 2; status 2 is what queryEr2Records in
     * QueryLocalAllEcgData filters out.
     */
    public static void markRecordDeleted(Er2Record record, Realm realm) {
        record.setRecordIsDeleted(1);
        record.getRecordIsDeleted();
        record.setStatus(2);
    }

    /**
     * Realm writes are allowed only inside a transaction, so both callers wrap this in
     * executeTransaction.
     */
    public static void insertRecord(Er2Record record, Realm realm) {
        realm.insertOrUpdate(record);
    }


    /**
     * Only entries whose EcgDataType equals deviceType are stored. The method returns after the
     * local writes, while file downloads continue on io threads.
     */
    public void syncEcgRecords(String msg, Gson gson, int deviceType) {
        // Serves both as the duplicate filter within this response and as the queue of records
        // whose files still need fetching.
        List<Er2Record> addRecords = new ArrayList<>();
        Realm realm = Constant.getRealm();
        List<Er2Record> er2RecordList = JSON.parseArray(msg, Er2Record.class);
        for (Er2Record record : er2RecordList) {

            // A null EcgDataType throws here, ending the whole sync.
            if (!record.getEcgDataType().equals(String.valueOf(deviceType))) {
                continue;
            }
            record.setLpDeviceType(record.getEcgDataType());

            // Compares only against records already queued, so a repeat of a row that was already
            // downloaded, and therefore never queued, is written again.
            boolean isExist = false;
            for (Er2Record record1 : addRecords) {
                if (record.equals(record1)) {
                    LogUtils.e("过滤重复数据：" + record.toString());
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                continue;
            }
            String originalFileName = record.getOriginalFileName();
            String userId = record.getUserID();
            // Strips a decimal tail from a numeric id sent as text, for example "123.0" becomes
            // "123".
            if (record.getUserID().contains(".0")) {
                userId = userId.split("\\.")[0];
            }

            // The name runs from the first "E", else the first "R", up to the first "."; else it
            // is the text after a leading user id; else the last 18 characters before the ".";
            // else the whole name. For example, "x_R20210304.dat" gives "R20210304", and
            // "12320210304050607.dat" with user id "123" gives "20210304050607". With E or R
            // present but no ".", substring throws.
            String syncEcgName;
            if (originalFileName.contains("E")) {
                syncEcgName = originalFileName.substring(originalFileName.indexOf("E"), originalFileName.indexOf("."));
            } else if (originalFileName.contains("R")) {
                syncEcgName = originalFileName.substring(originalFileName.indexOf("R"), originalFileName.indexOf("."));
            } else if (originalFileName.contains(userId) && originalFileName.contains("."))
                syncEcgName = originalFileName.substring(userId.length(), originalFileName.indexOf("."));
            else if (originalFileName.length() > 18) {
                syncEcgName = originalFileName.substring(originalFileName.length() - 18, originalFileName.indexOf("."));
            } else {
                syncEcgName = originalFileName;
            }
            LogUtils.i("syncEcgName ===" + originalFileName + "===" + userId + "=====name===" + syncEcgName);

            Er2Record id = realm.where(Er2Record.class).equalTo("fileName", syncEcgName).equalTo("UserID", LoginUtil.getUserId()).findFirst();
            if (id == null) {
                // A new row takes one more than the largest stored id, or 1 when the table is
                // empty; for example, stored ids 1 to 7 give 8.
                Number maxId = realm.where(Er2Record.class).max("id");
                record.setId(maxId == null ? 1 : maxId.intValue() + 1);
            } else {
                // Reusing the local id makes the insertOrUpdate below overwrite the existing row
                // instead of adding a second one.
                record.setId(id.getId());
            }

            // Keeps the part before any ".", so "1.0" becomes "1"; a null value throws.
            record.setIsShowAiResult(record.getIsShowAiResult().split("\\.")[0]);
            record.setIsUploadService(Const.IS_UPLOAD_SERVICE);

            record.setUserID(LoginUtil.getUserId());
            record.setFileName(syncEcgName);
            // This mark is overwritten by the status set just below, which also gives deleted
            // records status 2, so the stored row ends up hidden either way.
            if (record.getRecordIsDeleted() == 1) {
                realm.executeTransaction(r1 -> {
                    SyncEcgBaseIm.markRecordDeleted(record, r1);

                });
            }

            int status = record.getRecordIsDeleted() == 1 ? 2 : 0;
            record.setStatus(status);
            // ECGTime must be whole-number text such as "30"; "30.0" or null throws
            // NumberFormatException.
            int recordingTime = Integer.parseInt(record.getECGTime());
            record.setRecordingTime(recordingTime);
            // Keeps an existing row's downloaded flag, so the overwrite does not turn it off and
            // the check below can skip the download.
            if (id != null && id.isFileDownloaded()) {
                record.setFileDownloaded(id.isFileDownloaded());
            }
            realm.executeTransaction(r2 -> {
                insertRecord(record, r2);
            });
            if (id != null && id.isFileDownloaded()) {
                continue;
            }

            addRecords.add(record);
        }
        // The Realm closes before any download runs, so the callbacks below save through
        // Er2Record.saveOrUpdate instead of this instance.
        realm.close();
        // A one-element array gives the anonymous callbacks a mutable counter. It starts at the
        // number of queued records and drops once for each record that is found on disk,
        // downloaded, or failed. "sync_data" is posted when it reaches zero, so an empty queue
        // never posts it.
        int[] realListSize = new int[1];
        realListSize[0] = addRecords.size();
        Observable.fromIterable(addRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Er2Record>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NotNull Er2Record record) {

                        OkHttpClient okHttpClient1 = new OkHttpClient().newBuilder()
                                .connectTimeout(120, TimeUnit.SECONDS)//设置超时
                                .readTimeout(120, TimeUnit.SECONDS)//设置读取超时
                                .writeTimeout(120, TimeUnit.SECONDS)//设置写入超时
                                .build();

                        // The download file name is the device-id prefix plus the record's
                        // fileName, with ".dat" when the URL contains ".dat" and ".txt" otherwise.
                        String syncDatas = Constant.getDeviceId();
                        String localPath;
                        if (record.getFileUrl() != null && record.getFileUrl().contains(".dat")) {
                            localPath = syncDatas + record.getFileName().concat(".dat");
                        } else {
                            localPath = syncDatas + record.getFileName().concat(".txt");
                        }

                        // Where an existing file is looked for depends on deviceType: 12 uses the
                        // E folder txt, 13 the F folder txt, 21, 51 and 48 the G folder txt, 33
                        // and 47 an E folder dat or its txt copy, and any other type the C folder
                        // txt.
                        boolean exists;
                        if (deviceType == 12) {
                            File file = RecordUtil.getEFolderTxtFile(record);
                            exists = file.exists();
                        } else if (deviceType == 13) {
                            File file = RecordUtil.getFileFTxtFile(record);
                            exists = file.exists();
                        } else if (deviceType == 21
                                || deviceType == 51
                                || deviceType == 48) {
                            File file = RecordUtil.getGFolderTxtFile(record, BaseContext.getContext());
                            exists = file.exists();
                        } else if (deviceType == 33 || deviceType == 47) {

                            File datFile = RecordUtil.getEFolderDatFile(record);

                            if (datFile.exists() || RecordUtil.getEFolderTxtFileCopy(record).exists()) {
                                exists = true;
                            } else {
                                exists = false;
                            }
                        } else {
                            File file = RecordUtil.getCFolderTxtFile(record);
                            exists = file.exists();
                        }
                        // A file already on disk counts as downloaded: the row is saved with the
                        // flag set and the counter drops, with no network call.
                        if (exists) {

                            record.setUserID(LoginUtil.getUserId());
                            record.setStatus(record.getRecordIsDeleted() == 1 ? 2 : 0);
                            record.setFileDownloaded(true);
                            record.setIsUploadService(Const.IS_UPLOAD_SERVICE);

                            int recordingTime = Integer.parseInt(record.getECGTime());

                            record.setRecordingTime(recordingTime);
                            Er2Record.saveOrUpdate(record);
                            LogUtils.e("保存下载数据成功", localPath, deviceType);
                            LogUtils.i("realListSize====" + realListSize[0]);
                            realListSize[0]--;
                            if (realListSize[0] == 0) {
                                LiveEventBus.get("sync_data").post(true);
                            }
                            return;
                        }
                        // Chooses the download directory with the same deviceType grouping as the
                        // existence check above.
                        String type;
                        if (deviceType == 12) {
                            type = Constants.PATH.DIR_BP2_ECG;
                        } else if (deviceType == 13) {
                            type = Constants.PATH.DIR_BP2A_ECG;
                        } else if (deviceType == 21
                                || deviceType == 51
                                || deviceType == 48) {
                            type = Constants.PATH.DIR_BP2P_ECG;
                        } else if (deviceType == 33 || deviceType == 47) {
                            type = Constants.PATH.DIR_CHECKME_ECG;
                        } else {
                            type = Constants.PATH.DIR_ER2_ECG;
                        }

                        // With no file URL and no local file, nothing is downloaded and the
                        // counter is not decremented for this record.
                        if (record.getFileUrl() != null) {
                            String finalLocalPath = localPath;
                            AndroidNetworking.download(record.getFileUrl(), type, localPath)
                                    .setTag("downloadDat")
                                    .setOkHttpClient(okHttpClient1)
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            record.setFileDownloaded(true);

                                            Er2Record.saveOrUpdate(record);
                                            realListSize[0]--;
                                            LogUtils.i("realListSize====" + realListSize[0]);
                                            if (realListSize[0] == 0) {
                                                LiveEventBus.get("sync_data").post(true);
                                            }
                                            // 读取.dat文件然后解析转为txt文件
                                            if (finalLocalPath.contains(".dat")) {
                                                Observable.just(0)
                                                        .observeOn(Schedulers.io())
                                                        .subscribe(new Consumer<Integer>() {
                                                            @Override
                                                            public void accept(@NonNull Integer integer) throws IOException {

                                                                File file = RecordUtil.getGFolderTxtFileWithContext(record, BaseContext.getContext());

                                                                File rawFile = RecordUtil.getGFolderDatFile(record, BaseContext.getContext());
                                                                LogUtils.i("file===========" + file.getAbsolutePath() +
                                                                        "====rawFile==" + rawFile.getAbsolutePath());
                                                                // Converts only when the G folder txt is missing and
                                                                // its dat exists, so an earlier conversion is never
                                                                // redone.
                                                                if (!file.exists() && rawFile.exists()) {

                                                                    File parentFile = file.getParentFile();

                                                                    if (parentFile != null) {
                                                                        parentFile.mkdirs();
                                                                        // createNewFile returns false if the file appeared
                                                                        // meanwhile, so two conversions of the same record
                                                                        // do not both write it.
                                                                        if (file.createNewFile()) {
                                                                            byte[] bytes = FileIOUtils.readFile2BytesByStream(rawFile);
                                                                            // 去掉前10个字节
                                                                            byte[] ints = new byte[bytes.length - 10];
                                                                            System.arraycopy(bytes, 10, ints, 0, ints.length);
                                                                            short[] shorts = Bp2EcgResult.decodeWave(ints);
                                                                            try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                                                                                int n = shorts.length;
                                                                                // Writes the header text and then the samples
                                                                                // separated by commas with no trailing comma, for
                                                                                // example samples 5, -3, 7 give "...5,-3,7". An
                                                                                // empty sample array throws at shorts[n - 1]; the
                                                                                // error consumer logs it, and only the header
                                                                                // remains in the file.
                                                                                bw.write(Constant.aiFileHeader + "125,II,322.78,");
                                                                                for (int i = 0; i < n - 1; i++) {
                                                                                    bw.write(String.valueOf(shorts[i]));
                                                                                    bw.write(',');
                                                                                }
                                                                                bw.write(String.valueOf(shorts[n - 1]));
                                                                            } catch (IOException e) {
                                                                                LogUtils.i("write txt ai file error: " + e.toString());
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }, throwable -> LogUtils.i("convert dat file error: " + throwable.toString()));
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            // A failed download still counts down, so one error
                                            // does not stop "sync_data" from being posted after
                                            // the others finish.
                                            realListSize[0]--;
                                            if (realListSize[0] == 0) {
                                                LiveEventBus.get("sync_data").post(true);
                                            }
                                            LogUtils.i("下载出错: " + anError.getMessage(), record.getOriginalFileName());
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only refreshes rows that already exist locally, looked up by derived file name and current
     * user. The name rules match syncEcgRecords, except that the user-id branch does not require a
     * ".", and a name that matches no rule leaves it "".
     */
    public void updateRecordsFromJson(String msg, Gson gson, int deviceType) {
        Realm realm = Constant.getRealm();
        List<Er2Record> result = gson.fromJson(msg, new TypeToken<List<Er2Record>>() {
        }.getType());
        for (Er2Record record : result) {
            LogUtils.i("返回列表数据", record.getOriginalFileName());
            if (!record.getEcgDataType().equals(String.valueOf(deviceType))) {
                continue;
            }
            String originalFileName = record.getOriginalFileName();
            String userId = record.getUserID();
            if (record.getUserID().contains(".0")) {
                userId = userId.split("\\.")[0];
            }
            String syncEcgName = "";

            if (originalFileName.contains("E")) {
                syncEcgName = originalFileName.substring(originalFileName.indexOf("E"), originalFileName.indexOf("."));
            } else if (originalFileName.contains("R")) {
                syncEcgName = originalFileName.substring(originalFileName.indexOf("R"), originalFileName.indexOf("."));
            } else if (originalFileName.contains(userId))
                syncEcgName = originalFileName.substring(userId.length(), originalFileName.indexOf("."));
            else if (originalFileName.length() > 18) {
                syncEcgName = originalFileName.substring(originalFileName.length() - 18, originalFileName.indexOf("."));
            }
            // Records with no matching local row are skipped.
            Er2Record er2Record = realm.where(Er2Record.class).equalTo("fileName", syncEcgName).equalTo("UserID", LoginUtil.getUserId()).findFirst();
            if (er2Record == null) {
                continue;
            }
            Er2Record finalEr2Record = er2Record;
            // er2Record is a managed Realm object, so changing its fields must happen inside a
            // transaction.
            realm.executeTransaction(r1 -> {
                updateRecordAnalysis(finalEr2Record, record, r1);
            });
        }
        realm.close();
    }

    /**
     * Copies only the analysis and report fields from the server record and marks the row as
     * uploaded. The id, fileName, user, deletion and download state of the local row stay as they
     * were.
     */
    public static void updateRecordAnalysis(Er2Record finalEr2Record, Er2Record record, Realm realm) {
        finalEr2Record.setAutoAnalysisState(record.getAutoAnalysisState());
        finalEr2Record.setState(record.getState());
        finalEr2Record.setAiResult(record.getAiResult());
        finalEr2Record.setDagnosis_Content(record.getDagnosis_Content());
        finalEr2Record.setIsUploadService(Const.IS_UPLOAD_SERVICE);
        finalEr2Record.setAiSuggestion(record.getAiSuggestion());
        finalEr2Record.setAiDiagnosis(record.getAiDiagnosis());
        finalEr2Record.setHR(record.getHR());
        finalEr2Record.setYocalyReport(record.getYocalyReport());
        finalEr2Record.setPdfUrl(record.getPdfUrl());
        finalEr2Record.setIsShowAiResult(record.getIsShowAiResult());
        LogUtils.i("er2Record update success :" + finalEr2Record.getRecordTime()
                + "==auto==" + finalEr2Record.getAutoAnalysisState()
                + "=getState=" + record.getState()
                + "=AiResult=" + record.getAiResult()
                + "===" + record.getAiDiagnosis()
                + "=getIsShowAiResult=" + record.getIsShowAiResult()
                + "========" + finalEr2Record.getStartTime());
    }
}
