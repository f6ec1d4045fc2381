/*
 * Converts ECG record lists from the server's current JSON format into the older record layout.
 * convertJsonToOld parses a JSON array of EcgDataBean. convertToOldFormat maps each entry to an
 * OldEcgDataBean, choosing between alternative source fields and deriving defaults, then
 * serializes the whole list back to JSON. Both methods are static and create their own Gson, so
 * they share no state.
 */
package com.welsanex.lepucare.mvp.inter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.OldEcgDataBean;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class EcgUtil {


    /**
     * Review state compared against reviewSate when deciding whether the AI result is shown.
     */
    public static String REVIEW_STATE_UNREVIEWED = "0";

    /**
     * AI analysis flag value treated as not analyzed in the visibility test.
     */
    public static String AI_NOT_ANALYZED = "2";
    public static String convertJsonToOld(String jsonIn){
        Gson gson = new Gson();
        List<EcgDataBean> list = gson.fromJson(jsonIn,new TypeToken<List<EcgDataBean>>() {}.getType());
        return convertToOldFormat(list);
    }
    public static String convertToOldFormat(List<EcgDataBean> list){
        Gson gson = new Gson();
        List<OldEcgDataBean> newList = new ArrayList<>();
        // A null list throws NullPointerException here; an empty one gives an empty JSON array.
        for (EcgDataBean ecgDataBean : list) {
            OldEcgDataBean bean = new OldEcgDataBean();
            bean.setTagsName(ecgDataBean.getSymptoms());
            // Raw file name and both file URLs prefer the original file and fall back to the test
            // file.
            if (!TextUtils.isEmpty(ecgDataBean.getOriginalFileName())){
                bean.setRawER1Filename(ecgDataBean.getOriginalFileName());
            }else {
                bean.setRawER1Filename(ecgDataBean.getTestFileName());
            }
            if (!TextUtils.isEmpty(ecgDataBean.getOriginalFilePath())){
                bean.setER1FileUrl(ecgDataBean.getOriginalFilePath());
                bean.setBflFileUrl(ecgDataBean.getOriginalFilePath());
            }else {
                bean.setER1FileUrl(ecgDataBean.getTestFilePath());
                bean.setBflFileUrl(ecgDataBean.getTestFilePath());
            }
            bean.setAiSuggestion(ecgDataBean.getSuggestion());
            bean.setSerialNumber(ecgDataBean.getSerialNumber());
            bean.setPdfUrl(ecgDataBean.getAiReportPath());
            // Original file name prefers the test name, then the original name. Otherwise it is
            // built from the user id, a W and the measure time stripped of '-', ' ' and ':', so
            // "ab-cd ef:gh" becomes "abcdefgh".
            if (!TextUtils.isEmpty(ecgDataBean.getTestFileName())){
                bean.setOriginalFileName(ecgDataBean.getTestFileName());
            }else {
                if (!TextUtils.isEmpty(ecgDataBean.getOriginalFileName())){
                    bean.setOriginalFileName(ecgDataBean.getOriginalFileName());
                }else {
                    String measureTime = ecgDataBean.getMeasureTime();
                    measureTime = measureTime.replaceAll("-","");
                    measureTime = measureTime.replaceAll(" ","");
                    measureTime = measureTime.replaceAll(":","");
                    bean.setOriginalFileName(LoginUtil.getUserId() + "W" + measureTime + ".txt");
                }
            }

            // Shown ("1") when the AI flag is present and not "2", or when the review state is
            // "0". For example, flag "0" gives 1, while flag "2" with review state "1" gives 0.
            if ((!TextUtils.isEmpty(ecgDataBean.getAiIsAnalysis()) && !ecgDataBean.getAiIsAnalysis().equals(EcgUtil.AI_NOT_ANALYZED))
                    || (!TextUtils.isEmpty(ecgDataBean.getReviewSate()) && ecgDataBean.getReviewSate().equals(EcgUtil.REVIEW_STATE_UNREVIEWED))){
                bean.setIsShowAiResult("1");
            }else {
                bean.setIsShowAiResult("0");
            }

            // Analysis state: data type "7" always gets 2, and a present AI flag is parsed as an
            // int. Without a flag, a non-empty diagnosis means 0, else 2.
            if ("7".equals(ecgDataBean.getEcgDataType())){
                bean.setAutoAnalysisState(2);
            }else if (!TextUtils.isEmpty(ecgDataBean.getAiIsAnalysis())){
                bean.setAutoAnalysisState(Integer.parseInt(ecgDataBean.getAiIsAnalysis()));
            }else {
                //ai解读结果不为空标识ai分析过
                if (!TextUtils.isEmpty(ecgDataBean.getDiagnoseInfos())){
                    bean.setAutoAnalysisState(0);
                }else {
                    bean.setAutoAnalysisState(2);
                }
            }

            // Review state is stored both as text and as int. A missing state becomes 0 when
            // review text exists and 2 otherwise.
            if (!TextUtils.isEmpty(ecgDataBean.getReviewSate())){
                bean.setState(ecgDataBean.getReviewSate());
                bean.setState(Integer.valueOf(ecgDataBean.getReviewSate()).intValue());
            }else if (!TextUtils.isEmpty(ecgDataBean.getReviewResult())){
                bean.setState(0);
                bean.setState("0");
            }else {
                bean.setState(2);
                bean.setState("2");
            }

            bean.setFileID(ecgDataBean.getFileId());
            bean.setUserID("" + ecgDataBean.getUserId());
            // A member id of 0 maps to family id "-1".
            if (ecgDataBean.getMemberId() != 0){
                bean.setFamilyID("" + ecgDataBean.getMemberId());
            }else {
                bean.setFamilyID("-1");
            }

            // Unlike the two URLs above, this one prefers the test file path over the original.
            if (!TextUtils.isEmpty(ecgDataBean.getTestFilePath())){
                bean.setFileUrl(ecgDataBean.getTestFilePath());
            }else{
                bean.setFileUrl(ecgDataBean.getOriginalFilePath());
            }
            // Without a result code, a diagnosis containing the fixed phrase below gives "2" and
            // any other diagnosis gives "1". With neither, aiResult stays unset.
            if (!TextUtils.isEmpty(ecgDataBean.getAiResultCode())) {
                bean.setAiResult(ecgDataBean.getAiResultCode());
            } else {
                if (!TextUtils.isEmpty(ecgDataBean.getDiagnoseInfos())){
                    if (ecgDataBean.getDiagnoseInfos().contains("数据质量差")){
                        bean.setAiResult("2");
                    }else {
                        bean.setAiResult("1");
                    }
                }
            }
            bean.setEcgDataType("" + ecgDataBean.getEcgDataType());
            if (!TextUtils.isEmpty(ecgDataBean.getIsDeleted())){
                bean.setRecordIsDeleted(Integer.parseInt(ecgDataBean.getIsDeleted()));
            }
            bean.setMeasureTime(ecgDataBean.getMeasureTime());
            if (!TextUtils.isEmpty(ecgDataBean.getEcgTime())){
                bean.setECGTime(ecgDataBean.getEcgTime());
            }
            bean.setHR(ecgDataBean.getHeartRate());
            // Length type comes from the explicit field, else from ECG time in seconds compared
            // against 15 minutes: "600" gives 1 and "900" gives 2. No time gives 1.
            if (!TextUtils.isEmpty(ecgDataBean.getDataLengthType())){
                bean.setDataLengthType(Integer.parseInt(ecgDataBean.getDataLengthType()));
            }else if (!TextUtils.isEmpty(ecgDataBean.getEcgTime())){
                if (Integer.parseInt(ecgDataBean.getEcgTime())>=15*60){
                    bean.setDataLengthType(2);
                }else {
                    bean.setDataLengthType(1);
                }
            }else {
                bean.setDataLengthType(1);
            }
            if (!TextUtils.isEmpty(ecgDataBean.getDiagnoseInfos())){
                bean.setAiDiagnosis(ecgDataBean.getDiagnoseInfos());
            }else {
                bean.setAiDiagnosis(ecgDataBean.getReviewResult());
            }
            bean.setPdfUrl(ecgDataBean.getAiReportPath());
            bean.setDagnosis_Content(ecgDataBean.getReviewResult());
            bean.setYocalyReport(ecgDataBean.getReviewReportPath());

            // Records without an isOld value get a fixed execute id.
            if (TextUtils.isEmpty(ecgDataBean.getIsOld())){
                bean.setEcgExecuteId("123456");
            }
            // Only these three data types get device info, built from the serial number with an
            // empty name and address. A null serial leaves it unset.
            if ("21".equals(ecgDataBean.getEcgDataType()) ||
                    "51".equals(ecgDataBean.getEcgDataType()) ||
                    "48".equals(ecgDataBean.getEcgDataType())) {
                DeviceInfo deviceInfo = new DeviceInfo();
                String sn = ecgDataBean.getSerialNumber();
                if (sn != null) {
                    deviceInfo.setSerialNum(sn);
                    deviceInfo.setSnLength((byte) sn.length());
                    deviceInfo.setDeviceName("");
                    deviceInfo.setDeviceMacAddress("");
                    bean.setDeviceInfo(deviceInfo);
                }

            }
            newList.add(bean);
        }
        return gson.toJson(newList);
    }

}
