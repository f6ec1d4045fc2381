/*
 * A mutable holder of thirteen values, each in a private field with a getter and a setter that
 * pass it through unchanged, with no validation.
 */
package com.welsanex.lepucare.mvp.model;

public class BeanO2RingRecordSyncedResult {

    /**
     * FamilyID is an int here, so it reads 0 when unset and cannot hold text, unlike the String
     * FamilyID in BeanEcgSyncedResult.
     */
    private int FamilyID;
    private String FileUrl;
    private String MeasureTime;
    /**
     * MinOC, OCDropGTFourPercent, OxygenScore and RecordDuration are kept as Strings, so a caller
     * that needs numbers must parse them and cope with null or malformed text.
     */
    private String MinOC;
    private String OCDropGTFourPercent;
    private String OriginalFileName;
    /**
     * OximeterID and UserID are primitive ints; until their setters are called they stay at 0.
     */
    private int OximeterID;
    private String OxygenScore;
    private String RecordCreateTime;
    private String RecordDuration;
    private String Remake;
    private String SerialNumber;
    private int UserID;

    public int getFamilyID() {
        return FamilyID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getMeasureTime() {
        return MeasureTime;
    }

    public String getMinOC() {
        return MinOC;
    }

    public String getOCDropGTFourPercent() {
        return OCDropGTFourPercent;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public int getOximeterID() {
        return OximeterID;
    }

    public String getOxygenScore() {
        return OxygenScore;
    }

    public String getRecordCreateTime() {
        return RecordCreateTime;
    }

    public String getRecordDuration() {
        return RecordDuration;
    }

    public String getRemake() {
        return Remake;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * As in the other holders, each setter name keeps the capitalized field name after set, so
     * setMinOC writes MinOC.
     */
    public void setFamilyID(int value) {
        this.FamilyID = value;
    }

    public void setFileUrl(String value) {
        this.FileUrl = value;
    }

    public void setMeasureTime(String value) {
        this.MeasureTime = value;
    }

    public void setMinOC(String value) {
        this.MinOC = value;
    }

    public void setOCDropGTFourPercent(String value) {
        this.OCDropGTFourPercent = value;
    }

    public void setOriginalFileName(String value) {
        this.OriginalFileName = value;
    }

    public void setOximeterID(int value) {
        this.OximeterID = value;
    }

    public void setOxygenScore(String value) {
        this.OxygenScore = value;
    }

    public void setRecordCreateTime(String value) {
        this.RecordCreateTime = value;
    }

    public void setRecordDuration(String value) {
        this.RecordDuration = value;
    }

    public void setRemake(String value) {
        this.Remake = value;
    }

    public void setSerialNumber(String value) {
        this.SerialNumber = value;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }
}
