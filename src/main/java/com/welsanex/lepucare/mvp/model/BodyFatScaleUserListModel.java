/*
 * Sends the request that deletes one family member of the logged-in account. It also holds the
 * Gson and Application it receives by field injection until onDestroy clears them. The delete puts
 * the member id and account id into a JSON body as integers, signs that exact JSON text, and posts
 * both through the common Retrofit service.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class BodyFatScaleUserListModel extends BaseModel implements BodyFatScaleUserListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatScaleUserListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<NewBaseResponse<Object>> deleteFatMember(String memberId) {
        JSONObject memberjson = new JSONObject();
        // Integer.valueOf throws NumberFormatException for an empty or non-numeric id before any
        // request is made, and the same applies to the logged-in user id string.
        memberjson.put("memberId", Integer.valueOf(memberId));
        memberjson.put("accountId", Integer.valueOf(LoginUtil.getUserId()));


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(memberjson.toString(), JSON);

        // The signature and the body are both built from the same JSON object, so every field must
        // be put before either is produced.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteForMembers(PasmUtil.sign(memberjson.toString()), body);
    }
}
