/*
 * Fetches a member's birthday record from the server. getBirthDay wraps the member id in a JSON
 * object and sends that text as a UTF-8 JSON request body. It also passes the same text through
 * PasmUtil.signJson as the first argument of the CommonService call, so the signature and the body
 * are built from one string. The repository manager arrives through the constructor, Gson and
 * Application through injected fields, and onDestroy clears those fields.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.FhrDashContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.GetBirthdayBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@FragmentScope
public class FhrDashModel extends BaseModel  implements FhrDashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FhrDashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<NewBaseResponse<GetBirthdayBean>> getBirthDay(String memberId) {
        JSONObject jsonObject = new JSONObject();

        try {
            // In Android's org.json, putting a null value removes the key instead of throwing, so
            // a null memberId yields a body of {} and the request is still built and returned.
            jsonObject.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        // The returned Observable is cold, so no network request is made until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getBirthday(PasmUtil.signJson(jsonObject.toString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base class has released its own resources, so any use
        // of mGson or mApplication after destruction sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
