/*
 * Writes a server AI analysis result onto one ER1 Record supplied at construction. saveAiResult
 * parses the JSON into AiResultAndPdfBean, applies it through applyAiResult inside one Realm
 * transaction, closes the Realm and posts true on the sync_data bus.
 */
package com.welsanex.lepucare.mvp.inter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import java.lang.reflect.Type;

import io.realm.Realm;

public class Er1AiResult extends BaseAiResult {
    public Record record;
    /**
     * The second argument must be a Record, or the cast throws ClassCastException.
     */
    public Er1AiResult(int Category,Object dto){
        super(Category);
        record = (Record) dto;
    }

    /**
     * Whichever branch runs, the final lines overwrite the upload flag, the analysis state
     * and the visibility flag. The "1" forced in the PDF branch is kept; otherwise the
     * server's isShowAiResult value is used.
     */
    private void applyAiResult(AiResultAndPdfBean aiResultAndPdf, Realm realm) {
        // With a PDF URL, only the URL, state, fixed execute id, diagnosis and upload flag are
        // written. Without one, diagnosis, visibility, result, suggestion and heart rate are
        // copied and the PDF URL keeps its old value.
        if (!TextUtils.isEmpty(aiResultAndPdf.getPdfUrl())){
            record.setPdfUrl(aiResultAndPdf.getPdfUrl());
            if (aiResultAndPdf.getState() == 0){
                record.setIsShowAiResult("1");
            }
            record.setAutoAnalysisState(aiResultAndPdf.getState());
            record.setEcgExecuteId("123456");
            record.setAiDiagnosis(aiResultAndPdf.getDiagnoseInfos());
            record.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
        }else {
            record.setAiDiagnosis(aiResultAndPdf.getDiagnoseInfos());
            record.setIsShowAiResult(""+aiResultAndPdf.getIsShowAiResult());
            record.setAiResult(""+aiResultAndPdf.getAiResult());
            record.setAiSuggestion(aiResultAndPdf.getAiSuggestion());
            record.setHR(aiResultAndPdf.getHeartRate());
            record.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
        }
        record.setIsUploadService(Const.UPLOAD_SERVICE_DONE);
        record.setAutoAnalysisState(aiResultAndPdf.getState());
        // Example: a PDF with state 0 leaves visibility at "1", while a PDF with state 1 takes the
        // reply's value.
        if (TextUtils.isEmpty(aiResultAndPdf.getPdfUrl()) || aiResultAndPdf.getState() != 0){
            record.setIsShowAiResult(""+aiResultAndPdf.getIsShowAiResult());
        }
    }

    public void saveAiResult(String json, Gson gson) {
        Type type = new TypeToken<AiResultAndPdfBean>(){}.getType();
        AiResultAndPdfBean aiResultAndPdfBean = gson.fromJson(json,type);
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r->{
            applyAiResult(aiResultAndPdfBean,r);
        });
        // Closed only after the transaction returns, and the event is posted after the commit.
        realm.close();
        LiveEventBus.get("sync_data").post(true);
    }
}
