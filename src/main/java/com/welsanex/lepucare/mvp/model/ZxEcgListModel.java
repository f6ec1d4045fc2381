/*
 * Backs the ECG list screen. deleteEcg asks the server to delete one file through
 * CommonService.deleteEcg. getEcgIndexData reads the signed-in user's downloaded recordings whose
 * RecordIsDeleted is 0 from Realm, newest first, and can narrow them to one family member. Unlike
 * the other ECG models, this class implements no contract interface, and its query does not filter
 * by device serial number.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class ZxEcgListModel extends BaseModel {

    /**
     * Passing this as familyId to getEcgIndexData returns records for every family member.
     */
    public final static String ALL_USER = "all_user";
    public final static String OTHER_USER = "other_user";
    final String AccessToken = "ACCESS_TOKEN_PLACEHOLDER";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZxEcgListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * deviceStr is sent as the fileId field; fastjson leaves out null values by default, so a null
     * argument produces an empty JSON object.
     */
    public Observable<NewBaseResponse<Object>> deleteEcg(String deviceStr) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("fileId", deviceStr);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create((json.toJSONString()), mediaType);

        // The same JSON text is used for the body and for PasmUtil.getHeaderParams, so both are serialized the
        // same way.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteEcg(PasmUtil.getHeaderParams(json.toJSONString()), requestBody);
    }

    public Observable<RealmResults<ZxRecord>> getEcgIndexData(String eCGsOrAbnoEcgs, String linkManId, String familyId, String serialNumber) {
        return Observable.just("")
                .map(result -> {
                    Realm realm = Constant.getRealm();

                    // Both branches keep only rows whose RecordIsDeleted is 0. For example,
                    // "all_user" gives all the user's downloaded records, "5" gives only FamilyID
                    // "5", and null takes the else branch.
                    if (ALL_USER.equals(familyId)) {
                        return realm.where(ZxRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("fileDownloaded", true)
                                .equalTo("RecordIsDeleted", 0)
                                .sort("startTime", Sort.DESCENDING)
                                .findAll();
                    } else {
                        return realm.where(ZxRecord.class)
                                .equalTo("UserID", LoginUtil.getUserId())
                                .equalTo("fileDownloaded", true)
                                .equalTo("FamilyID", familyId)
                                .equalTo("RecordIsDeleted", 0)
                                .sort("startTime", Sort.DESCENDING)
                                .findAll();
                    }

                });
    }

}
