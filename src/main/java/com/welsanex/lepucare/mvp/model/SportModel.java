/*
 * Fragment-scoped MVP model whose five methods each build one backend request and return the
 * resulting Observable. Every request puts its keys into a fastjson object and signs the
 * serialized text with PasmUtil. It wraps the same text in a UTF-8 JSON RequestBody and passes the
 * signature and body to a CommonService method from the repository manager's Retrofit services.
 * Gson and Application are injected and are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class SportModel extends BaseModel implements SportContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<NewBaseResponse<ActiveVideoChat>> activeVideoPrime(String userToken, String invitationCode) {
        // The signature and the body are both serialized from this object. All keys must be added
        // before either is produced, or the signed text would not match what is sent.
        JSONObject jsonData = new JSONObject();
        jsonData.put("userToken", userToken);
        jsonData.put("invitationCode", invitationCode);

        // The charset in this media type sets the encoding OkHttp uses when it turns the string
        // into body bytes.
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .activationPackage(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String deviceSn) {

        JSONObject arg = new JSONObject();
        arg.put("deviceSn", deviceSn);
        // accountId comes from LoginUtil at call time, which ties the registration to the user
        // logged in when the request is built.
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
        // getVersion is called directly on the result, so the hardware info must already be loaded
        // before checkPpg runs.
        ProtoBufHardwareInfo hardwareInfoData = ViewData.getHardwareInfoData();

        JSONObject jsonData = new JSONObject();
        jsonData.put("versionCode", hardwareInfoData.getVersion());
        // findCurrentDevice is called twice here. deviceType is "0" when no device is current,
        // giving for example {versionCode: v, deviceType: "0"}; otherwise it is that device's
        // DeviceType.
        jsonData.put("deviceType", BindDeviceUtils.findCurrentDevice()==null? "0":BindDeviceUtils.findCurrentDevice().DeviceType);

        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);

        // Here the signature is computed from toString rather than toJSONString. Both serialize
        // the same fastjson object, so the signature and the body still come from the same text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkGuJianPpgVersion(PasmUtil.sign(jsonData.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown. None of the request methods above read
        // them.
        this.mGson = null;
        this.mApplication = null;
    }

}
