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
import com.welsanex.lepucare.ble.bean.data.UpdateUserInfoBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Saves and deletes scale users on the server (account/info/edit, member/delete) and mirrors
 * successful saves into the local member table. onDestroy still clears both injected fields.
 */
@ActivityScope
public class BodyFatScaleUserInfoModel extends BaseModel implements BodyFatScaleUserInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatScaleUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the base teardown still sees the injected values.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The signature is taken over the same JSON text that is sent as the body.
     */
    private Observable<NewBaseResponse<FatMemberRequestBean>> editAccountInfo(JSONObject json) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .saveFatMember(PasmUtil.sign(json.toString()), requestBody);
    }

    /**
     * Profile fields shared by the main user and family members. The avatar key is sent only when
     * headImg is set (an uploaded file key).
     */
    private JSONObject buildProfileJson(BodyFatUserBean userBean) {
        JSONObject json = new JSONObject();
        json.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        json.put("gender", userBean.getOriginSex());
        json.put("birth", userBean.DateBirth);
        json.put("height", userBean.Height);
        json.put("weight", userBean.Weight);
        json.put("nickName", userBean.memberName);
        if (!StringUtils.isEmpty(userBean.defaultStatus)) {
            json.put("defaultStatus", userBean.defaultStatus);
        }
        if (!StringUtils.isEmpty(userBean.headImg)) {
            json.put("avatarKey", userBean.headImg);
        }
        return json;
    }

    @Override
    public Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(User user) {
        JSONObject json = new JSONObject();
        json.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        json.put("gender", BodyFatDataParser.getSexCode(user));
        json.put("birth", user.DateBirth);
        json.put("height", user.Height);
        json.put("weight", user.Weight);
        json.put("nickName", user.NickName);
        return editAccountInfo(json);
    }

    /**
     * No memberId is sent, so the server edits the logged-in account itself. On success the
     * default flag of the self row ("-1") is applied locally and the reply is turned into the
     * fields the view copies into the cached User.
     */
    @Override
    public Observable<NewBaseResponse<UpdateUserInfoBean>> saveMainUserInfo(BodyFatUserBean userBean) {
        return editAccountInfo(buildProfileJson(userBean))
                .map(response -> {
                    FatMemberRequestBean data = response.getData();
                    // Only code 1 is success; failures are reported by the presenter, not here.
                    if (response.getCode() != 1 || data == null) {
                        return response.converter((UpdateUserInfoBean) null);
                    }
                    UpdateUserInfoBean bean = new UpdateUserInfoBean();
                    bean.NickName = data.getNickName();
                    bean.Gender = "" + data.getGender();
                    bean.DateBirth = data.getBirth();
                    bean.Height = data.getHeight();
                    bean.Weight = data.getWeight();
                    bean.Avatar = data.getAvatar();
                    // A reply without the flag keeps the value that was sent.
                    bean.defaultStatus = data.getDefaultStatus() != null ? data.getDefaultStatus() : userBean.defaultStatus;
                    if (bean.defaultStatus != null) {
                        BodyFatDataParser.setDefaultStatus("-1", bean.defaultStatus);
                    }
                    return response.converter(bean);
                });
    }

    /**
     * A non-empty FamilyID is sent as memberId, so that member is edited. On success the saved
     * member replaces its local row and its default flag is applied to the local member list.
     */
    @Override
    public Observable<NewBaseResponse<FatMemberRequestBean>> saveFatFamilyMember(BodyFatUserBean userBean) {
        JSONObject json = buildProfileJson(userBean);
        if (!TextUtils.isEmpty(userBean.FamilyID)) {
            json.put("memberId", Integer.parseInt(userBean.FamilyID));
            if (!StringUtils.isEmpty(userBean.mobilePhone)) {
                json.put("phone", userBean.mobilePhone);
            }
        }
        return editAccountInfo(json)
                .map(response -> {
                    // Only code 1 is success; failures are reported by the presenter, not here.
                    if (response.getCode() == 1 && response.getData() != null) {
                        BodyFatUserBean saved = new BodyFatUserBean(response.getData());
                        if (response.getData().getDefaultStatus() == null) {
                            saved.defaultStatus = userBean.defaultStatus;
                        }
                        saved.saveOrUpdate("UserID = ? and FamilyID = ?", saved.UserID, saved.FamilyID);
                        BodyFatDataParser.setDefaultStatus(saved.FamilyID, saved.defaultStatus);
                    }
                    return response;
                });
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteFatMember(String memberId) {
        JSONObject memberjson = new JSONObject();
        memberjson.put("memberId", Integer.valueOf(memberId));
        memberjson.put("accountId", Integer.valueOf(LoginUtil.getUserId()));

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(memberjson.toString(), JSON);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteForMembers(PasmUtil.sign(memberjson.toString()), body);
    }
}
