/*
 * Writes a server AI analysis result onto one EcgCustomBean given at construction. saveAiResult
 * parses the JSON reply and applies it in a single Realm transaction. It then hands the updated
 * bean to RealmDataManager.updateEcgFromCustom and posts true on the sync_data bus.
 */
package com.welsanex.lepucare.mvp.inter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.manager.RealmDataManager;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.utils.Constant;

import java.lang.reflect.Type;

import io.realm.Realm;

public class Er3AiResult extends BaseAiResult {
    public EcgCustomBean customBean;

    /**
     * The second argument must be an EcgCustomBean, otherwise the cast throws ClassCastException.
     */
    public Er3AiResult(int Category,Object dto){
        super(Category);
        customBean = (EcgCustomBean) dto;
    }

    private void applyAiResult(AiResultAndPdfBean aiResultAndPdfBean,Realm realm){
        LogUtils.i("ai result 24 detail==="+aiResultAndPdfBean.toString());
        // With a PDF URL, only the URL, state, diagnosis and custom upload-done flag are set, and
        // visibility becomes 1 only for state 0. Without one, visibility, result, suggestion and
        // heart rate also come from the reply.
        if (!TextUtils.isEmpty(aiResultAndPdfBean.getPdfUrl())){
            customBean.setPdfUrl(aiResultAndPdfBean.getPdfUrl());
            if (aiResultAndPdfBean.getState() == 0){
                customBean.setIsShowAiResult("1");
            }
            customBean.setAutoAnalysisState(aiResultAndPdfBean.getState());
            customBean.setAiDiagnosis(aiResultAndPdfBean.getDiagnoseInfos());
            customBean.setIsUploadService(Const.CUSTOM_UPLOAD_SERVICE_DONE);
        }else {
            customBean.setAutoAnalysisState(aiResultAndPdfBean.getState());
            customBean.setAiDiagnosis(aiResultAndPdfBean.getDiagnoseInfos());
            customBean.setIsShowAiResult(""+aiResultAndPdfBean.getIsShowAiResult());
            customBean.setAiResult(""+aiResultAndPdfBean.getAiResult());
            customBean.setAiSuggestion(aiResultAndPdfBean.getAiSuggestion());
            customBean.setHR(aiResultAndPdfBean.getHeartRate());
            customBean.setIsUploadService(Const.CUSTOM_UPLOAD_SERVICE_DONE);
        }
    }

    public void saveAiResult(String json, Gson gson) {
        Type type = new TypeToken<AiResultAndPdfBean>(){}.getType();
        AiResultAndPdfBean aiResultAndPdfBean = gson.fromJson(json,type);
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r->{
            applyAiResult(aiResultAndPdfBean,r);
        });
        // Called after executeTransaction returns, so it receives the bean with the committed
        // values.
        RealmDataManager.Companion.updateEcgFromCustom(customBean);
        LiveEventBus.get("sync_data").post(true);
    }
}
