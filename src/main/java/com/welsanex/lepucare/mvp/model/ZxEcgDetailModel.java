/*
 * Registers an ECG recording with the server through the ZxService Retrofit interface, which it
 * gets from the repository manager. uploadEcg reads the account, member, device and timing fields
 * from a ZxRecord and adds the two file keys the caller passes in. It sends the finished JSON both
 * as the request body and as input to PasmUtil.getHeaderParams. The injected Gson and Application
 * are only released, in onDestroy, and uploadEcg does not read them.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.ZxService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZxEcgDetailModel extends BaseModel implements ZxEcgDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZxEcgDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected references lets the Application and Gson be collected along with
        // the model; uploadEcg reads neither of them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<EcgUploadResponse>> uploadEcg(ZxRecord zxRecord, String ecgKey, String analysisKey) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // Every value below goes into one JSON body that is also passed through PasmUtil.getHeaderParams as the
        // first argument, so both must come from the same string.
        json.put("accountId", LoginUtil.getUserId());
        json.put("memberId", zxRecord.getFamilyID());
        json.put("ecgDataType", "7");
        // The record's date is formatted with this 24-hour pattern, so the value is zero-padded,
        // includes seconds and carries no time zone.
        json.put("measureTime", zxRecord.getDateStr("yyyy-MM-dd HH:mm:ss"));
        json.put("deviceSn", zxRecord.getSerialNumber());
        json.put("ecgTime", zxRecord.getRecordingTime());

        // Neither key is checked here; fastjson leaves null-valued entries out when serializing by
        // default, so a null key drops that field from the body instead of sending null.
        json.put("ecgFileKey", ecgKey);
        json.put("analyseFileKey", analysisKey);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The string is encoded in the UTF-8 charset named by the media type above.
        RequestBody requestBody = RequestBody.create(json.toString(), mediaType);

        // The Observable is returned as is, so subscribing and choosing threads are left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ZxService.class)
                .createEcgData(PasmUtil.getHeaderParams(json.toString()), requestBody);
    }

}
