/*
 * Builds the network calls for device firmware: checking whether an upgrade applies, querying the
 * firmware version, and downloading a package. Both JSON requests read the hardware version from
 * ViewData and details of the current bound device, serialize a fastjson object into a UTF-8 JSON
 * body, and send a signature of that same text alongside it through the Retrofit CommonService
 * obtained from the repository manager. All values are read when the method is called, not when
 * the returned Observable is subscribed.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.GjVersionResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class DeviceInfoModel extends BaseModel implements DeviceInfoContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 固件升级验证
     */
    @Override
    public Observable<NewBaseResponse<BeanDeviceUpdate>> firmwareUpgradeVerification() {
        // If the hardware info or the current device comes back null, the dereferences below throw
        // NullPointerException before any Observable is created.
        ProtoBufHardwareInfo hardwareInfoData1 = ViewData.getHardwareInfoData();
        // A fixed type string is sent here, while upgradeFirmware sends the bound device's
        // DeviceType field instead.
        String deviceType = "124";
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("deviceType",deviceType);
        jsonObject.put("serialNumber", BindDeviceUtils.findCurrentDevice().getSerialNumber());
        jsonObject.put("bltVersion", null);
        jsonObject.put("versionCode", hardwareInfoData1.getVersion());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The body and the signature are both built from jsonObject.toString() on an unchanged
        // object, so they carry the same text. Putting another key after this point would make
        // them differ.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firmwareUpgradeVerification(PasmUtil.sign(jsonObject.toString()), requestBody);
    }

    /**
     * 下载固件包
     */
    @Override
    public Observable<ResponseBody> downloadZip(String zpath) {
        // zpath is passed through unchanged, and the caller receives the response body to read the
        // package from.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadFirmware(zpath);
    }

    /**
     * 查询固件版本
     */
    @Override
    public Observable<NewBaseResponse<GjVersionResponse>> upgradeFirmware() {
        ProtoBufHardwareInfo hardwareInfoData1 = ViewData.getHardwareInfoData();

        // Only the hardware version and the bound device's type are sent here, with no account or
        // serial number, unlike the verification request.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("versionCode", hardwareInfoData1.getVersion());
        jsonObject.put("deviceType", BindDeviceUtils.findCurrentDevice().DeviceType);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // The signature is computed over the same serialized text that forms the body, so both
        // must come from the finished object.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkMyGuJianVersion(PasmUtil.sign(jsonObject.toString()), requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, leaving both fields null, so this model must not issue
        // requests afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

}
