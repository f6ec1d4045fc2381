/*
 * Reads the account balance and binds a heart paste code to the signed-in account. Each call turns
 * a new-style NewBaseResponse reply into the BaseResponse/ResultResponse envelope the balance
 * contract uses. Both calls get their Retrofit service from the repository manager and pass the
 * reply through envelope, which converts the code and copies the message. Gson and Application are
 * injected after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alibaba.fastjson.JSONObject;
import com.welsanex.lepucare.mvp.contract.BalanceContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.CodePrice;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.ResultResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class BalanceModel extends BaseModel implements BalanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The balance is read from /userBalance/balance/query and handed on in the old envelope the contract names.
     */
    @Override
    public Observable<BaseResponse<Object, MyBalance>> getMyBalance() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.getHeaderParams(""))
                .map(r -> {
                    MyBalance balance = new MyBalance();
                    // With no data in the reply, the balance keeps MyBalance's default value, but
                    // the envelope is still built from the code and message.
                    if (r.getData() != null) {
                        balance.AccountBalance = r.getData().getAccountBalance();
                    }
                    return envelope(r, balance);
                });
    }

    /**
     * The code is bound to the signed-in account; the reply's price, when the server gives one, is the amount it
     * was worth.
     */
    @Override
    public Observable<BaseResponse<Object, CodePrice>> bindHeartPasteCode(String serviceCode, String imei, String company) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("heartPasteCode", serviceCode);
        // The account id is read from the login state when the call is made; the caller does not
        // supply it.
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("imei", imei);
        jsonObject.put("company", company);
        // The header params are built from the same JSON text as the body, so every put must come
        // before either toString call.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        return mRepositoryManager.obtainRetrofitService(Er1Service.class)
                .bindHeartPasteCode(PasmUtil.getHeaderParams(jsonObject.toString()), body)
                .map(r -> {
                    CodePrice price = new CodePrice();
                    // The price is read only when data came back as a Map holding a non-null
                    // price, and otherwise it stays unset. A value that is present is turned into
                    // text with String.valueOf.
                    if (r.getData() instanceof Map && ((Map<?, ?>) r.getData()).get("price") != null) {
                        price.price = String.valueOf(((Map<?, ?>) r.getData()).get("price"));
                    }
                    return envelope(r, price);
                });
    }

    /** Status 200 for the new API's success code 1, else the new code; the message as the server gave it. */
    private static <D> BaseResponse<Object, D> envelope(NewBaseResponse<?> r, D detail) {
        ResultResponse<Object, D> result = new ResultResponse<>();
        result.setStatus(r.getCode() == 1 ? "200" : String.valueOf(r.getCode()));
        result.setMessage(r.getMessage());
        // Only the detail slot is filled, and the list slot is left unset.
        result.setDetailInfo(detail);
        BaseResponse<Object, D> response = new BaseResponse<>();
        response.setResult(result);
        return response;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
