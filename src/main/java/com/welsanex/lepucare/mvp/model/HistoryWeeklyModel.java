/*
 * Fetches the weekly history list for the current user. getHistoryWeekList puts the saved member
 * id and the logged-in account id into a JSON object, sends that text both as header parameters
 * through PasmUtil and as the request body, and returns the observable from CommonService.
 * onDestroy clears the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class HistoryWeeklyModel extends BaseModel implements HistoryWeeklyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HistoryWeeklyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<List<HistoryWeek>>> getHistoryWeekList(int itemType) {
        JSONObject bean = new JSONObject();
        // If put throws JSONException, the stack trace is printed and the request still goes out,
        // carrying only the keys added before the failure.
        try {
            bean.put("memberId", MemberUtil.getSavedUserId());
            bean.put("accountId", LoginUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The charset in the media type makes RequestBody.create encode the JSON text as UTF-8.
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(bean.toString(), type);

        // The same JSON text is passed twice: once through PasmUtil.getHeaderParams as the first argument and
        // once as the raw body, so both must be built from one bean.toString result.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHistoryWeekList(PasmUtil.getHeaderParams(bean.toString())
                , body);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then both injected references are dropped so the model stops
        // holding the Application and Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
