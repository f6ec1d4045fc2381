/*
 * Realm entity for one watch fatigue reading, recording the user and member, the time as text and
 * as a number, whether it was measured manually or automatically, the source device, and upload
 * and delete flags. It also implements Serializable.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class WatchFatigueRecord extends RealmObject implements Serializable {

    /**
     * Unlike the other fields, this name starts with a capital; its getter and setter use UserID
     * to match.
     */
    String UserID;
    String memberId;
    String testTime;
    long time;
    int dataType;  //数据类型 1.手动测量 2.自动测量
    String deviceName;  //设备名称
    String deviceSn;    //设备Sn
    boolean isUpload;
    /**
     * Upload and delete are plain flags set by callers; nothing in this class changes them.
     */
    boolean isDelete;
    /**
     * The fatigue value is stored as a float as given, with no range check.
     */
    float fatigue;

    /**
     * This leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public WatchFatigueRecord() {
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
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

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public float getFatigue() {
        return fatigue;
    }

    public void setFatigue(float fatigue) {
        this.fatigue = fatigue;
    }
}
