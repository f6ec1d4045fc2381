/*
 * Model for BodyFatMainContract whose one network operation builds a JSON body holding the given
 * id. It sends that body through the CommonService Retrofit interface obtained from the repository
 * manager. Gson and the Application are injected as fields after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class BodyFatMainModel extends BaseModel implements BodyFatMainContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatMainModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteBFatData(String userId) {
        // The value passed as userId is stored under the key "id", so userId "42" gives the text
        // {"id":"42"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // The same JSON text is sent twice. It goes once through PasmUtil.encode as the first
        // argument and once unchanged as the application/json request body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteBFatData(PasmUtil.encode(jsonObject.toString()),requestBody );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
