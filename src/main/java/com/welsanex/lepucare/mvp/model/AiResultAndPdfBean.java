/*
 * Mutable holder for one measurement's AI analysis, report link and related file data, with no
 * logic beyond getters and setters. Several list-like values (AI results, fragments, positions,
 * labels, diagnoses) are kept as raw strings, and heartRate is a string as well; nothing here
 * parses or checks them.
 */
package com.welsanex.lepucare.mvp.model;

import java.util.Date;

public class AiResultAndPdfBean {

    /**
     * Fields are package-private, so code in this package can read and write them without going
     * through the accessors.
     */
    Date measureTime;
    //审查建议
    String aiSuggestion;
    /**
     * Unset int fields such as aiResult, isShowAiResult and state read as 0, and unset references
     * read as null.
     */
    int aiResult;
    String aiResultList;
    String pdfUrl;
    String fragmentList;
    String posList;
    String labelList;
    String diagnoseInfos;
    String fileUrl;
    String fileId;
    String heartRate;
    int isShowAiResult;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    int state;

    public String getAiResultList() {
        return aiResultList;
    }

    public void setAiResultList(String aiResultList) {
        this.aiResultList = aiResultList;
    }

    /**
     * aiSuggestion's setter sits apart from its getter; both store and return the value unchanged.
     */
    public void setAiSuggestion(String aiSuggestion) {
        this.aiSuggestion = aiSuggestion;
    }

    public String getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(String fragmentList) {
        this.fragmentList = fragmentList;
    }

    public String getPosList() {
        return posList;
    }

    public void setPosList(String posList) {
        this.posList = posList;
    }

    public String getLabelList() {
        return labelList;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public String getDiagnoseInfos() {
        return diagnoseInfos;
    }

    public void setDiagnoseInfos(String diagnoseInfos) {
        this.diagnoseInfos = diagnoseInfos;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public String getAiSuggestion() {
        return aiSuggestion;
    }

    public int getAiResult() {
        return aiResult;
    }

    public void setAiResult(int aiResult) {
        this.aiResult = aiResult;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getIsShowAiResult() {
        return isShowAiResult;
    }

    public void setIsShowAiResult(int isShowAiResult) {
        this.isShowAiResult = isShowAiResult;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }
}
