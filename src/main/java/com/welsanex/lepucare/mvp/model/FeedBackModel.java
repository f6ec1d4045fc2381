/*
 * Model layer for the feedback screen. addevice builds a parameter map, runs it through
 * PasmUtil.encodeParams and sends it with CommonService.addFeedback. onDestroy drops the injected
 * Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.HashMap;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 意见反馈的Model层
 *
 */
@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Posts the feedback text and the contact given with it, encoded by PasmUtil like the other
     * form posts of CommonService.
     */
    @Override
    public Observable<BaseResponse<Object, Object>> addevice(String content, String contact) {
        HashMap<String, Object> params = new HashMap<>();
        // ProblemDetail and Contact are the form keys sent with the request; a null content or
        // contact goes into the map unchanged.
        params.put("ProblemDetail", content);
        params.put("Contact", contact);
        java.util.Map<String, Object> temp = PasmUtil.encodeParams(params);
        // The service is looked up from the repository manager on every call, and its Observable
        // is returned as is, so the caller controls subscription and threading.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addFeedback(temp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
