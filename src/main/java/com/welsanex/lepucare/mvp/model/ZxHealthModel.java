/*
 * Brings ZX ECG recordings into the app and syncs them with the server. readUsbFile copies a BIN
 * file from a local File (type 0) or a content Uri (type 1) into a folder per serial number,
 * emitting byte progress, then passes a buffer of the copied length to RealmHelper.saveZxDataFile
 * with file index 0x7F and completes when that reports success or failure. syncZxEcgList fetches
 * one page of records, and uploadEcg sends each downloaded but not yet uploaded Realm record as a
 * multipart request, both through ZxService from the repository manager. getLastEcgData parses a
 * record's local raw file into that record. onDestroy clears the injected fields, so the model
 * must not be used after it.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.ZxHealthContract;
import com.welsanex.lepucare.mvp.model.api.service.ZxService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.db.RealmHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One instance per fragment component; mGson and mApplication are set after construction by the
 * members injector, not by the constructor.
 */
@FragmentScope
public class ZxHealthModel extends BaseModel implements ZxHealthContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    /**
     * Only the repository manager comes through the constructor; it is what obtainRetrofitService
     * is called on for every server call.
     */
    @Inject
    public ZxHealthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Copies oldfile to newfile in chunks of size bytes, emitting the running byte count after
     * every chunk. size must be positive. An IOException is printed and passed to the emitter as
     * an error, and newfile may be left partial.
     */
    public void copyFile(File oldfile, File newfile, int size, ObservableEmitter<Integer> emitter) {

        try {

            OutputStream out = new BufferedOutputStream(new FileOutputStream(newfile));
            InputStream inStream = new FileInputStream(oldfile);
            byte[] buffer = new byte[size];
            int length;

            LogUtils.i("Copy file with length: " + oldfile.length());

            byte[] bins = new byte[(int) oldfile.length()];
            int leng = 0;
            while ((length = inStream.read(buffer)) != -1) {

                System.arraycopy(buffer, 0, bins, leng, length);
                out.write(buffer, 0, length);
                leng += length;
                // Emits the running total, e.g. a 4096-byte buffer on a 10000-byte file emits
                // 4096, 8192, 10000; for sources longer than Integer.MAX_VALUE the total is
                // divided by 1024.
                emitter.onNext(oldfile.length() > Integer.MAX_VALUE ? leng / 1024 : leng);

            }
            inStream.close();
            // Flushing before close pushes the BufferedOutputStream's last bytes to newfile.
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            // In RxJava 2 the emitter reports itself disposed after onError, which readUsbFile
            // checks before going on.
            emitter.onError(e);
        }

    }


    /**
     * 将输入流指定的内容写入到输出流中，实现Uri-->File
     *
     * @param uri  输入Uri
     * @param file 输出File
     */
    public void copyFileOfUri(Uri uri, File file, int size, ObservableEmitter<Integer> emitter, long umLength) {

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // The whole Uri content is buffered in memory and only written to file after the
                // read ends, so memory use grows with the content length.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                is = mApplication.getContentResolver().openInputStream(uri);
                byte[] buf = new byte[size];
                int c = is.read(buf);
                int totalLeng = 0;
                while (c >= 0) {
                    byteArrayOutputStream.write(buf, 0, c);

                    // Progress is emitted only when the caller passes a positive total length;
                    // with 0 or a negative value no onNext is sent, and the same KiB rule as
                    // copyFile applies.
                    if (umLength > 0) {
                        totalLeng += c;
                        emitter.onNext(umLength > Integer.MAX_VALUE ? totalLeng / 1024 : totalLeng);
                    }
                    c = is.read(buf);
                }
                byteArrayOutputStream.writeTo(fos);
                LogUtils.i("copyFileOfUri", "复制完成了");

            } catch (IOException e) {
                // Read errors are only printed, not passed to the emitter; readUsbFile detects
                // failure by the target file being empty.
                e.printStackTrace();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, copyFileOfUri cannot resolve a Uri, because it needs mApplication.
        this.mGson = null;
        this.mApplication = null;

    }

    @Override
    public Observable<Integer> readUsbFile(File zxSourceFile, Uri fileUri, int bufferSize, String id, String sn,
                                           int type, long umLength) {
        // The stream completes at once without progress when the target BIN already exists.
        return Observable.create(emitter -> {
            // The name joins user id and record id, e.g. user "12" and id "345" give "12345.BIN"
            // under ZX_RAW plus sn plus "/".
            String fileName = LoginUtil.getUserId().concat(id).concat(".BIN");
            File rawFile = new File(Const.PATH.ZX_RAW.concat(sn).concat("/") + fileName);
            if (rawFile.exists()) {
                emitter.onComplete();
                return;
            }

            // Creates the per-serial folder and an empty target file before any copy starts.
            rawFile.getParentFile().mkdirs();
            rawFile.createNewFile();

            // Any other type copies nothing, so saveZxDataFile gets an empty array, since rawFile
            // was just created with length 0.
            if (type == 0) {
                // 从本地文件复制bin
                copyFile(zxSourceFile, rawFile, bufferSize, emitter);
                LogUtils.i("复制的bin文件长度", zxSourceFile.length());
                // Stops here if copyFile already sent onError or the subscriber has disposed.
                if (emitter.isDisposed()) {
                    return;
                }
            } else if (type == 1) {
                // 从Uri复制bin文件
                copyFileOfUri(fileUri, rawFile, bufferSize, emitter, umLength);
                LogUtils.i("复制的bin文件长度", rawFile.length());
                // copyFileOfUri swallows its errors, so a zero-length file is the only failure
                // signal on the Uri path.
                if (rawFile.length() == 0) {
                    emitter.onError(new FileNotFoundException());
                    return;
                }
            }

            // 以0x7F文件标号读取，长度取复制得到的文件长度
            RealmHelper.saveZxDataFile(id, sn, (byte) 0x7F,
                    new byte[type == 0 ? (int) zxSourceFile.length() : (int) rawFile.length()],
                    new ReadBleFileListener() {

                        /**
                         * 读取部分数据
                         * @param id
                         * @param fileIndex 文件标号
                         * @param percentage 读取进度
                         * @param bytes 读取的数据
                         * @param crc crc校验
                         */
                        @Override
                        public void onBleReadPartFinished(String id, byte fileIndex, float percentage, byte[] bytes, int crc) {
                            LogUtils.i("zx", "onBleReadPartFinished");
                        }

                        /**
                         * 读取完整的文件数据
                         * @param id
                         * @param sourceIndex
                         * @param bytes 完整的文件数据
                         */
                        @Override
                        public void onBleReadSuccess(String id, byte sourceIndex, byte[] bytes) {
                            LogUtils.i("zx", "onBleReadSuccess");

                            // Ends the progress stream; subscribers see completion with no extra
                            // item.
                            emitter.onComplete();
                        }

                        /**
                         * 读取失败
                         * @param id
                         * @param fileIndex
                         * @param reason 原因
                         */
                        @Override
                        public void onReadFailed(String id, byte fileIndex, byte reason) {
                            LogUtils.i("zx", "onReadFailed");
                            // Reason -8 also shows a toast, posted to the top activity's UI thread
                            // because this callback may not run on it.
                            if (reason == -8) {
                                ActivityUtils.getTopActivity().runOnUiThread(()
                                        -> ToastHelper.showToastRes(R.string.synchronization_failed_of_horizon));
                            }
                            // Every failure still completes rather than erroring, so subscribers
                            // cannot tell it from success by the stream alone.
                            emitter.onComplete();
                        }
                    }, Constant.getSharedPrefHelper());
        });
    }

    @Override
    public Observable<BaseResponse<List<ZxRecord>, Object>> syncZxEcgList(String sendTime, int pageIndex) {
        // Parameters go through PasmUtil.getParams before the call; the page size is fixed at 1000
        // and sendTime is passed as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 1000);
        map.put("SendTime", sendTime);
        map.put("getDeleteData ", 1);
        return mRepositoryManager
                .obtainRetrofitService(ZxService.class)
                .getMyECGFileList(PasmUtil.getParams(map));
    }

    @Override
    public Observable<BaseResponse<List<BeanEcgSyncedResult>, ZxRecord>> uploadEcg() {
        // 获取设备信息
        ViewData.getHardwareInfoData();
        // Records are copied out of Realm with realm.copyFromRealm before close, so they stay usable after the
        // realm is closed.
        Realm realm = Constant.getRealm();
        // 获取本地没有同步的数据
        List<ZxRecord> uploadList = realm.copyFromRealm(
                realm.where(ZxRecord.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", Boolean.TRUE)
                        .notEqualTo("IsUploadService", "1")
                        .findAll());
        realm.close();
        LogUtils.i("need upload list:" + uploadList.toString());

        // One upload request per record; with flatMap, requests may overlap and results arrive in
        // any order, and an empty list completes with no items.
        return Observable.fromIterable(uploadList)
                .flatMap(ecgRecord -> {
                    // The record is marked uploading and saved before its request is built.
                    ecgRecord.setUploading(true);
                    ZxRecord.saveOrUpdate(ecgRecord);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MeasureTime", ecgRecord.getDateStr("yyyy-MM-dd HH:mm:ss"));
                    map.put("EcgDataType", 7);
                    map.put("SerialNumber", ecgRecord.getSerialNumber());
                    map.put("FamilyID", -1);

                    // Uses the same folder layout readUsbFile writes to: ZX_RAW, then serial
                    // number, then "/", then the raw file name.
                    String path = Const.PATH.ZX_RAW.concat(ecgRecord.getSerialNumber()).concat("/") + ecgRecord.getRawZxFilename();
                    File file = new File(path);
                    LogUtils.i("uploadEcg file", file.getName(), path);
                    RequestBody fileRb = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                    // The form field "ht" carries the map as JSON from PasmUtil, and "EcgFile"
                    // carries the raw file itself.
                    MultipartBody mMultipartBody = new MultipartBody.Builder()
                            .addFormDataPart("ht", PasmUtil.getParamsHtJson(map))
                            .addFormDataPart("EcgFile", file.getName(), fileRb)
                            .build();
                    // 请求
                    return mRepositoryManager
                            .obtainRetrofitService(ZxService.class)
                            .createEcgData(mMultipartBody);
                });
    }

    @Override
    public Observable<ZxRecord> getLastEcgData(ZxRecord mRecord) {
        // The work is deferred until subscription and runs on the subscribing scheduler; the
        // emitted empty string is ignored.
        return Observable.just("").map(c -> {
            // 查找本地的记录文件
            File rawFile =
                    RecordUtil.getRawZxFile(mRecord,
                            Const.PATH.ZX_RAW.concat(mRecord.getSerialNumber()).concat("/"));

            if (rawFile.exists()) {
                // 解析本地文件
                if (mRecord.parseZx(FileIOUtils.readFile2BytesByStream(rawFile))) {
                    LogUtils.i("本地已有文件");
                } else {
                    LogUtils.i("本地文件打开出错");
                }


            } else {
                // 本地没有文件，只记录日志
                if (TextUtils.equals(mRecord.getIsUploadService(), Const.UPLOADED)) {
                    LogUtils.e("应该么有这种情况，是同步下来的数据，而且没有文件，应该去下载了");
                } else {
                    LogUtils.e("应该么有这种情况，每次同步数据后都保存到文件中了。");
                }

            }
            return mRecord;
        });
    }
}
