/*
 * Activity-scoped model that fetches the server's AI analysis for Record and Er2Record objects and
 * returns it in the older response shape. Both methods query EcgAiResultUtil by the record's file
 * id. The injected Gson and Application are released in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.welsanex.lepucare.mvp.contract.AiCommonContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.OldResponseUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model 层实现
 */
@ActivityScope
public class AiCommonModel extends BaseModel implements AiCommonContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AiCommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Asks for the server's analysis of the record's uploaded file and copies it onto the record.
     */
    @Override
    public Observable<BaseResponse<Object, Record>> getAiResult(Record record) {
        String fileId = record.getFileID();
        // Inside map, the record is changed in place only when the response code is 1. It is then
        // wrapped with the response by OldResponseUtil; for any other code it is returned
        // unchanged.
        return EcgAiResultUtil.query(mRepositoryManager, fileId).map(response -> {
            if (response.getCode() == 1) {
                EcgAiResultUtil.apply(record, EcgAiResultUtil.find(response, fileId));
            }
            return OldResponseUtil.toOld(response, record);
        });
    }

    @Override
    public Observable<BaseResponse<Object, Er2Record>> getAiEr2Result(Er2Record record) {
        String fileId = record.getFileID();
        return EcgAiResultUtil.query(mRepositoryManager, fileId).map(response -> {
            if (response.getCode() == 1) {
                EcgAiResultUtil.apply(record, EcgAiResultUtil.find(response, fileId));
            }
            return OldResponseUtil.toOld(response, record);
        });
    }
}
