/*
 * Imports ECG files from a content Uri into local storage and the Realm database, queries stored
 * records, and builds the remote list, upload and delete requests. readUsbFile copies the source
 * with copyFileOfUri, which reports progress on the same emitter, and then passes the copied
 * length to RealmHelper.saveZxDataFile, whose listener ends the stream. getEcgIndexData reads from
 * Realm. The three network methods only return Retrofit observables, so nothing is sent until they
 * are subscribed. onDestroy clears the injected fields, so copyFileOfUri must not run after it
 * because it reads mApplication.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.ZxService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

@ActivityScope
public class ZxEcgRecordModel extends BaseModel implements ZxEcgRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Sentinel value that callers pass as userId to getEcgIndexData to drop the FamilyID filter
     * and list records for every member.
     */
    public static final String ALL_USER = "all_user";

    @Inject
    public ZxEcgRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls both injected fields, so any later copyFileOfUri call would fail when it reaches
     * mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Runs only on subscription and emits cumulative progress, then completes through the
     * listener, or fails with FileNotFoundException when the copy is empty. For example, login
     * user "12" and fileName "ABC" give "12ABC.BIN" under USER_FILE_DIR + userId + "/".
     */
    public Observable<Integer> readUsbFile(File parent, Uri uri, int sdk, String fileName, String userId, long fileSize) {
        return Observable.create(emitter -> {
            String binName = LoginUtil.getUserId().concat(fileName).concat(".BIN");
            File file = new File(me.jessyan.armscomponent.commonsdk.core.Constants.PATH.USER_FILE_DIR.concat(userId).concat("/") + binName);
            // queueFileForRead lets only files without a downloaded record through, so a local copy
            // left by an earlier failed or stopped import is overwritten by the copy below.
            file.getParentFile().mkdirs();
            file.createNewFile();
            copyFileOfUri(uri, file, sdk, emitter, fileSize);
            LogUtils.i("复制的bin文件长度", file.length());
            // copyFileOfUri catches and prints its own exceptions, so a zero-length destination is
            // the only sign here that the copy failed or the source was empty.
            if (file.length() == 0) {
                emitter.onError(new FileNotFoundException());
            } else {
                // Only the copied length reaches this call, as a zero-filled array of that size;
                // the file's bytes are not read here.
                RealmHelper.saveZxDataFile(fileName, userId,
                        (byte) 0x7f, new byte[(int) file.length()], new ReadBleFileListener() {
                            @Override
                            public void onBleReadPartFinished(String filename, byte type, float process, byte[] value, int state) {
                                LogUtils.i("zx", "onBleReadPartFinished");
                            }

                            @Override
                            public void onBleReadSuccess(String filename, byte type, byte[] value) {
                                LogUtils.i("zx", "onBleReadSuccess");
                                emitter.onComplete();
                            }

                            @Override
                            public void onReadFailed(String filename, byte type, byte code) {
                                LogUtils.i("zx", "onReadFailed");
                                // Failure code 0xf8 also shows the str_ecg_format_count_error
                                // toast, posted through the top activity so it runs on the main
                                // thread. Every failure still completes the stream, so subscribers
                                // cannot tell it apart from success.
                                if (code == (byte)0xf8){
                                    ActivityUtils.getTopActivity().runOnUiThread(() ->
                                            ToastHelper.showToastRes(R.string.str_ecg_format_count_error));
                                }
                                emitter.onComplete();
                            }
                        }, Constant.getSharedPrefHelper());
            }
        });
    }

    /**
     * Reads the source in chunks of sdk bytes into memory and writes everything to destFile in one
     * go, so memory use grows with the file size. All exceptions are printed rather than rethrown,
     * which leaves the caller to check the result by the file length.
     */
    public void copyFileOfUri(Uri sourceStream, File destFile, int sdk, ObservableEmitter<Integer> emitter, long fileSize) {
        try {
            InputStream isr = null;
            FileOutputStream fos = null;
            try {
                try {
                    fos = new FileOutputStream(destFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                isr = this.mApplication.getContentResolver().openInputStream(sourceStream);

                byte[] buf = new byte[sdk];

                int len = isr.read(buf);
                int readSize = 0;
                while (len >= 0) {
                    baos.write(buf, 0, len);
                    // Progress is cumulative and only sent when a positive size is known. For
                    // example, fileSize 10000 and sdk 4096 emit 4096, 8192 and then 10000.
                    if (fileSize > 0){
                        readSize += len;
                        // progress is reported in KB when the size exceeds the int range
                        if (fileSize > Integer.MAX_VALUE){
                            emitter.onNext(readSize / 1024);
                        } else {
                            emitter.onNext(readSize);
                        }
                    }
                    len = isr.read(buf);
                }
                //把字节输出流中的数据写到文件输出流中
                baos.writeTo(fos);
                LogUtils.i("copyFileOfUri", "复制完成了");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed even after a read error, and an IOException from close
                // is caught by the outer catch.
                if (null != isr) {
                    isr.close();
                }
                if (null != fos) {
                    fos.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The query runs inside map when the stream is subscribed. EcgDataFilterBean's default filter
     * is applied first, then the records are limited to the logged-in user's downloaded, undeleted
     * ones, newest startTime first. The RealmResults stay tied to the Realm from Constant.getRealm
     * and to that Realm's thread.
     */
    public Observable<RealmResults<ZxRecord>> getEcgIndexData(String sn, String selectAll, String userId, String uid) {
        return Observable.just("").map(s -> {
            Realm defaultInstance = Constant.getRealm();
            RealmQuery<ZxRecord> where = defaultInstance.where(ZxRecord.class);
            RealmQuery<ZxRecord> ecgParameter = EcgDataFilterBean.Defaults.getRealmQuery(where, ZxRecord.class);
            // With ALL_USER every FamilyID is kept; any other value returns only that member's
            // records.
            if (ALL_USER.equals(userId)) {
                return ecgParameter
                        .equalTo("UserID", LoginUtil.getUserId())//用户ID
                        .equalTo("fileDownloaded", true)
                        .equalTo("RecordIsDeleted", 0)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
            } else {
                return ecgParameter
                        .equalTo("UserID", LoginUtil.getUserId())//用户ID
                        .equalTo("fileDownloaded", true)
                        .equalTo("FamilyID", userId)
                        .equalTo("RecordIsDeleted", 0)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
            }
        });
    }

    /**
     * Asks for one page of up to 1000 entries from readTime on, with getDeleteData set to 1. The
     * map is encoded with PasmUtil.encodeMap before it is sent.
     */
    public Observable<BaseResponse<List<ZxRecord>, Object>> syncZxEcgList(String readTime, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", Integer.valueOf(1000));
        map.put("SendTime", readTime);
        map.put("getDeleteData", 1);

        return mRepositoryManager.obtainRetrofitService(ZxService.class)
                .getMyECGFileList(PasmUtil.encodeMap(map));
    }

    @Override
    public Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String accountId, String String, String deviceSerial, String ecgDataFileName, String ecgDataPicName, String saveString) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("memberId", MemberUtil.getSavedUserId());
            jsonObject.put("ecgDataType", "7");
            jsonObject.put("measureTime", String);
            jsonObject.put("deviceSn", deviceSerial);
            jsonObject.put("ecgTime", ecgDataFileName);
            jsonObject.put("ecgFileKey", saveString);
            jsonObject.put("analyseFileKey", ecgDataPicName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .upDataEcg(PasmUtil.signString(jsonObject.toString()), body);
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteEcg(String fileId) {
        JSONObject jsonObject = new JSONObject();
        // This fastjson JSONObject put throws no checked exception, unlike the org.json object
        // used in upDataEcg.
        jsonObject.put("fileId", fileId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteEcg(PasmUtil.signString(jsonObject.toJSONString()), body);
    }
}
