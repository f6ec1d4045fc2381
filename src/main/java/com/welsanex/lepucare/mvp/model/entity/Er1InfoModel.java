/*
 * Builds the firmware upgrade verification request for a connected device and returns the call as
 * an Observable from the Retrofit service. The model is scoped to one activity, receives Gson and
 * Application through field injection, and clears both in onDestroy. The request derives a device
 * type and a version string from the DeviceInfo name and versions. It then serializes the
 * parameters to JSON once and sends that text both as the request body and as the input for the
 * signature.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.DeviceInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class Er1InfoModel extends BaseModel implements Er1InfoContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1InfoModel(IRepositoryManager repositoryManager)
    {

        super(repositoryManager);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the injected references means the model holds nothing after teardown, so it
        // must not be used once onDestroy has run.
        this.mGson = null;
        this.mApplication = null;

    }

    /**
     * 固件升级验证
     */
    public Observable<NewBaseResponse<Er1UpdateBean>> firmwareUpgradeVerification(DeviceInfo deviceInfo)
    {
        String deviceSN = deviceInfo.getDeviceName();
        // Rewrites two known name prefixes, lowercases the result and keeps only the first
        // space-separated word. That word selects the branches below: "er2" gives deviceType "122"
        // and a trimmed version, and any other word gives deviceType "121" and the full version.
        String[] s = deviceSN.replace("DuoEK", "er2").replace("VBeat", "ic_er1").toLowerCase().split(" ");
        deviceSN = s[0];

        JSONObject param = new JSONObject();


        switch (deviceSN)
        {
            case "er2":
                param.put("deviceType", "122");
                break;
            default:
                param.put("deviceType", "121");
                break;
        }
        // Sends only the first 10 characters of the serial number. The serial must be at least 10
        // characters long, or substring throws StringIndexOutOfBoundsException.
        param.put("serialNumber", deviceInfo.getSerialNum().substring(0, 10));
        param.put("bltVersion", deviceInfo.getBlVersion());
        param.put("branchCode", deviceInfo.getBranchCode());
        param.put("accountId", LoginUtil.getUserId());
        switch (deviceSN)
        {
            case "er2":
                // On the er2 path the first two characters are dropped: a firmware version "1.2.3"
                // is sent as "2.3". The version needs at least two characters here.
                param.put("versionCode", deviceInfo.getFwVersion().substring(2));
                break;
            default:
                param.put("versionCode", deviceInfo.getFwVersion());
                break;
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The signature is computed over the same param.toString() text that forms the body. param
        // must not change between building the body and signing it, or the two would no longer
        // match.
        RequestBody body = RequestBody.create(param.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).firmwareUpgradeVerification(PasmUtil.getSignature(param.toString()), body);
    }



}
