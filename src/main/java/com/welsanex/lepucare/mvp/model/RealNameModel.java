/*
 * Submits real-name verification data to the server. realName copies name, ID number, member id,
 * gender, birth date and phone from a BeanRealName into an org.json body, adds the logged-in user
 * id, signs the body text, and sends both through CommonService.idCard. The server response is
 * returned as an Observable.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.RealNameContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BeanRealName;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class RealNameModel extends BaseModel implements RealNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @NotNull
    @Override
    public Observable<NewBaseResponse<Object>> realName(@NotNull BeanRealName beanRealName) {

        JSONObject json = new JSONObject();
        // With org.json, a null value removes the key, so any getter returning null leaves that
        // field out of the body. If one put throws, the fields added before it are still sent.
        try {
            json.put("name", beanRealName.getRealName());
            json.put("idCard", beanRealName.getIdNumber());
            json.put("memberId", beanRealName.getMemberId());
            json.put("gender", beanRealName.getGender());
            json.put("birth", beanRealName.getBirthday());
            json.put("phone", beanRealName.getMobilePhone());
            // Here accountId is sent as the raw user id string, not parsed into a number.
            json.put("accountId", LoginUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);

        // The signature is taken over the same json.toString() text used as the body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).idCard(PasmUtil.sign(json.toString()), requestBody);
    }
}
