/*
 * Turns login and SMS requests into signed JSON HTTP calls, and also fetches an auth result and
 * user info through the shared CommonService interface. Each method gets the Retrofit service from
 * the repository manager and returns the Observable unsubscribed, so no network work starts until
 * the caller subscribes.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class WXEntryModel extends BaseModel implements WXEntryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WXEntryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BeanWXAuth> getAuth(String code) {
        // The code is passed straight to the service with no checks, so null or empty handling is
        // left to the endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wxGetAuth(code);
    }

    @Override
    public Observable<BeanWXUserInfo> getUserInfo(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wxGetUserInfo(token);
    }

    @Override
    public void onDestroy() {
        // Drops the injected Gson and Application references after BaseModel's own teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<LoginBean>> phoneLogin(BeanLoginInfo map) {
        JSONObject jsonObject = new JSONObject();
        try {
            // loginType picks the extra keys. Types 1 and 2 add phone with password or code, 3
            // adds thirdAccount and openId, 4 adds only thirdAccount, and any other value sends
            // loginType alone.
            jsonObject.put("loginType", map.getLoginType());
            if (map.getLoginType() == 1){
                jsonObject.put("phone", map.getLoginID());
                jsonObject.put("password", map.getPassword());
            }else if (map.getLoginType() == 2){
                jsonObject.put("phone", map.getLoginID());
                jsonObject.put("code", map.getCAPTCHA());
            }else if (map.getLoginType() == 3){
                jsonObject.put("thirdAccount", map.getUnionid());
                jsonObject.put("openId", map.getWxopenid());
            }else if (map.getLoginType() == 4){
                jsonObject.put("thirdAccount", map.getUnionid());
            }
        } catch (JSONException e) {
            // The exception is only printed, and the request still goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);

        // The signature and the body both come from toString() of the same unchanged JSONObject,
        // so they cover identical text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(PasmUtil.sign(jsonObject.toString()), body);
    }

    @Override
    public Observable<NewBaseResponse<String>> sendSms(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {

            // The SMS request body holds only the phone key, signed the same way as login.
            jsonObject.put("phone", phone);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendSms(PasmUtil.sign(jsonObject.toString()), body);

    }
}
