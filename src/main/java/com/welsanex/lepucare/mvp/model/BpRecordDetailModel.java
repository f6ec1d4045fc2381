/*
 * Builds the request for one article and returns the Retrofit call as an Observable, taking the
 * service from the repository manager kept by BaseModel. The call is sent when the caller
 * subscribes. The injected Gson and Application are held only until onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class BpRecordDetailModel extends BaseModel implements BpRecordDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<ArticleBean>> getArticle(String lpCategory, int checkPoint) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", lpCategory);
        jsonObject.put("type", checkPoint);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // The id key holds lpCategory and the type key holds checkPoint. The same object is
        // serialised once for the signature and once for the body, so both carry identical text as
        // long as nothing is put between the two calls.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(O2Service.class).getArticle(PasmUtil.sign(jsonObject.toString()), requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null after the base teardown, so no method may use them once onDestroy
        // has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
