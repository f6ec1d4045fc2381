/*
 * Backs the ER1 health screens with network calls and a USB file import. The download, delete,
 * sync-page and AI-result methods each build a Retrofit request through the repository manager,
 * and the JSON bodies are signed with PasmUtil over the exact text that is sent. readUsbFile
 * copies one USB file into local storage, emits progress as it goes, and then saves the bytes
 * through RealmHelper. The pause and cancel flags set by pauseThread and cancelThread are read by
 * that copy loop, and restartThread has to clear them before another import can run after a
 * cancel.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class Er1BaseHealthModel extends BaseModel implements Er1BaseHealthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Checked by the copy loop in readUsbFile; while it is true, the loop keeps checking again and
     * holds the chunk it has already read instead of writing it.
     */
    private Boolean isPause=false;
    /**
     * Once set, readUsbFile stops at its next chunk, closes both streams and completes without
     * saving to Realm; the flag stays set until restartThread clears it.
     */
    public Boolean isCancel=false;

    @Inject
    public Er1BaseHealthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    public void pauseThread() {
       this.isPause=true;
    }

    public void cancelThread() {
        this.isCancel=true;
    }

    public void restartThread() {
        // Clears both flags so the next readUsbFile copies the whole file; without this, an import
        // after a cancel would end again at its first chunk.
        isPause=false;
        isCancel=false;
    }
    public Observable<ResponseBody> downloadEcg(String url) {
        LogUtils.i("下载文件：" + url);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).downloadEr1Ecg(url);
    }

    /**
     * Goes through CommonService's firmware endpoint, while downloadEcg goes through Er1Service.
     */
    public Observable<ResponseBody> downloadZip(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadFirmware(url);
    }

    public Observable<NewBaseResponse<Object>> deleteEcg(final String fileId) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("fileId", fileId);
        // The serialized JSON is both sent as the body and passed to PasmUtil.sign, so the
        // signature covers the exact text the server receives.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).
                deleteEcg(PasmUtil.sign(jsonObject.toJSONString()), body);

    }

    /** Records asked for per sync page; a shorter page is the last one. */
    public static final int SYNC_PAGE_SIZE = 1000;

    /**
     * Signed over the same JSON text as the body, like BpmEr2RecordModel.syncEcgPage.
     */
    @Override
    public Observable<NewBaseResponse<EcgListResponse>> syncEcgPage(String syncTime, int current) {
        com.alibaba.fastjson.JSONObject root = new com.alibaba.fastjson.JSONObject();
        // accountId is sent as a number; Integer.parseInt throws NumberFormatException for a user
        // id that is empty or not numeric, and this happens before any request exists.
        root.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        root.put("syncTime", syncTime);
        root.put("size", SYNC_PAGE_SIZE);
        root.put("current", current);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncEcgData(PasmUtil.sign(root.toJSONString()), body);
    }

    @Override
    public Observable<NewBaseResponse<EcgMarkResponse>> syncEcgMarkPage(String syncTime, int current) {
        // Same body fields and signing as syncEcgPage, sent to the mark-sync endpoint instead.
        com.alibaba.fastjson.JSONObject root = new com.alibaba.fastjson.JSONObject();
        root.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        root.put("syncTime", syncTime);
        root.put("size", SYNC_PAGE_SIZE);
        root.put("current", current);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncEcgMarkData(PasmUtil.sign(root.toJSONString()), body);
    }

    @Override
    public Observable<NewBaseResponse<java.util.List<EcgListResponse.Record>>> getAnalysisResult(String fileId) {
        // Delegates to EcgAiResultUtil, so this model and Er1DiagnosisModel send the same
        // AI-result query.
        return EcgAiResultUtil.query(mRepositoryManager, fileId);
    }

    public Observable<Integer> readUsbFile(final UsbFile file, final int BUFF_SIZE) {

        return Observable.create(emitter -> {
            String fileName = file.getName();
            // A name containing a path separator is rejected before any file is created, so the
            // .dat file stays under the per-user name; Observable.create passes the IOException to
            // subscribers as onError.
            if (fileName == null || fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0
                    || fileName.indexOf(File.separatorChar) >= 0) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // The local name is the user id, then the USB file name, then ".dat"; for example,
            // user id 42 and name R0512 give 42R0512.dat under Constants.PATH.ROOT.
            String uriPath = LoginUtil.getUserId() + fileName.concat(".dat");

            File localFile = new File(Constants.PATH.ROOT + uriPath);
            if (!localFile.exists()) {
                localFile.getParentFile().mkdirs();
                localFile.createNewFile();
            }
            OutputStream out = new BufferedOutputStream(new FileOutputStream(localFile));

            InputStream inputStream = new UsbFileInputStream(file);
            byte[] data = new byte[BUFF_SIZE];
            int count;
            int totalCount = 0;
            LogUtils.i("Copy file with length: " + file.getLength());

            // The whole file is also collected in memory because RealmHelper.saveEr1FileData takes
            // the complete byte array.
            byte ecgFileData[] = new byte[(int) file.getLength()];
            while ((count = inputStream.read(data)) != -1) {
                // Holds one chunk that has already been read until it is written or the copy is
                // cancelled; while paused, the loop keeps checking without sleeping.
                while (true){
                    synchronized (isCancel) {//同步锁，用来锁断数据读取
                        if (isCancel) {
                            out.close();
                            inputStream.close();
                            // A cancel ends with onComplete, the same terminal event as a finished
                            // copy, and skips the Realm save.
                            emitter.onComplete();
                            return;
                        }
                        synchronized (isPause) {//同步锁，用来锁断数据读取
                            if (isPause) {
                                continue;
                            } else {
                                // totalCount is the write offset into ecgFileData, so the chunks
                                // are placed back to back in the order they were read.
                                System.arraycopy(data, 0, ecgFileData, totalCount, count);
                                out.write(data, 0, count);
                                // The next emission is the running total in bytes, or totalCount /
                                // 1024 when the file length exceeds Integer.MAX_VALUE; for
                                // example, 4096 bytes read emits 4096, or 4 in that case.
                                totalCount += count;
                                //已读取数据
                                emitter.onNext(file.getLength() > Integer.MAX_VALUE ? totalCount / 1024 : totalCount);
                                // Leaves the hold loop so the outer loop can read the next chunk.
                                break;
                            }
                        }
                    }
                }
            }
            out.close();
            inputStream.close();
            LogUtils.i("下载完成");

            // The stream completes only from these callbacks, after the save has reported back; a
            // failed read also completes rather than raising an error.
            RealmHelper.saveEr1FileData(file.getName(), ecgFileData, new ReadBleFileListener() {
                @Override
                public void onBleReadSuccess(String sn, byte fileType, byte[] bytes) {
                    emitter.onComplete();
                }

                @Override
                public void onReadFailed(String sn, byte fileType, byte resultCode) {
                    // Result code -8 is the only code that shows a toast, which is posted through
                    // the top activity's runOnUiThread; every result code still completes the
                    // stream.
                    if (resultCode == -8){
                        ActivityUtils.getTopActivity().runOnUiThread(() -> ToastHelper.showToastRes(R.string.app_ble_file_read_failed));
                    }
                    emitter.onComplete();
                }

                @Override
                public void onBleReadPartFinished(String sn, byte fileType, float percent, byte[] bytes, int partNo) {

                }
            }, SharedPrefHelper.getInstance(mApplication));
        });
    }
}
