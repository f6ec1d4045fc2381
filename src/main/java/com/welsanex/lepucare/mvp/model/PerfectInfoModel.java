/*
 * Sends profile edits to the server and mirrors a successful answer into local storage.
 * updateUserInfo builds a JSON body from a BodyFatUserBean and the logged-in user id, signs it,
 * and posts it through CommonService.saveFatMember. It then maps the response. On success it
 * rebuilds a local BodyFatUserBean from the returned data, saves it, and records its default
 * status through BodyFatDataParser. The response itself is passed through unchanged.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class PerfectInfoModel extends BaseModel implements PerfectInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PerfectInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Everything before the return runs when this is called, not when the Observable is
     * subscribed. A parse failure here is therefore thrown straight to the caller.
     */
    @Override
    public Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(BodyFatUserBean userBean) {
        JSONObject json = new JSONObject();
        // The user id must be a decimal integer string. "42" is sent as the number 42, while an
        // empty or non-numeric id throws NumberFormatException.
        json.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        if (!TextUtils.isEmpty(userBean.FamilyID)){
            // The member id is parsed and then turned back into a string. "007" is sent as "7",
            // and a non-numeric id throws. When FamilyID is empty, memberId is left out of the
            // body.
            json.put("memberId", "" + Integer.parseInt(userBean.FamilyID));
        }
        json.put("gender", userBean.getOriginSex());
        json.put("birth", userBean.DateBirth);
        json.put("height", userBean.Height);
        json.put("weight", userBean.Weight);
        json.put("nickName", userBean.memberName);
        json.put("phone", userBean.mobilePhone);
        // An avatar key is added only when headImg is non-empty, so an empty value never
        // overwrites one stored on the server.
        if (!StringUtils.isEmpty(userBean.headImg)) {
            json.put("avatarKey", userBean.headImg);
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .saveFatMember(PasmUtil.sign(json.toJSONString()), requestBody)
                .map(fatMemberRequestBeanBaseResponse -> {
                    if (fatMemberRequestBeanBaseResponse.isSuccess()) {
                        FatMemberRequestBean requestBean = fatMemberRequestBeanBaseResponse.getData();
                        BodyFatUserBean fatUserBean = new BodyFatUserBean();
                        // Both id fields are fixed to "-1" rather than taken from the response.
                        // Every successful save therefore targets the same local row for this
                        // user.
                        fatUserBean.fatUserID = "-1";
                        fatUserBean.FileUrl = requestBean.getAvatar();
                        fatUserBean.defaultStatus = "" + requestBean.getDefaultStatus();
                        fatUserBean.FamilyID = "-1";
                        fatUserBean.UserID = LoginUtil.getUserId();
                        fatUserBean.memberName = requestBean.getNickName();
                        fatUserBean.DateBirth = requestBean.getBirth();
                        fatUserBean.Sex = "" + requestBean.getGender();
                        fatUserBean.Height = requestBean.getHeight();
                        fatUserBean.Weight = requestBean.getWeight();
                        // The where clause picks the stored row by UserID and FamilyID, that is
                        // the current user and "-1".
                        fatUserBean.saveOrUpdate("UserID = ? and FamilyID =  ? ", fatUserBean.UserID, fatUserBean.FamilyID);
                        BodyFatDataParser.setDefaultStatus(fatUserBean.FamilyID,fatUserBean.defaultStatus);
                    }
                    return fatMemberRequestBeanBaseResponse;
                });
    }
}
