/*
 * Uploads the file URLs of one measurement to the server and returns the call as an Observable. It
 * gathers the logged-in account id, the saved member id and the current device's serial into a
 * JSON object, signs that text and posts it through CommonService. The injected Gson and
 * Application are cleared on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpTestContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class BpTestModel extends BaseModel implements BpTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<WatchBpBean>> uploadPpg(BeanBp beanBp, String ppgFileUrl, String ecgFileUrl) {
        // The device is looked up when the method is called, not when the Observable is
        // subscribed.
        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("memberId", MemberUtil.getSavedUserId());
        jsonObject.put("dataType", 0);
        jsonObject.put("languageType", 1);
        jsonObject.put("ppgFileUrl", ppgFileUrl);
        jsonObject.put("ecgFileUrl", ecgFileUrl);
        // Without a current device, the deviceSn key is left out of the body entirely rather than
        // sent as null.
        if (currentDevice != null) {
            jsonObject.put("deviceSn", currentDevice.getSerialNumber());
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), JSON);
        // Signature and body both come from toJSONString of the same unchanged object, so the
        // signed text matches what is sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPpgData(PasmUtil.sign(jsonObject.toJSONString()), requestBody);
    }
}
