/*
 * Fragment-scoped MVP model that serves one screen from local stores and from the backend. Sport
 * details come from ViewData, and the newest BpmRecord comes from a Realm query. The video-chat
 * and PPG checks each put a few keys into a fastjson object, sign its text with PasmUtil, and post
 * the same text as a UTF-8 JSON body through the CommonService obtained from the repository
 * manager. The injected Application is read lazily by getSportDetails and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.contract.SportItemContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.Sort;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class SportItemModel extends BaseModel implements SportItemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SportItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SportDetail> getSportDetails(String date, int sportType) {
        // The lookup runs inside map, so it happens when the item is emitted on subscription, on
        // the subscriber's thread, not when this method is called. The Integer argument carries
        // the same value as the captured sportType.
        return Observable.just(sportType).map(new Function<Integer, SportDetail>() {
            @Override
            public SportDetail apply(Integer integer) throws Exception {
                // mApplication is read at emission time, so the stream must be subscribed before
                // onDestroy clears it. A null result would end the stream with an error, because
                // RxJava 2 rejects null items.
                SportDetail sportDetail = ViewData.getSportDetailProtoBuf(mApplication, date, sportType);
                LogUtils.i("运动数据:" + sportDetail);

                return sportDetail;
            }
        });
    }

    @Override
    public Observable<BpmRecord> getLatest(String deviceType, String familyID) {
        // Unlike getSportDetails, this query runs right away on the calling thread. The Realm is
        // opened and closed inside this call.
        Realm realm = Constant.getRealm();
        // newest record of this family member; copied out of the realm before it is closed
        BpmRecord mBpmRealmObj = realm.where(BpmRecord.class).equalTo("UserID", LoginUtil.getUserId()).notEqualTo("status", 2).equalTo("lpDeviceType", "1").equalTo("FamilyID", familyID)
                .sort("date", Sort.DESCENDING).findFirst();
        BpmRecord mBpmRealmObj2 = mBpmRealmObj != null ? realm.copyFromRealm(mBpmRealmObj) : null;
        realm.close();
        // When no record matches, the method returns an empty Observable, so subscribers get
        // onComplete without any onNext.
        if (mBpmRealmObj2 == null) {
            return Observable.empty();
        }
        return Observable.just(mBpmRealmObj2);
    }

    @Override
    public Observable<NewBaseResponse<ActiveVideoChat>> activeVideoPrime(String userToken, String invitationCode) {
        // The signature and the body are both serialized from this one object. Every key must be
        // put before either is built, or the signed text and the sent body would differ.
        JSONObject jsonData = new JSONObject();
        jsonData.put("userToken", userToken);
        jsonData.put("invitationCode", invitationCode);

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .activationPackage(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String deviceSn) {


        JSONObject arg = new JSONObject();
        arg.put("deviceSn", deviceSn);
        // The account id is read from LoginUtil at call time, so it reflects whoever is logged in
        // when the request is built.
        arg.put("accountId", LoginUtil.getUserId());

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(arg.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .registerAgentUser(PasmUtil.sign(arg.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<AgentUserResponse>> checkVideoChatDevice(String deviceSn) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("deviceSn", deviceSn);

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .isVideoChatDevice(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<ActiveVideoChat>> checkVideoPrime(String userToken) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("userToken", userToken);

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkPrime(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<SupportPpgResponse>> checkPpg() {
        // The hardware info must already be present, because getVersion is called on the result
        // directly.
        ProtoBufHardwareInfo hardwareInfoData = ViewData.getHardwareInfoData();

        JSONObject jsonData = new JSONObject();
        jsonData.put("versionCode", hardwareInfoData.getVersion());
        // With no current device, the type falls back to "0", giving for example {versionCode: v,
        // deviceType: "0"}. Otherwise the device's own DeviceType is sent.
        jsonData.put("deviceType", BindDeviceUtils.findCurrentDevice()==null? "0":BindDeviceUtils.findCurrentDevice().DeviceType);

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkGuJianPpgVersion(PasmUtil.sign(jsonData.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so a getSportDetails stream subscribed
        // later would read a null Application.
        this.mGson = null;
        this.mApplication = null;
    }

}
