/*
 * Backs password recovery with two server calls. sendSms asks the server to text a verification
 * code to a phone number, and forgotPwd submits the phone, that code and the new password. Each
 * call builds a JSON object, sends its text as a UTF-8 JSON body and signs the same text with
 * PasmUtil.signJson, then returns a cold Observable from CommonService. Nothing here ties the two
 * calls together, so the caller must carry the code from the text message into forgotPwd.
 * onDestroy clears the injected Gson and Application fields.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract.Model;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;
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
public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<String>> sendSms(String phone) {
        JSONObject jsonObject = new JSONObject();

        try {
            // A null phone makes org.json drop the key instead of throwing, so the body is {} and
            // the request is still returned.
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        // The signature and the body both come from jsonObject.toString(), so they describe the
        // same text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .sendSms(PasmUtil.signJson(jsonObject.toString()), requestBody);
    }


    @Override
    public Observable<NewBaseResponse<String>> forgotPwd(String phone, String code, String confirmPwd) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            // One argument feeds both password and confirmPassword, so the request always carries
            // matching values, and any check that the user typed the password twice has to happen
            // before this call.
            jsonObject.put("password", confirmPwd);
            jsonObject.put("confirmPassword", confirmPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        // The Observable is cold, so the reset is only sent when a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .forgotPwd(PasmUtil.signJson(jsonObject.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so these fields read null once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
