package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;
import com.welsanex.lepucare.mvp.contract.LogOutAccountContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the signed JSON bodies for the account-cancellation screen; every call sends the same
 * JSON string twice, once through PasmUtil.getHeaderParams as the first service argument and once as the request
 * body.
 */
@ActivityScope
public class LogOutAccountModel extends BaseModel implements LogOutAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LogOutAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * A JSONException from put is only printed, so the request still goes out with whatever keys
     * were set before it.
     */
    @Override
    public Observable<NewBaseResponse<String>> sendSms(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The body and the PasmUtil.getHeaderParams argument must come from the same toString() result, so
        // nothing may be added to jsonObject between these lines.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendSms(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    @Override
    public Observable<NewBaseResponse<Object>> logOut(String phone,String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // LoginUtil.getUserId() supplies the account id, so this request is only meaningful after a
            // login has stored one.
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("phone",phone);
            jsonObject.put("code",code);

        }catch (JSONException e){
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logOut(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    /**
     * Asks whether the current account is already flagged for cancellation; the only field sent is
     * accountId.
     */
    @Override
    public Observable<NewBaseResponse<LogoutAccountBean>> isLogOut() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountId", LoginUtil.getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).LogoutFlag(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    /**
     * Clears the injected fields after the base teardown, so no method here may run after
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
