/*
 * Activity-scoped model that sends the current user's profile edits to the server. updateUserInfo
 * builds a JSON object from the logged-in account id and the User's gender code, birth date,
 * height, weight and nick name. It then wraps the object's text as a UTF-8 JSON body and passes
 * it, with a signature, to CommonService.saveFatMember through the repository manager's Retrofit
 * service.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.UserInfoContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.user.bean.User;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No memberId is sent, so the server edits the logged-in account itself; the signature is
     * taken over the same JSON text that is sent as the body.
     */
    @Override
    public Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(User user) {
        JSONObject json = new JSONObject();
        // Integer.parseInt throws NumberFormatException when the stored user id is null or not
        // numeric, and that happens on the calling thread before any Observable is returned.
        json.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        json.put("gender", BodyFatDataParser.getSexCode(user));
        json.put("birth", user.DateBirth);
        json.put("height", user.Height);
        json.put("weight", user.Weight);
        json.put("nickName", user.NickName);
        // json must not change between this line and the sign call below, because both call
        // toString separately and the two texts have to be identical.
        RequestBody requestBody = RequestBody.create(json.toString(), MediaType.parse("application/json; charset=utf-8"));
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .saveFatMember(PasmUtil.sign(json.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
