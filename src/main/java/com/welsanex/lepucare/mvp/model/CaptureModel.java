/*
 * Sends a service-code binding request. bindServiceCode packs the code, user id and serial number
 * into a map and passes it, through PasmUtil.getParams, to the CommonService Retrofit interface
 * obtained from the repository manager. mGson and mApplication are injected after construction and
 * cleared in onDestroy, so the model must not use them once it is destroyed.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.CaptureContract.Model;
import com.welsanex.lepucare.mvp.contract.CaptureContract;

import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CaptureModel extends BaseModel implements CaptureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CaptureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The same form call as AIServiceModel's, with the scanning user's id and the code's serial number.
     */
    @Override
    public Observable<BaseResponse<Object, AITimes>> bindServiceCode(String serviceCode, String currentUserId, String serialNo) {
        // Keys are sent exactly as spelled here, so renaming one changes the field name in the
        // request. HashMap accepts null values, so a null user id or serial number is passed on
        // rather than rejected here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ServiceCode", serviceCode);
        map.put("UserID", currentUserId);
        map.put("SerialNumber", serialNo);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindServiceCode(PasmUtil.getParams(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
