/*
 * Stores a server AI analysis result on one 24-hour ECG record held by this instance. The
 * constructor fixes the target record. saveAiResult then parses the JSON reply, writes its fields
 * inside one Realm transaction, closes the Realm and posts true on the sync_data event bus.
 */
package com.welsanex.lepucare.mvp.inter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;

import java.lang.reflect.Type;

import io.realm.Realm;

public class Duoek24AiResult extends BaseAiResult {

    public Er2Record ecgRecord;

    /**
     * The second argument must be an Er2Record; any other type throws ClassCastException here.
     */
    public Duoek24AiResult(int Category,Object ecg24){
        super(Category);
        ecgRecord = (Er2Record) ecg24;
    }

    public void saveAiResult(String json, Gson gson) {
        Type type = new TypeToken<AiResultAndPdfBean>(){}.getType();
        AiResultAndPdfBean aiResultAndPdfBean = gson.fromJson(json,type);
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r->{
            LogUtils.i("ai result 24 detail==="+aiResultAndPdfBean.toString());
            // A non-empty PDF URL selects the short path, which writes only the URL, state,
            // diagnosis and upload flag, and forces visibility to 1 only when state is 0.
            // Otherwise visibility, result, suggestion and heart rate also come from the reply.
            if (!TextUtils.isEmpty(aiResultAndPdfBean.getPdfUrl())){
                ecgRecord.setPdfUrl(aiResultAndPdfBean.getPdfUrl());
                if (aiResultAndPdfBean.getState() == 0){
                    ecgRecord.setIsShowAiResult("1");
                }
                ecgRecord.setAutoAnalysisState(aiResultAndPdfBean.getState());
                ecgRecord.setAiDiagnosis(aiResultAndPdfBean.getDiagnoseInfos());
                ecgRecord.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
            }else {
                ecgRecord.setAutoAnalysisState(aiResultAndPdfBean.getState());
                ecgRecord.setAiDiagnosis(aiResultAndPdfBean.getDiagnoseInfos());
                ecgRecord.setIsShowAiResult(""+aiResultAndPdfBean.getIsShowAiResult());
                ecgRecord.setAiResult(""+aiResultAndPdfBean.getAiResult());
                ecgRecord.setAiSuggestion(aiResultAndPdfBean.getAiSuggestion());
                ecgRecord.setHR(aiResultAndPdfBean.getHeartRate());
                ecgRecord.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
            }

        });
        realm.close();
        // Posted after executeTransaction has returned, so the write is already committed when
        // listeners react.
        LiveEventBus.get("sync_data").post(true);
        LogUtils.i("ai result save succ==="+aiResultAndPdfBean.toString());
    }
}
