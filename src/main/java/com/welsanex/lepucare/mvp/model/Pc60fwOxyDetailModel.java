/*
 * Builds JSON request bodies for two calls, an article lookup and a remark update, and sends them
 * through the O2Service Retrofit interface obtained from the repository manager. Each method
 * serialises one JSONObject and uses that text both as the body and as the input to
 * PasmUtil.getHeaderParams. The injected Gson and Application are set after construction and
 * cleared in onDestroy; neither request method reads them.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class Pc60fwOxyDetailModel extends BaseModel implements Pc60fwOxyDetailContract.Model {
    /**
     * Written by Pc60fwOxyDetailModel_MembersInjector after the constructor has run, so the field
     * is null inside the constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Pc60fwOxyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the two fields are cleared afterwards, so anything reading
        // them later gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<ArticleBean>> getArticle(String id, int type) {
        final String JSON_TYPE = "application/json; charset=utf-8";
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("type", type);
        // The charset in this media type makes RequestBody.create encode the JSON text as UTF-8.
        MediaType JSON = MediaType.parse(JSON_TYPE);
        // The same JSON text is used twice, as the body and as the first argument after
        // PasmUtil.getHeaderParams, so both come from one serialisation of the same object.
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);

        // A Retrofit service is fetched from the repository manager on each call, and its
        // Observable is returned as is, so the caller chooses the threads and when to subscribe.
        return mRepositoryManager.obtainRetrofitService(O2Service.class).getArticle(PasmUtil.getHeaderParams(json.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<Object>> updateRemark(String id, String remark) {
        final String JSON_TYPE = "application/json; charset=utf-8";
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("remark", remark);
        MediaType JSON = MediaType.parse(JSON_TYPE);
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);

        // Follows the same pattern as getArticle: the body and the PasmUtil.getHeaderParams argument both come
        // from one json.toString().
        return mRepositoryManager.obtainRetrofitService(O2Service.class).updateRemark(PasmUtil.getHeaderParams(json.toString()), requestBody);
    }
}
