/*
 * Sends AI-result requests to the server. Each call builds a fastjson JSONObject and serialises it
 * as a UTF-8 JSON body. The same JSON text goes through PasmUtil.sign, and the result is the first
 * argument of the matching CommonService Retrofit method. The returned Observable is the Retrofit
 * call itself, so nothing is sent until it is subscribed.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * AiResult相关model
 *
 */
@ActivityScope
public class AiResultModel extends BaseModel implements AiResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public AiResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Requests the analysis results for the selected files under the logged-in account. Ids are
     * sent as decimal strings, so 42L becomes "42", and an empty selection sends an empty fileIds
     * array.
     */
    @Override
    public Observable<NewBaseResponse<List<EcgListResponse.Record>>> updateEcgAiStateList(List<Long> selectedIds) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", Integer.valueOf(LoginUtil.getUserId()));
        ArrayList<String> fileIds = new ArrayList<>();
        for (Long id : selectedIds) {
            fileIds.add(id + "");
        }
        jsonObject.put("fileIds", (Object) fileIds);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // On a fastjson JSONObject, toString returns the same text as toJSONString, so the body
        // matches the signed string.
        RequestBody stringBody = RequestBody.create(jsonObject.toString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .analysisResult(PasmUtil.sign(jsonObject.toJSONString()), stringBody);


    }

    /**
     * Tags go as one string under the key symptoms, with the file id alongside.
     */
    @Override
    public Observable<NewBaseResponse<Object>> updateUserTags(String fileId, String tags) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("fileId", fileId);
        jsonObject.put("symptoms", tags);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody stringBody = RequestBody.create(jsonObject.toJSONString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateUserTags(PasmUtil.sign(jsonObject.toJSONString()), stringBody);
    }

    /**
     * Fetches an article by id and type; both go into the signed JSON body.
     */
    @Override
    public Observable<NewBaseResponse<ArticleBean>> getEcgArticle(String id, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("type", type);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody stringBody = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getArticle(PasmUtil.sign(jsonObject.toJSONString()), stringBody);

    }

    @Override
    public void onDestroy() {
        // Releases the injected Gson and Application references when the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
