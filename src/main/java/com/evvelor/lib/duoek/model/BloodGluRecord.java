/*
 * Plain Realm model of one blood glucose reading. It holds who took the reading (userId,
 * familyID), what was measured (type, value, remark), when it was taken, the device that took it
 * and its upload state. Callers change the public fields directly or through the matching getters
 * and setters. Nothing here checks or converts a value.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity of one blood glucose measurement; uploadState is "0" until the record is on the server.
 */
public class BloodGluRecord extends RealmObject {

    /**
     * Realm keys stored records on id, so two readings must not share an id; a second object with
     * an existing id collides with or replaces the stored one, depending on how it is inserted.
     */
    @PrimaryKey
    public int id;
    public int fileId;
    public String userId;
    public String familyID;
    public int type;
    public int value;
    public String remark;
    /**
     * Nothing here derives measureTime and measureTimeString from each other; whoever sets one
     * must keep the other in step.
     */
    public long measureTime;
    public String measureTimeString;
    public String uploadState;
    public String deviceName;
    public String deviceSn;
    /**
     * The device fields are copied from the measuring device as given; an unset deviceType stays
     * at Java's default 0.
     */
    public int deviceType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
