/*
 * Builds parameter maps for two CommonService endpoints and returns their observables unchanged:
 * one binds a service code with an IP address and area name, the other reads the user's AI times.
 * Each call obtains the Retrofit service from the repository manager and passes the map through
 * PasmUtil.getParams. The parameters actually sent are whatever that helper derives from the map.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class AIServiceModel extends BaseModel implements AIServiceContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public AIServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, AITimes>> bindServiceCode(String code, String ip, String area) {
        // These keys are what getParams receives, so renaming one changes the request built from
        // the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ServiceCode", code);
        map.put("IpAddress", ip);
        map.put("AreaName", area);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindServiceCode(PasmUtil.getParams(map));
    }

    @Override
    public Observable<BaseResponse<Object, AITimes>> getAITimes() {
        // The empty map still goes through getParams, so the request carries only what that helper
        // adds on its own.
        HashMap<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAITimes(PasmUtil.getParams(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
