/*
 * Supplies oxygen-ring records to the presenter from the local O2 Realm and from the server
 * through O2Service. findAll and getRecords run their Realm queries at subscription time.
 * syncHttpRecord fetches one page of server records, and deleteRecord removes one record on the
 * server. upload picks the logged-in user's downloaded records whose IsUploadService is not "1"
 * and sends each one through uploadRecord as a multipart request. onDestroy clears the injected
 * Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class O2RingRecordModel extends BaseModel implements O2RingRecordContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public O2RingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<RealmResults<O2RingRecord>> findAll(String str, String str2, String str3) {
        // The just("").map wrapper defers the query until something subscribes, and the emitted
        // string is ignored. Only UserID is filtered, so deleted records and records not yet
        // downloaded are included too.
        return Observable.just("").map(ignored -> {
            Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
            LogUtils.i(o2Realm.isClosed());
            return o2Realm.where(O2RingRecord.class).equalTo("UserID", str).findAll();
        }) ;
    }

    @Override
    public Observable<RealmResults<O2RingRecord>> getRecords(String str, String str2, String str3) {
        return Observable.just("").map(ignored -> {
            Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
            LogUtils.i(o2Realm.isClosed());
            // Keeps only downloaded, undeleted (RecordIsDeleted 0) records of one user and family
            // (str2), with the newest StartTime first.
            return o2Realm.where(O2RingRecord.class).equalTo("UserID", str).equalTo("fileDownloaded", true).equalTo("RecordIsDeleted", 0).equalTo("FamilyID", str2).sort("StartTime", Sort.DESCENDING).findAll();
        });
    }

    @Override
    public Observable<BaseResponse<List<O2RingRecord>, Object>> syncHttpRecord(String str, int i, String str2, int i2) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageIndex", i);
        // The page size is fixed, so callers step through the server records with the page index
        // i.
        hashMap.put("PageSize", 1000);
        hashMap.put("FamilyID", str);
        hashMap.put("BOxygenDataType", i2);
        hashMap.put("getDeleteData", 1);

        return mRepositoryManager.obtainRetrofitService(O2Service.class).syncBloodOxygenData(PasmUtil.getParams(hashMap));
    }

    @Override
    public Observable<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>> upload(int i, String str) {
        Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // copyFromRealm detaches the results into plain objects, which lets the Realm be closed on
        // the next line while the list is still iterated and uploaded.
        List<O2RingRecord> queryRecordUploadFailed = o2Realm.copyFromRealm(o2Realm.where(O2RingRecord.class).equalTo("UserID", LoginUtil.getUserId()).equalTo("fileDownloaded", true).notEqualTo("IsUploadService", "1").findAll());
        o2Realm.close();
        LogUtils.i("need upload list:" + queryRecordUploadFailed.toString());
        // flatMap merges one request per record, so responses may arrive in any order. An empty
        // list completes without emitting, and one failed upload ends the whole stream.
        return Observable.fromIterable(queryRecordUploadFailed).flatMap(new Function<O2RingRecord, Observable<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>>>() {
            @Override
            public Observable<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>> apply(O2RingRecord downloadEcgRecord) throws Exception {
                return uploadRecord(i, downloadEcgRecord);
            }
        });
    }

    private Observable uploadRecord(int i, O2RingRecord record) throws Exception {
        // The uploading flag is saved before the request is built, so the stored record carries it
        // even if a later step throws.
        record.setUploading(true);
        O2RingRecord.saveOrUpdate(record);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SerialNumber", record.getSerialNumber());
        hashMap.put("FamilyID", record.getFamilyID());
        hashMap.put("MeasureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
        hashMap.put("RecordDuration", String.valueOf(record.getRecordDuration()));
        hashMap.put("OCDropGTFourPercent", record.getOCDropGTFourPercent());
        hashMap.put("MinOC", record.getMinOC());
        // A score of -1 is sent as "255". Any other value goes as its decimal string, so 87
        // becomes "87".
        hashMap.put("OxygenScore", record.getOxygenScore() == -1 ? "255" : String.valueOf(record.getOxygenScore()));
        hashMap.put("Remake", record.getRemake());
        hashMap.put("BOxygenDataType", Integer.valueOf(i));
        // The directory constant is joined straight to the stored file name, so any path separator
        // must already end the constant.
        StringBuilder filePath = new StringBuilder(Constants.PATH.o2ringOxyPath);
        filePath.append(record.getOriginalFileName());
        File file = new File(filePath.toString());
        RequestBody create = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // All form fields travel as one "ht" part built by PasmUtil.getParamsHtJson, next to the
        // raw file under BloodOxygenFile with the file's own name.
        return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(new MultipartBody.Builder().addFormDataPart("ht", PasmUtil.getParamsHtJson(hashMap)).addFormDataPart("BloodOxygenFile", file.getName(), create).build());
    }

    @Override
    public Observable<BaseResponse<Object, Object>> deleteRecord(String str) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("OximeterID", str);
        return mRepositoryManager.obtainRetrofitService(O2Service.class).deleteRecord(PasmUtil.getParams(hashMap));
    }

    @Override // com.jess.arms.mvp.BaseModel, com.jess.arms.mvp.IModel
    public void onDestroy() {
        // After this the injected fields are null, so the model must not be used again.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
