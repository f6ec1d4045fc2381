/*
 * Builds the network calls for a record detail screen: one fetches an article by id and type, the
 * other saves a remark for an id. Each method puts its fields into a fastjson object and sends
 * that object's JSON text as the request body. It also passes a PasmUtil-encoded copy of the same
 * text as a separate argument to the O2Service that the repository manager supplies. The injected
 * Gson and Application are held only until onDestroy clears them.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class O2RingRecordDetailModel extends BaseModel implements O2RingRecordDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public O2RingRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<ArticleBean>> getArticle(String id, int mtype) {
        JSONObject paramMap = new JSONObject();
        paramMap.put("id", id);
        // mtype goes in as a number, not a string, so the JSON carries it without quotes.
        paramMap.put("type", mtype);
        // The encoded argument is taken from a second toString() call on the same unchanged map,
        // so it matches this body text.
        java.lang.String json = paramMap.toString();
        MediaType strJson = MediaType.parse("application/json; charset=utf-8");
        // The string-first overload encodes the text with the charset from the media type, here
        // UTF-8.
        RequestBody jsonBody = RequestBody.create(json, strJson);

        // The Observable is returned unsubscribed, so no request is sent until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(O2Service.class).getArticle(PasmUtil.encode(paramMap.toString()), jsonBody);
    }

    @Override
    public Observable<NewBaseResponse<Object>> updateRemark(String id, String remark) {
        JSONObject paramMap = new JSONObject();
        paramMap.put("id", id);
        paramMap.put("remark", remark);
        java.lang.String json = paramMap.toString();
        MediaType strJson = MediaType.parse("application/json; charset=utf-8");
        RequestBody jsonBody = RequestBody.create(json, strJson);

        return mRepositoryManager.obtainRetrofitService(O2Service.class).updateRemark(PasmUtil.encode(paramMap.toString()), jsonBody);
    }

    /**
     * Runs the base teardown first, then drops the two injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
