/*
 * Backs the register screen with three server calls: login, sending an SMS code, and creating an
 * account. Each method builds a JSON object from its arguments and turns its text into a UTF-8
 * JSON request body. It then hands the matching CommonService method both PasmUtil.encrypt of that
 * same text and the body. The Observable comes straight from the service obtained through the
 * repository manager, so scheduling, errors and disposal are left to the caller.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.RegisterContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RegisterBean;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<LoginBean>> login(int account,String phone,String password) {
        // The int parameter named account is sent under the key loginType; for example, login(1,
        // p, w) sends {"loginType":1,"phone":p,"password":w}.
        JSONObject json = new JSONObject();
        try {
            json.put("loginType",account);
            json.put("phone",phone);
            json.put("password",password);

        } catch (JSONException e) {
            // A JSON failure is only logged, and the request still goes out with whatever keys
            // were added before it. A null phone or password never reaches this catch, because
            // JSONObject.put with a null value removes the key instead.
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        // The same string feeds both arguments, so the encrypted copy and the body must both be
        // built from one json.toString().
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .login(PasmUtil.encrypt(json.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<String>> sendSms(String phone) {
        // The body carries only the phone key; a null phone leaves it as an empty object.
        JSONObject json = new JSONObject();
        try {
            json.put("phone",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .sendSms(PasmUtil.encrypt(json.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<RegisterBean>> register(String phone,String code,String password) {
        // The keys are phone, code and password, each taken unchanged from the parameters.
        JSONObject json = new JSONObject();
        try {
            json.put("phone",phone);
            json.put("code",code);
            json.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .register(PasmUtil.encrypt(json.toString()), requestBody);
    }
}
