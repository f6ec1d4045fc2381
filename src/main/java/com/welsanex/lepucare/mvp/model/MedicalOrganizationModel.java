/*
 * Serves the fragment that binds the account to a medical organization, unbinds it, and searches
 * the organization list. Bind and unbind build a fastjson object and turn it into text for both
 * the request body and PasmUtil.getHeaderParams. The list query instead passes a plain map
 * straight to CommonService with no signing and returns an OrganizationResponse rather than a
 * NewBaseResponse.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class MedicalOrganizationModel extends BaseModel implements MedicalOrganizationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MedicalOrganizationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<String>> organizationBind(OrganizesItem org) {
        JSONObject jsonObject = new JSONObject();
        // Bind sends the account id as LoginUtil returns it, while unbind below converts it with
        // Integer.valueOf.
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("organizationId",org.getOrgId());
        jsonObject.put("organizationName",org.getOrgName());

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).organizationBind(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    @Override
    public Observable<NewBaseResponse<Object>> organizationUind() {
        JSONObject jsonObject = new JSONObject();
        // the unbind endpoint takes the account id as a number
        jsonObject.put("accountId", Integer.valueOf(LoginUtil.getUserId()));

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).organizationUnbind(PasmUtil.getHeaderParams(jsonObject.toString()),body);
    }

    @Override
    public Observable<OrganizationResponse> getOrganizationList(String query) {
        HashMap<String,Object> map = new HashMap<>();
        // Paging values go out as strings: page "0" with a page size of "3999".
        map.put("page", "0");

        map.put("page_size", "3999");
        // TextUtils.isEmpty is true for both null and "", so either leaves org_name out and the
        // list is requested unfiltered.
        if (!TextUtils.isEmpty(query)) {
            map.put("org_name", query);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrganizationList(map);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
