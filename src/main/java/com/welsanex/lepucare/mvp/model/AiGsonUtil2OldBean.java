/*
 * Converts an AiResultAndPdfBean into the older AutoAnalysisResult shape. It copies the state and
 * PDF URL, puts the diagnose infos into the AI diagnosis field, and logs the result.
 */
package com.welsanex.lepucare.mvp.model;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.mvp.model.entity.AutoAnalysisResult;

public class AiGsonUtil2OldBean {
    public static AutoAnalysisResult ai2AutoAnalysisResult(AiResultAndPdfBean aiResult) {

        AutoAnalysisResult autoAnalysisResult = new AutoAnalysisResult();
        autoAnalysisResult.setState(aiResult.getState());
        autoAnalysisResult.setPdfUrl(aiResult.getPdfUrl());
        autoAnalysisResult.setAiDiagnosis(aiResult.getDiagnoseInfos());
        LogUtils.i("ai result :"+autoAnalysisResult.toString());
        return autoAnalysisResult;
    }


}
