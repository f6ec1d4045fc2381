/*
 * Gives the recharge screen two server calls as Observables of the new-style NewBaseResponse,
 * returned without re-wrapping. One binds a heart paste code to the signed-in account, and the
 * other queries the account's assets. Each call gets its Retrofit service from the repository
 * manager. The injected Gson and Application fields are set after construction and cleared in
 * onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class BalanceRechargeModel extends BaseModel implements BalanceRechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceRechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<Object>> bindHeartPasteCode(String heartPasteCode,String reportId, String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("heartPasteCode", heartPasteCode);
        // The account id is taken from the login state at the moment of the call.
        jsonObject.put("accountId", LoginUtil.getUserId());
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body  = RequestBody.create(jsonObject.toString(), MEDIA_TYPE);
        // The header params come from the same JSON text as the body, so both reflect the two puts
        // above.
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).bindHeartPasteCode(PasmUtil.getHeaderParams(jsonObject.toString()), body);
    }

    @Override
    public Observable<NewBaseResponse<BeanAssets>> getAssets() {
        // The header params are built from an empty body, since this query sends only headers.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.getHeaderParams(""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
