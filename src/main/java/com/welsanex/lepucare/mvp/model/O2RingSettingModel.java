/*
 * Sends the ring's firmware upgrade check to the server. firmwareUpgradeVerification copies fields
 * from an O2DeviceInfo and the logged-in user id into a fastjson object. It posts that object as a
 * JSON body, together with a signature computed over the same text, through the repository
 * manager's Er1Service. It then converts the new-style response into the old BaseResponse shape
 * with OldResponseUtil.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import com.alibaba.fastjson.JSONObject;
import com.welsanex.db.data.o2.O2DeviceInfo;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.OldResponseUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds injected Gson and Application for the activity scope and checks the ring's firmware.
 */
@ActivityScope
public class O2RingSettingModel extends BaseModel implements O2RingSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public O2RingSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Same signed verification request as Er1InfoModel, with the ring's own device type.
     */
    @Override
    public Observable<BaseResponse<Object, Er1UpdateBean>> firmwareUpgradeVerification(O2DeviceInfo deviceInfo) {
        JSONObject param = new JSONObject();
        // The numeric device type is sent as its decimal string form rather than as a JSON number.
        param.put("deviceType", String.valueOf(deviceInfo.getDeviceType()));
        String serial = deviceInfo.getSerialNum();
        // Serials longer than ten characters are cut to their first ten; a null, ten-character or
        // shorter serial goes through unchanged. For example, a 12-character serial loses its last
        // two characters.
        param.put("serialNumber", serial != null && serial.length() > 10 ? serial.substring(0, 10) : serial);
        param.put("bltVersion", deviceInfo.getBlVersion());
        param.put("branchCode", deviceInfo.getBranchCode());
        // The user id is read from login state at call time, so it reflects whoever is logged in
        // when the request is built.
        param.put("accountId", LoginUtil.getUserId());
        param.put("versionCode", deviceInfo.getFwVersion());

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(param.toString(), json);
        // Body and signature both come from param.toString() of the same unchanged map, so the
        // signed text matches the posted text; the map step then converts each emitted response
        // into the old shape, using its own data.
        return mRepositoryManager.obtainRetrofitService(Er1Service.class)
                .firmwareUpgradeVerification(PasmUtil.getSignature(param.toString()), body)
                .map(response -> OldResponseUtil.toOld(response, response.getData()));
    }
}
