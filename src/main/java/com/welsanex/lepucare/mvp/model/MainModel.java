/*
 * Prepares the main screen's requests: looking up a URL by device type, reporting an uploaded file
 * key, and checking for an app update. Each method fills a fastjson JSONObject, turns it into text
 * once for the application/json RequestBody and again for PasmUtil.getHeaderParams, and passes
 * both to the CommonService that the repository manager returns. The injected Gson and Application
 * fields are set after construction and cleared in onDestroy.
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
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The body and the PasmUtil.getHeaderParams argument both come from toString(), so they have to produce
     * identical text.
     */
    @Override
    public Observable<NewBaseResponse<String>> getPelmenexUrl(String deviceType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceType",deviceType);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPelmenexUrl(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    public Observable<NewBaseResponse<Object>> uploadUserList(String str, int type) {
        JSONObject jsonObject = new JSONObject();
        // The type goes out as a string, so type 3 is sent as "3", not as the number 3.
        jsonObject.put("uniqueLabel", type + "");
        jsonObject.put("uploadFileKey", str);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), JSON);

        // toJSONString is called a second time here; both calls see the same two keys, so the
        // header and the body text match.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadUserFile(PasmUtil.getHeaderParams(jsonObject.toJSONString()),body);
    }

    public Observable<NewBaseResponse<VersionUpgradeResponse>> checkUpdate() {
        JSONObject jsonObject = new JSONObject();
        // The account id comes from LoginUtil at call time, so the update check carries whatever
        // id is stored then.
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("appType", "Patient");
        jsonObject.put("clientType", 2);
        jsonObject.put("applicationId", 24);

        // The version is sent as an int, taken from AppUtils.getAppVersionCode().
        int version = AppUtils.getAppVersionCode();
        jsonObject.put("clientVersion", version);
        // The channel is read from the app's manifest meta-data under the key UMENG_CHANNEL.
        jsonObject.put("appChannel", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkUpdate3(PasmUtil.getHeaderParams(jsonObject.toJSONString()),body);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
