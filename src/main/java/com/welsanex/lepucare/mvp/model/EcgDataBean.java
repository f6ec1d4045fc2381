/*
 * Carries one ECG record as plain fields, with a getter and setter for each and no validation,
 * conversion or logic beyond toString. Apart from the two long ids and the aiDiagnosisCode list,
 * every value is kept as a String, including heart rate, times and the flag-like fields, so
 * callers must parse or compare them as text. Setters store the given reference as is, so a list
 * passed to setAiDiagnosisCode stays shared with the caller. Unset fields read as null, or as 0
 * for the ids.
 */
package com.welsanex.lepucare.mvp.model;

import java.util.ArrayList;

public class EcgDataBean {

    /**
     * The fields are package-private, so other code in this package can read or write them without
     * going through the accessors.
     */
    long userId;
    long memberId;
    /**
     * fileId and id are separate String values. Nothing here ties one to the other.
     */
    String fileId;
    String testFileName;
    String originalFileName;
    /**
     * Names and paths are stored exactly as given. Nothing here checks that a file exists or joins
     * a name to a path.
     */
    String testFilePath;
    String originalFilePath;
    String ecgDataType;
    String serialNumber;
    /**
     * measureTime and ecgTime are unparsed text, so their format and any ordering depend entirely
     * on whoever sets them.
     */
    String measureTime;
    String ecgTime;
    /**
     * heartRate is also text, so a missing reading is null rather than 0.
     */
    String heartRate;
    String symptoms;
    String aiResultCode;
    String diagnoseInfos;
    /**
     * Review state, result and report path are three independent strings. Setting one never
     * updates the others.
     */
    String reviewSate;
    String reviewResult;
    String reviewReportPath;
    /**
     * isDeleted, isOld, aiIsAnalysis and isShowAiResult are strings, not booleans. Checks must
     * compare them with equals against whatever values the source uses, and null means never set.
     */
    String isDeleted;
    String isOld;
    String aiIsAnalysis;
    String aiReportPath;
    String dataLengthType;
    String suggestion;
    String id;
    String isShowAiResult;
    /**
     * This is the only collection field. It may be null, and toString leaves it out.
     */
    ArrayList<String> aiDiagnosisCode;


    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean's
     * state.
     */
    public ArrayList<String> getAiDiagnosisCode() {
        return aiDiagnosisCode;
    }

    public void setAiDiagnosisCode(ArrayList<String> aiDiagnosisCode) {
        this.aiDiagnosisCode = aiDiagnosisCode;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so an id can never be cleared to null. 0 is its value before any
     * set.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTestFileName() {
        return testFileName;
    }

    public void setTestFileName(String testFileName) {
        this.testFileName = testFileName;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getTestFilePath() {
        return testFilePath;
    }

    public void setTestFilePath(String testFilePath) {
        this.testFilePath = testFilePath;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getEcgDataType() {
        return ecgDataType;
    }

    public void setEcgDataType(String ecgDataType) {
        this.ecgDataType = ecgDataType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getEcgTime() {
        return ecgTime;
    }

    public void setEcgTime(String ecgTime) {
        this.ecgTime = ecgTime;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getAiResultCode() {
        return aiResultCode;
    }

    public void setAiResultCode(String aiResultCode) {
        this.aiResultCode = aiResultCode;
    }

    public String getDiagnoseInfos() {
        return diagnoseInfos;
    }

    public void setDiagnoseInfos(String diagnoseInfos) {
        this.diagnoseInfos = diagnoseInfos;
    }

    public String getReviewSate() {
        return reviewSate;
    }

    public void setReviewSate(String reviewSate) {
        this.reviewSate = reviewSate;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getReviewReportPath() {
        return reviewReportPath;
    }

    public void setReviewReportPath(String reviewReportPath) {
        this.reviewReportPath = reviewReportPath;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getAiIsAnalysis() {
        return aiIsAnalysis;
    }

    public void setAiIsAnalysis(String aiIsAnalysis) {
        this.aiIsAnalysis = aiIsAnalysis;
    }

    public String getAiReportPath() {
        return aiReportPath;
    }

    public void setAiReportPath(String aiReportPath) {
        this.aiReportPath = aiReportPath;
    }

    public String getDataLengthType() {
        return dataLengthType;
    }

    public void setDataLengthType(String dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsShowAiResult() {
        return isShowAiResult;
    }

    public void setIsShowAiResult(String isShowAiResult) {
        this.isShowAiResult = isShowAiResult;
    }

    /**
     * Prints the ids unquoted and every String field wrapped in single quotes, in declaration
     * order. A null field prints as fileId='null', for example, so it looks the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "EcgDataBean{" +
                "userId=" + userId +
                ", memberId=" + memberId +
                ", fileId='" + fileId + '\'' +
                ", testFileName='" + testFileName + '\'' +
                ", originalFileName='" + originalFileName + '\'' +
                ", testFilePath='" + testFilePath + '\'' +
                ", originalFilePath='" + originalFilePath + '\'' +
                ", ecgDataType='" + ecgDataType + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", measureTime='" + measureTime + '\'' +
                ", ecgTime='" + ecgTime + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", symptoms='" + symptoms + '\'' +
                ", aiResultCode='" + aiResultCode + '\'' +
                ", diagnoseInfos='" + diagnoseInfos + '\'' +
                ", reviewSate='" + reviewSate + '\'' +
                ", reviewResult='" + reviewResult + '\'' +
                ", reviewReportPath='" + reviewReportPath + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", isOld='" + isOld + '\'' +
                ", aiIsAnalysis='" + aiIsAnalysis + '\'' +
                ", aiReportPath='" + aiReportPath + '\'' +
                ", dataLengthType='" + dataLengthType + '\'' +
                ", suggestion='" + suggestion + '\'' +
                ", id='" + id + '\'' +
                ", isShowAiResult='" + isShowAiResult + '\'' +
                '}';
    }
}
