/*
 * Supplies three requests: a balance query, unread messages and member info. Each method builds
 * its payload and calls CommonService from the repository manager, passing the payload through
 * PasmUtil.encode; the last two also send the same JSON as the request body. The Observables go
 * back to the caller unsubscribed. None of these methods uses the injected Gson or Application,
 * and onDestroy clears both.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.data.UnreadMessageBean;
import com.welsanex.lepucare.mvp.contract.MyContract.Model;
import com.welsanex.lepucare.mvp.contract.MyContract;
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

@FragmentScope
public class MyModel extends BaseModel implements MyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<BeanAssets>> getAssets() {
        // The balance query sends no fields of its own; the encoded empty content is its whole
        // payload.
        String content = "";
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.encode(content));
    }

    @Override
    public Observable<NewBaseResponse<UnreadMessageBean>> getUnreadMessage() {
        JSONObject jsonObject = new JSONObject();

        try {
            // accountId is sent as a number here. Integer.parseInt throws NumberFormatException
            // for a non-numeric id, and the catch below handles only JSONException, so that error
            // leaves the method before any request is built.
            jsonObject.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // The same JSON text goes out twice, once through PasmUtil.encode and once as the body;
        // both come from the same unchanged object, so they match.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageUnread(PasmUtil.encode(jsonObject.toString()),requestBody);
    }

    @Override
    public Observable<NewBaseResponse<FatMemberAllListBean>> getUserInfo() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Unlike getUnreadMessage, this sends accountId as the string from LoginUtil, and
            // memberId as the fixed string -1.
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("memberId", "-1" );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMemberInfo(PasmUtil.encode(jsonObject.toString()),requestBody);
    }
}
