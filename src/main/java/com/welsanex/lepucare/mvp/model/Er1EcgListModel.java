/*
 * Backs the ER1 ECG list with remote calls and a local Realm query. Each remote call serialises
 * its JSON body once and passes that same text to a PasmUtil helper for the header argument. It
 * then returns the CommonService Observable for the caller to subscribe to. getEcgIndexData reads
 * downloaded, non-deleted Record rows for the logged-in account. onDestroy ends with
 * Constant.closeRealm, from the same helper that supplies that query's Realm.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

@ActivityScope
public class Er1EcgListModel extends BaseModel implements Er1EcgListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    final String AccessToken = "<ACCESS_TOKEN>";
    
    /**
     * Special values for the users argument of getEcgIndexData; any other string is matched as a
     * FamilyID.
     */
    public static final String OTHER_USER = "other_user";
    public static final String ALL_USER = "all_user";

    @Inject
    public Er1EcgListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base cleanup runs first; then the injected references are dropped and
     * Constant.closeRealm is called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
        Constant.closeRealm();
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteEcg(String fileId) {

          // The same JSON string is used both for the request body and as the argument to
          // PasmUtil.getHeaderParams, so both must be built from one serialisation.
          JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileId", fileId);

        MediaType  mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), mediaType);
        // PasmUtil.getHeaderParams receives the exact body text, so any change to the body's keys or values also
        // changes that first argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteEcg(PasmUtil.getHeaderParams(jsonObject.toJSONString()),requestBody);
    }

    /**
     * Logs the path and returns the raw response; the caller must read and close the ResponseBody
     * itself.
     */
    public Observable<ResponseBody> downloadEcg(String filePath) {
        LogUtils.i("下载文件：" + filePath);
    
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEcg(filePath);
    }

    public Observable<RealmResults<Record>> getEcgIndexData(String exportPath, String fileName, String users) {
        // Observable.just only supplies a trigger value, so the query inside map runs at
        // subscription, on the subscribing thread, and emits one list sorted with the newest
        // startTime first.
        return Observable.just("")
                .map(s -> {
                    Realm realm = Constant.getRealm();
                    RealmQuery<Record> recordQuery = realm.where(Record.class);
                    // Each branch below adds its filters to this base query from
                    // EcgDataFilterBean.Defaults. All three branches keep only the logged-in
                    // user's rows that have fileDownloaded true and RecordIsDeleted 0.
                    RealmQuery realmQuery = EcgDataFilterBean.Defaults.getRealmQuery(recordQuery, Record.class);
                    //展示所有成员的心电数据
                    if(ALL_USER.equals(users)){
                        return realmQuery
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("fileDownloaded", true)
                            .equalTo("RecordIsDeleted", 0)

                                .sort("startTime", Sort.DESCENDING).findAll();
                    }else if(OTHER_USER.equals(users)){
                        // OTHER_USER keeps rows whose FamilyID is empty or null; the group makes
                        // the or join only those two tests.
                        return realmQuery.equalTo("UserID",LoginUtil.getUserId())
                                .equalTo("fileDownloaded",true)
                                .equalTo("RecordIsDeleted",0)
                                .beginGroup()
                                    .isEmpty("FamilyID")
                                    .or()
                                    .isNull("FamilyID")
                                .endGroup()
                                .sort("startTime", Sort.DESCENDING)
                                .findAll();
                                
                        
                    }else{
                        // Any other value is treated as a family member id: users = "7" keeps only
                        // rows whose FamilyID equals "7".
                        return realmQuery.equalTo("UserID",LoginUtil.getUserId())
                                .equalTo("fileDownloaded",true)
                                .equalTo("FamilyID",users)
                                .equalTo("RecordIsDeleted",0)
                                .sort("startTime", Sort.DESCENDING).findAll();
                    }
                });
    }

    /**
     * org.json's put declares JSONException; if one is thrown, its stack trace is printed and the
     * body is still built from the keys added so far.
     */
    @Override
    public Observable<NewBaseResponse<EcgUploadResponse>> uploadEcgData(Record records, String exportPath, String fileName) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();

        try {
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("memberId", MemberUtil.getSavedUserId());
            jsonObject.put("ecgDataType", "3");

            // measureTime uses the record's own formatting with the given pattern, and ecgTime is
            // the recording time as a string, so 30 becomes "30".
            jsonObject.put("measureTime", records.getDateStr("yyyy-MM-dd HH:mm:ss"));
            jsonObject.put("deviceSn", records.getDeviceInfo().getLongSn());
            jsonObject.put("ecgTime", records.getRecordingTime()+"");
            jsonObject.put("ecgFileKey", fileName);
            jsonObject.put("analyseFileKey", exportPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // Both toString calls read the unchanged object, so the body and the header argument carry
        // the same text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).upDataEcg(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody);
    }
    /** Same analysis order as EcgListModel.analysisEcg, for an ER1 record. */
    @Override
    public Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(Record record) {
        // Only accountId, dataLengthType and ecgId vary per call. The other four keys are
        // constants, and price is sent as the string "0.00" rather than as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("operationType", 2);
        jsonObject.put("dataLengthType", record.getDataLengthType());
        jsonObject.put("price", "0.00");
        jsonObject.put("reportType", 0);
        jsonObject.put("ecgId", record.getFileID());
        jsonObject.put("paymentType", 1);
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json; charset=utf-8"));
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisOrReview(PasmUtil.getHeaderParams(jsonObject.toJSONString()), requestBody);
    }

    /** Same signed request as AiResultModel.updateUserTags. */
    @Override
    public Observable<NewBaseResponse<Object>> updateUserTags(String fileId, String tags) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileId", fileId);
        jsonObject.put("symptoms", tags);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody stringBody = RequestBody.create(jsonObject.toJSONString(), mediaType);
        // Here the header value comes from PasmUtil.sign rather than getHeaderParams, and tags is
        // sent as one string under symptoms.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateUserTags(PasmUtil.sign(jsonObject.toJSONString()), stringBody);
    }

    /** listByIds for several file ids at once, signed over the body text. */
    @Override
    public Observable<NewBaseResponse<java.util.List<EcgListResponse.Record>>> getEcgStateList(java.util.List<String> fileIds) {
        JSONObject jsonObject = new JSONObject();
        // accountId is sent as a number, so a non-numeric user id such as "12a" makes
        // Integer.valueOf throw NumberFormatException before any request is built.
        jsonObject.put("accountId", Integer.valueOf(LoginUtil.getUserId()));
        // A copy of the list is sent, so later changes to the caller's list leave the body alone;
        // a null list throws NullPointerException here.
        jsonObject.put("fileIds", new java.util.ArrayList<>(fileIds));
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .analysisResult(PasmUtil.sign(jsonObject.toJSONString()), body);
    }
}
