package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Model for the diagnosis screen. It implements no contract interface and is used by its concrete
 * type.
 */
@ActivityScope
public class Er1DiagnosisModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1DiagnosisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body and its signature are built from the same toJSONString() text. They must stay
     * identical for the request to verify.
     */
    public Observable<NewBaseResponse<Object>> deleteEcg(final String fileId) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("fileId", fileId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).
                deleteEcg(PasmUtil.sign(jsonObject.toJSONString()), body);

    }

    /**
     * Downloads through CommonService, unlike the health model, which uses Er1Service for the same
     * kind of download.
     */
    public Observable<ResponseBody> downloadEcg(String url) {
        LogUtils.i("下载文件：" + url);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEcg(url);
    }
}
