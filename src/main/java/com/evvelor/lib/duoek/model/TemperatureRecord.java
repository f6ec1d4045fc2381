/*
 * Realm-persisted entity for one temperature reading, holding the value, its measure and download
 * timestamps, owning user and family identifiers and an upload state. Every field is reached
 * through a plain getter and setter with no validation.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public  class TemperatureRecord extends RealmObject {


    /**
     * Realm uses id as the primary key, so each stored record needs a distinct value. Nothing here
     * assigns it, so callers must set it before saving, and a second record with the same id
     * collides with or replaces the first, depending on the Realm call used.
     */
    @PrimaryKey
    private  int  id;
    private  int  fileId;
    private  int  deviceType;
    /**
     * The temperature is stored as a float exactly as given; no unit or range is enforced.
     */
    private  float temperature;
    private  long downloadTime;
    private  long measureTime;
    /**
     * This is kept apart from measureTime and never derived from it, so the two can disagree if
     * only one is set.
     */
    private  String  measureTimeString;
    private  String  familyID;
    private  String  userId;
    private  String  remark;
    /**
     * The upload state is free text rather than a flag, and nothing restricts which strings are
     * used.
     */
    private  String  uploadState;


    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public String getMeasureTimeString() {
        return measureTimeString;
    }

    public void setMeasureTimeString(String measureTimeString) {
        this.measureTimeString = measureTimeString;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
