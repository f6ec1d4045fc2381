/*
 * Sends the JSON requests behind the ER1 AI analysis flow through CommonService. Each method
 * builds its body text once and passes that exact text to PasmUtil.getHeaderParams for the header
 * argument, or an empty string when there is no body. This keeps body and header input in step.
 * The resulting Observable is returned for the caller to subscribe to.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class Er1GetAiModel extends BaseModel implements Er1GetAiContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1GetAiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Only drops the injected references after the base cleanup; unlike Er1EcgListModel, it calls
     * no Realm helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<BeanAssets>> getAssets() {
        // The balance query has no body, so PasmUtil.getHeaderParams is given an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.getHeaderParams(""));
    }

    @Override
    public Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(String params) {
        // params must already be a JSON string; it is sent unchanged as the body and also passed
        // to PasmUtil.getHeaderParams.
        RequestBody body = RequestBody.create(params , MediaType.parse("application/json; charset=utf-8"));
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisOrReview(PasmUtil.getHeaderParams(params), body);
    }

    @Override
    public Observable<NewBaseResponse<List<EcgListResponse.Record>>> getEcgItemInfo(String fileId) {
        // The single id is wrapped in a list, so fileId "42" gives {"fileIds":["42"]}. No
        // accountId is added here, unlike Er1EcgListModel.getEcgStateList.
        JSONObject jsonObject = new JSONObject();
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(fileId);
        jsonObject.put("fileIds", objects);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // fastjson's toString produces the same JSON text as toJSONString, so the two calls give
        // identical body and header input.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisResult(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<OrderDetailResponse>> getOrderInfo(String orderId) {

        JSONObject jsonObject = new JSONObject();
        // orderId is parsed so it is sent as a JSON number; a null or non-numeric value such as
        // "A1" throws NumberFormatException before any request is built.
        jsonObject.put("orderId", Integer.parseInt(orderId));
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderInfo(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<EcgPriceBean>> getPrice(long ecgId) {
        JSONObject jsonObject = new JSONObject();
        // The long is stored as a number, so ecgId 9 yields {"ecgId":9}.
        jsonObject.put("ecgId", ecgId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPrice(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody);
    }
}
