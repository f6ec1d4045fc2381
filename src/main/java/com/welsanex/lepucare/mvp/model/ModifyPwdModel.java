/*
 * Sends a change-of-password request. editUserPassword puts the old and new password into a map,
 * passes the map through PasmUtil.getParams and hands the result to the editUserPassword call of
 * the CommonService Retrofit interface, which it gets from the repository manager. The Observable
 * goes back to the caller unsubscribed.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract.Model;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;

import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ModifyPwdModel extends BaseModel implements ModifyPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ModifyPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, Object>> editUserPassword(String oldPwd, String newPwd) {
        // OldPassword and NewPassword are the field names the request uses; the values go in
        // unchanged, and HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("OldPassword", oldPwd);
        map.put("NewPassword", newPwd);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editUserPassword(PasmUtil.getParams(map));
    }

    @Override
    public void onDestroy() {
        // The fields are cleared after the base teardown, so the model no longer refers to the
        // Application; anything that reads them later sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
