/*
 * A mutable holder of twenty-two values, each in a private field with a getter and a setter that
 * copy the value in or out without checks. Nothing ties the fields together or keeps them
 * consistent: a setter replaces only its own field, and a getter returns whatever was last stored,
 * or the Java default if nothing was.
 */
package com.welsanex.lepucare.mvp.model;

public class BeanEcgSyncedResult {

    /**
     * Field names start with a capital letter while the accessors add the usual get/set prefix, so
     * getFileUrl reads FileUrl; keep each accessor pointing at its matching field when renaming.
     */
    private String FileUrl;
    private String BflFileUrl;
    private String RawER1Filename;
    private String SerialNumber;
    private String FamilyID;
    /**
     * HR and PR are Strings, not numbers, so a caller that plots or compares them must parse them
     * and handle null or non-numeric text.
     */
    private String HR;
    private String PR;
    /**
     * MeasureTime, RecordCreateTime and RecordUpdateTime are also plain Strings with no format
     * enforced here, so any parsing or ordering by time happens in the caller.
     */
    private String MeasureTime;
    /**
     * FileID is a primitive int, so it reads 0 rather than null when never set.
     */
    private int FileID;
    private String OriginalFileName;
    private String LevelCode;
    private String LevelDesc;
    private String TagsName;
    private String EcgDataType;
    private String AiResult;
    private String AiDiagnosis;
    private String AiDiagnosisCode;
    private String AiSuggestion;
    /**
     * RecordIsDeleted and IsShowAiResult are ints rather than booleans, and this class does not
     * limit them to any set of values, so the code reading them decides what each number means.
     */
    private int RecordIsDeleted;
    private String RecordCreateTime;
    private String RecordUpdateTime;
    private int IsShowAiResult;

    public String getFileUrl() {
        return FileUrl;
    }

    public String getBflFileUrl() {
        return BflFileUrl;
    }

    public String getRawER1Filename() {
        return RawER1Filename;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public String getHR() {
        return HR;
    }

    public String getPR() {
        return PR;
    }

    public String getMeasureTime() {
        return MeasureTime;
    }

    public int getFileID() {
        return FileID;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public String getLevelCode() {
        return LevelCode;
    }

    public String getLevelDesc() {
        return LevelDesc;
    }

    public String getTagsName() {
        return TagsName;
    }

    public String getEcgDataType() {
        return EcgDataType;
    }

    public String getAiResult() {
        return AiResult;
    }

    public String getAiDiagnosis() {
        return AiDiagnosis;
    }

    public String getAiDiagnosisCode() {
        return AiDiagnosisCode;
    }

    public String getAiSuggestion() {
        return AiSuggestion;
    }

    public int getRecordIsDeleted() {
        return RecordIsDeleted;
    }

    public String getRecordCreateTime() {
        return RecordCreateTime;
    }

    public String getRecordUpdateTime() {
        return RecordUpdateTime;
    }

    public int getIsShowAiResult() {
        return IsShowAiResult;
    }

    /**
     * Every setter takes its argument as value and assigns it directly, so passing null to a
     * String setter clears that field.
     */
    public void setFileUrl(String value) {
        this.FileUrl = value;
    }

    public void setBflFileUrl(String value) {
        this.BflFileUrl = value;
    }

    public void setRawER1Filename(String value) {
        this.RawER1Filename = value;
    }

    public void setSerialNumber(String value) {
        this.SerialNumber = value;
    }

    public void setFamilyID(String value) {
        this.FamilyID = value;
    }

    public void setHR(String value) {
        this.HR = value;
    }

    public void setPR(String value) {
        this.PR = value;
    }

    public void setMeasureTime(String value) {
        this.MeasureTime = value;
    }

    public void setFileID(int value) {
        this.FileID = value;
    }

    public void setOriginalFileName(String value) {
        this.OriginalFileName = value;
    }

    public void setLevelCode(String value) {
        this.LevelCode = value;
    }

    public void setLevelDesc(String value) {
        this.LevelDesc = value;
    }

    public void setTagsName(String value) {
        this.TagsName = value;
    }

    public void setEcgDataType(String value) {
        this.EcgDataType = value;
    }

    public void setAiResult(String value) {
        this.AiResult = value;
    }

    public void setAiDiagnosis(String value) {
        this.AiDiagnosis = value;
    }

    public void setAiDiagnosisCode(String value) {
        this.AiDiagnosisCode = value;
    }

    public void setAiSuggestion(String value) {
        this.AiSuggestion = value;
    }

    public void setRecordIsDeleted(int value) {
        this.RecordIsDeleted = value;
    }

    public void setRecordCreateTime(String value) {
        this.RecordCreateTime = value;
    }

    public void setRecordUpdateTime(String value) {
        this.RecordUpdateTime = value;
    }

    public void setIsShowAiResult(int value) {
        this.IsShowAiResult = value;
    }
}
