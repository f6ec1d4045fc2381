/*
 * Carries one analysis result: ids, URLs, times, state codes and AI output, mostly behind plain
 * accessors. getAiResults instead parses the stored aiResults JSON text and returns the
 * diagnoseInfo of the first diagnoseList entry. It also caches that value in diagnoseInfos. So
 * getDiagnoseInfos only reflects parsed data after getAiResults has run or after setDiagnoseInfos
 * was called.
 */
package com.welsanex.lepucare.mvp.model.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoAnalysisResult {

    public String fileId;
    public String filename;
    public String ecgExecuteId;
    public String fileUrl;
    public int ecgDataType;
    public String familyId;
    public String sendTime;
    public int isShowAiResult;
    /**
     * Declared among the fields rather than with the other accessors; it returns the flag as
     * received, or 0 when it was never set.
     */
    public int getIsShowAiResult() {
        return isShowAiResult;
    }

    public int state;
    /**
     * Written by getAiResults as a side effect, so its value depends on whether and when that
     * getter ran.
     */
    public String diagnoseInfos;
    public String pdfUrl;
    public String ecgTime;
    public int recordDelete;
    public String testId;
    /**
     * Raw JSON text expected to hold a diagnoseList array whose entries carry a diagnoseInfo
     * string.
     */
    public String aiResults;
    public String analysisReport;
    public String AiDiagnosis;

    public String getAiDiagnosis() {
        return AiDiagnosis;
    }

    /**
     * Example: aiResults {"diagnoseList":[{"diagnoseInfo":"X"}]} returns X and stores X in
     * diagnoseInfos; any later entries in the array are ignored.
     */
    public String getAiResults() {
        try {
            // A null source returns null before any parsing and leaves diagnoseInfos untouched.
            if (aiResults == null) {
                return null;
            }
            JSONObject jo = new JSONObject(aiResults);

            JSONArray joa = jo.getJSONArray("diagnoseList");

            // An empty diagnoseList throws JSONException here, so the method returns null.
            JSONObject job = joa.getJSONObject(0);
            diagnoseInfos = job.getString("diagnoseInfo");
            return diagnoseInfos;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAnalysisReport() {
        return analysisReport;
    }

    /**
     * Returns the cached value only; it does not parse aiResults itself.
     */
    public String getDiagnoseInfos() {
        return diagnoseInfos;
    }

    public int getEcgDataType() {
        return ecgDataType;
    }

    public String getEcgExecuteId() {
        return ecgExecuteId;
    }

    public String getEcgTime() {
        return ecgTime;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFilename() {
        return filename;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getRecordDelete() {
        return recordDelete;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getState() {
        return state;
    }

    public String getTestId() {
        return testId;
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        AiDiagnosis = aiDiagnosis;
    }

    public void setAiResults(String aiResults) {
        this.aiResults = aiResults;
    }

    public void setAnalysisReport(String analysisReport) {
        this.analysisReport = analysisReport;
    }

    public void setDiagnoseInfos(String diagnoseInfos) {
        this.diagnoseInfos = diagnoseInfos;
    }

    public void setEcgDataType(int ecgDataType) {
        this.ecgDataType = ecgDataType;
    }

    public void setEcgExecuteId(String ecgExecuteId) {
        this.ecgExecuteId = ecgExecuteId;
    }

    public void setEcgTime(String ecgTime) {
        this.ecgTime = ecgTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIsShowAiResult(int isShowAiResult) {
        this.isShowAiResult = isShowAiResult;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setRecordDelete(int recordDelete) {
        this.recordDelete = recordDelete;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * Prints aiResults as raw JSON and diagnoseInfos as last cached, without calling getAiResults.
     */
    @Override
    public String toString() {
        return "AutoAnalysisResult{" +
                "fileId='" + fileId + '\'' +
                ", filename='" + filename + '\'' +
                ", ecgExecuteId='" + ecgExecuteId + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", ecgDataType=" + ecgDataType +
                ", familyId='" + familyId + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", isShowAiResult=" + isShowAiResult +
                ", state=" + state +
                ", diagnoseInfos='" + diagnoseInfos + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", ecgTime='" + ecgTime + '\'' +
                ", recordDelete=" + recordDelete +
                ", testId='" + testId + '\'' +
                ", aiResults='" + aiResults + '\'' +
                ", analysisReport='" + analysisReport + '\'' +
                ", AiDiagnosis='" + AiDiagnosis + '\'' +
                '}';
    }
}
