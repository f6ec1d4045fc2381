/*
 * Supplies ECG record data for a list screen and sends upload and delete requests for those
 * records. getEcgIndexData builds a Realm query over Er2Record from the filter defaults held in
 * EcgDataFilterBean.Defaults. It narrows that query by the logged-in user, download state, status,
 * device type and family, newest first. upDataEcg and deleteEcg each serialize a JSON body once,
 * and that same text is both signed through PasmUtil and sent through CommonService. The injected
 * Gson and Application are set after construction and dropped in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

@ActivityScope
public class Er2EcgListModel  extends BaseModel implements Er2EcgListContract.Model {
    /**
     * Sentinel familyId values: ALL_USER selects records of every family, and OTHER_USER selects
     * records with no family; any other value is matched against FamilyID as is.
     */
    public static final String ALL_USER = "all_user";
    public static final String OTHER_USER = "other_user";
    /**
     * Filled by field injection after the constructor returns, so these are still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er2EcgListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; from here on both injected references are null.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<RealmResults<Er2Record>> getEcgIndexData(String userId,String deviceType,String familyId) {
        // The query sits inside map, so it runs only on subscription and again on each
        // subscription, on the subscriber's thread; the RealmResults stay bound to the Realm
        // instance obtained there.
        return Observable.just("").map(s->{
            Realm realm=Constant.getRealm();
            // The branch is chosen by the device type stored in the filter defaults, and the base
            // query already carries whatever those defaults add before the conditions below.
            EcgDataFilterBean.Defaults defaults=EcgDataFilterBean.Defaults;
            RealmQuery<Er2Record> query= defaults.getRealmQuery(realm.where(Er2Record.class),Er2Record.class);
            int currentDeviceType = defaults.getDeviceType();
            // Device types 12, 13 and 14 each get their own query, limited to that type and to a
            // FamilyID equal to familyId. lpDeviceType is stored as text, so the number is
            // compared as its string form, e.g. 12 becomes "12".
            if(currentDeviceType== 12){
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .sort("startTime", Sort.DESCENDING)
                        .equalTo("lpDeviceType",String.valueOf(12))
                        .equalTo("FamilyID",familyId)
                        .findAll();

                return realmResult;
            }
            if(currentDeviceType== 13){
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .equalTo("lpDeviceType",String.valueOf(13))
                        .equalTo("FamilyID",familyId)
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();

                return realmResult;
            }
            if(currentDeviceType== 14){
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .sort("startTime", Sort.DESCENDING)
                        .equalTo("lpDeviceType",String.valueOf(14))
                        .equalTo("FamilyID",familyId)
                        .findAll();

                return realmResult;
            }

            // For any other device type, ALL_USER takes the user's downloaded records from every
            // family whose status is not 2 and whose type is not "8", "12" or "13". Records of
            // type "14" are not excluded here.
            if(ALL_USER.equals(familyId)){
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .notEqualTo("lpDeviceType",String.valueOf(8))
                        .notEqualTo("lpDeviceType",String.valueOf(12))
                        .notEqualTo("lpDeviceType",String.valueOf(13))
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
                return realmResult;
            }
            // The FamilyID test sits in a group, so the OR only joins its two tests and the
            // earlier AND conditions stay in force. A blank string and a null FamilyID both count
            // as no family.
            if(OTHER_USER.equals(familyId)){
                // records that belong to no family member
                RealmResults<Er2Record>realmResult=query
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileDownloaded", true)
                        .notEqualTo("status", 2)
                        .notEqualTo("lpDeviceType",String.valueOf(8))
                        .notEqualTo("lpDeviceType",String.valueOf(12))
                        .notEqualTo("lpDeviceType",String.valueOf(13))
                        .beginGroup().isEmpty("FamilyID").or().isNull("FamilyID").endGroup()
                        .sort("startTime", Sort.DESCENDING)
                        .findAll();
                return realmResult;
            }

            // Any other familyId gives the same exclusions as ALL_USER, plus an exact FamilyID
            // match. For example, "f1" returns only the records whose FamilyID is "f1".
            RealmResults<Er2Record>realmResult=query
                    .equalTo("UserID", LoginUtil.getUserId())
                    .notEqualTo("status", 2)
                    .notEqualTo("lpDeviceType",String.valueOf(8))
                    .equalTo("fileDownloaded", true)
                    .notEqualTo("lpDeviceType",String.valueOf(12))
                    .notEqualTo("lpDeviceType",String.valueOf(13))
                    .equalTo("FamilyID",familyId)
                    .sort("startTime", Sort.DESCENDING)
                    .findAll();
            return realmResult;
        });
    }

    @Override
    public Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String memberId, String measureTime, String deviceSn, String ecgTime, String analyseFileKey, String ecgFileKey) {
        // org.json's put declares JSONException; if one fails, it is only logged, and the request
        // still goes out with the fields added up to that point. ecgDataType is sent as a string.
        org.json.JSONObject jsonObject=new org.json.JSONObject();
        try {
            jsonObject.put("ecgFileKey",ecgFileKey);
            jsonObject.put("analyseFileKey",analyseFileKey);
            jsonObject.put("memberId",memberId);
            jsonObject.put("ecgDataType",""+ecgDataType);
            jsonObject.put("measureTime",measureTime);
            jsonObject.put("deviceSn",deviceSn);
            jsonObject.put("ecgTime",ecgTime);
        }catch (JSONException e) {
            LogUtils.i("upDataEcg======",e.getMessage());
            e.printStackTrace();
        }

        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        // jsonObject.toString() is called separately for the body and for the signature; both must
        // yield the same text for the signature to describe what is sent.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), textType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).upDataEcg(PasmUtil.sign(jsonObject.toString()),requestBody);
    }


    @Override
    public Observable<NewBaseResponse<Object>> deleteEcg(String fileId) {
        // fastjson's JSONObject is used here; its put throws no checked exception, so no try block
        // is needed.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("fileId",fileId);
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        // The same toJSONString output is used for the body and for the signature.
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), textType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteEcg(PasmUtil.sign(jsonObject.toJSONString()),requestBody);
    }

}
