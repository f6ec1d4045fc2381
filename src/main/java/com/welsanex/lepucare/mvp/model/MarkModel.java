/*
 * Creates and deletes ECG marks described by a MarkBean. Each method copies selected getters into
 * a fresh map, passes that map through PasmUtil.getParams and gives the result to the
 * CommonService call obtained from the repository manager. The Gson and Application fields are
 * filled after construction and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.MarkBean;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Sends ECG marks as a map signed with PasmUtil.getParams; unlike the JSON models in this package, there
 * is no separate request body.
 */
@ActivityScope
public class MarkModel extends BaseModel implements MarkDataContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * A HashMap does not keep insertion order, so anything PasmUtil.getParams produces cannot rely on the
     * order of these puts.
     */
    public Observable<BaseResponse<Object, MarkBean>> createEcgMark(MarkBean markBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", markBean.getFamilyId());
        map.put("mark", markBean.getMark());
        map.put("markStr", markBean.getMarkStr());
        map.put("deviceName", markBean.getDeviceName());
        // The bean's getTime and getType values go out under the keys markTime and deviceType.
        map.put("markTime", markBean.getTime());
        map.put("userId", markBean.getUserId());
        map.put("deviceType", markBean.getType());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createEcgMark(PasmUtil.getParams(map));
    }

    @Override
    public Observable<BaseResponse<Object, MarkBean>> deleteEcgMark(MarkBean markBean) {
        // Deletion sends only the family id, the mark id and the user id; the other mark fields
        // are not read.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", markBean.getFamilyId());
        map.put("id", markBean.getId());
        map.put("userId", markBean.getUserId());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteEcgMark(PasmUtil.getParams(map));
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after BaseModel's own teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
