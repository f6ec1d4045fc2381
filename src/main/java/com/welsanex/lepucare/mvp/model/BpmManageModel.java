/*
 * Requests blood pressure summaries from the common service: a weekly grade, weekly details and an
 * appraisal result. Each method builds a small JSON object of ids and serialises it to text. That
 * one text feeds both the signed header map from PasmUtil.getHeaderParams and the JSON request
 * body. The method then returns the service's Observable as is, without subscribing to it. The
 * instance is activity-scoped, and onDestroy clears its injected fields.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.BpmManageRecord;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class BpmManageModel extends BaseModel implements BpmManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpmManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After onDestroy the injected Gson and Application are null, so no later code may use them;
     * none of the request methods here reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<WeekBpGradeBean>> getWeekBpGrade() {
        JSONObject params = new JSONObject();
        // memberId and accountId are read when the method is called, not when the returned
        // Observable is subscribed.
        params.put("memberId", MemberUtil.getSavedUserId());
        params.put("accountId", LoginUtil.getUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWeekBpGrade(PasmUtil.getHeaderParams
                        (params.toString()),
                requestBody);
    }

    @Override
    public Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails() {
        JSONObject params = new JSONObject();
        // The id goes out as an empty string, and unlike the other two requests no accountId is
        // sent.
        params.put("id", "");
        params.put("memberId", MemberUtil.getSavedUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWeekDetails(PasmUtil.getHeaderParams
                        (params.toString()),
                requestBody);
    }

    @Override
    public Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult() {
        // Same body and service call as BpmListModel.getbBpAppraisalResult, built from the saved
        // member id and the logged-in account id.
        JSONObject params = new JSONObject();
        params.put("memberId", MemberUtil.getSavedUserId());
        params.put("accountId", LoginUtil.getUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getbBpAppraisalResult(PasmUtil.getHeaderParams
                        (params.toString()),
                requestBody);
    }

}
