/*
 * Builds the two phone-binding requests: each method writes its arguments into a JSONObject and
 * sends that JSON twice, as a UTF-8 JSON body and, after PasmUtil.encrypt, as a separate argument
 * to the matching CommonService call, then returns the resulting Observable. The service comes
 * from the repository manager inherited from BaseModel, and the injected Gson and Application are
 * released on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract.Model;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * sms
     */
    @Override
    public Observable<NewBaseResponse<String>> sendSms(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        // The encrypted argument and the body both come from the same jsonObject.toString(), so
        // they carry the same content.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .sendSms(PasmUtil.encrypt(jsonObject.toString()), body);
    }

    /**
     * bind phone
     */
    @Override
    public Observable<NewBaseResponse<String>> bindPhone(String phone, String accountId, String dynCode, String newpassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("accountId", accountId);
            // JSON keys differ from the parameter names here: newpassword is sent as password and
            // dynCode as code.
            jsonObject.put("password", newpassword);
            jsonObject.put("code", dynCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .bindPhone(PasmUtil.encrypt(jsonObject.toString()), body);
    }
}
