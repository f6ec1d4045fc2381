/*
 * Requests the details of one weekly report from the remote service. getWeekDetails wraps the id
 * and member id in a JSON object, sends it as a JSON request body, and returns the service's
 * Observable of a response wrapping one record. The injected Gson and Application are not read
 * here and are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.BpmManageRecord;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 *  desc  : 周报详情
 * ================================================
 */
@ActivityScope
public class WeeklyDetailsModel extends BaseModel implements WeeklyDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WeeklyDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails(String id, String memberId) {
        JSONObject jsonObject = new JSONObject();
        // If put throws, the stack trace is printed and the request still goes ahead with whatever
        // keys were already added; a null id or memberId leaves that key out.
        try {
            jsonObject.put("id", id);
            jsonObject.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Body and header params are both built from the same jsonObject.toString(), so any field
        // added above changes both of them.
        RequestBody body = RequestBody.create(jsonObject.toString(), MEDIA_TYPE);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWeekDetails(PasmUtil.getHeaderParams(jsonObject.toString()), body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
