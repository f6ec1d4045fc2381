/*
 * Supplies the diagnosis screen with delete, download and AI-detail calls, and turns
 * NewBaseResponse replies into the older BaseResponse shape through OldResponseUtil. Both
 * AI-detail methods share one query through EcgAiResultUtil and differ only in whether the result
 * is placed on a Record or an Er2Record.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.OldResponseUtil;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Model for the diagnosis screen.
 */
@ActivityScope
public class Er1DiagnosisModel extends BaseModel implements Er1DiagnosisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1DiagnosisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object, Object>> deleteEcg(final String fileId) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("fileId", fileId);
        // The same JSON text is sent as the body and signed; the reply is then rewrapped so
        // callers of this contract keep the old response type.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).
                deleteEcg(PasmUtil.sign(jsonObject.toJSONString()), body)
                .map(response -> OldResponseUtil.toOld(response, response.getData()));

    }

    @Override
    public Observable<ResponseBody> downloadEcg(String url) {
        LogUtils.i("下载文件：" + url);
        // Uses CommonService's download endpoint; the downloadEcg in Er1BaseHealthModel uses
        // Er1Service instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEcg(url);
    }

    /**
     * The server's analysis of one uploaded ER1 file, carried on a new record holding the file id
     * and the AI fields.
     */
    @Override
    public Observable<BaseResponse<Object, Record>> getEr1AIDetail(String ecgId) {
        return EcgAiResultUtil.query(mRepositoryManager, ecgId).map(response -> {
            Record record = null;
            // The item is looked up only when the reply code is 1; any other code, or no matching
            // entry, leaves record null, and that null is passed to OldResponseUtil.toOld together
            // with the reply.
            EcgListResponse.Record item = response.getCode() == 1 ? EcgAiResultUtil.find(response, ecgId) : null;
            if (item != null) {
                record = new Record();
                // Only the original file name is copied here; the other fields of the new Record
                // come from EcgAiResultUtil.apply or keep their defaults.
                record.setOriginalFileName(item.getOriginalFileName());
                EcgAiResultUtil.apply(record, item);
            }
            return OldResponseUtil.toOld(response, record);
        });
    }

    @Override
    public Observable<BaseResponse<Object, Er2Record>> getEr2AIDetail(String ecgId) {
        return EcgAiResultUtil.query(mRepositoryManager, ecgId).map(response -> {
            Er2Record record = null;
            // Same selection as getEr1AIDetail, but it fills an Er2Record so ER2 callers get their
            // own record type.
            EcgListResponse.Record item = response.getCode() == 1 ? EcgAiResultUtil.find(response, ecgId) : null;
            if (item != null) {
                record = new Er2Record();
                record.setOriginalFileName(item.getOriginalFileName());
                EcgAiResultUtil.apply(record, item);
            }
            return OldResponseUtil.toOld(response, record);
        });
    }
}
