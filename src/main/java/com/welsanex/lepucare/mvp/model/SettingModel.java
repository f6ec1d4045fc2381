/*
 * Builds and sends two settings requests through the CommonService Retrofit interface that the
 * repository manager returns: an update check whose JSON body carries the account, client and
 * installed-build details, and a server version query with an empty JSON body. Each request
 * serializes its JSON object twice, once for the PasmUtil.signBody argument and once for the
 * request body, so both values come from the same text.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean;
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class SettingModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Every field must be put before the object is serialized; the same unchanged object is turned
     * into text for both signBody and the body, so a field added after either call would make the
     * two differ.
     */
    public Observable<NewBaseResponse<VersionUpgradeResponse>> checkUpdate() {
        JSONObject req = new JSONObject();
        req.put("appType", "Patient");
        req.put("accountId", LoginUtil.getUserId());
        req.put("clientType", 2);
        req.put("applicationId", 24);
        // Read from the installed package on each call, so the value sent always matches the
        // running build.
        req.put("clientVersion", AppUtils.getAppVersionCode());
        req.put("appChannel", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));

        MediaType XML = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(req.toJSONString(), XML);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkUpdate3(PasmUtil.signBody(req.toJSONString()), requestBody);
    }

    public Observable<NewBaseResponse<ServerVersionBean>> getServerVersion() {
        // An empty org.json object serializes to {}, so the server receives an empty JSON object,
        // and signBody receives that same text.
        org.json.JSONObject req = new org.json.JSONObject();
        MediaType XML = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(req.toString() , XML);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getServerVersion(PasmUtil.signBody(req.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class cleanup; reading mGson or
        // mApplication afterwards gives null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
