/*
 * Realm entity for one wristband step-count record, tying a user and bound member id to a device
 * serial and type, a start timestamp, a measure timestamp and a string of interval items, with a
 * deleted flag. It has two constructors: the no-argument one Realm requires, which fills blanks
 * and zeros, and a full one that sets every field.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

/**
 * 手环2.0步数记录类
 */
public class Watch20StepRecord extends RealmObject{

    String userId;
    String memberId;   //绑定id
    String measureTime; //测量日期
    String deviceSn; //设备序列号
    int deviceType ;  //设备类型
    long  interval;  //起始时间戳
    boolean isDeleted;  //是否被删除
    /**
     * The interval items are held as one string, and its inner format is not parsed here.
     */
    String intervalItems;
    long time; //测量时间戳

    /**
     * Strings start empty rather than null, except intervalItems, which stays null, while
     * isDeleted and time keep false and 0.
     */
    public Watch20StepRecord() {
        userId="";
        memberId="";
        deviceSn="";
        deviceType = 0;
        measureTime="";
        interval=0;
    }

    /**
     * Arguments are assigned as given, with no null or range checks, so nulls passed here are
     * stored as null, unlike the defaults of the empty constructor.
     */
    public Watch20StepRecord(String userId, String memberId, String measureTime, String deviceSn, int deviceType, long interval, boolean isDeleted, String intervalItems, long time) {
        this.userId = userId;
        this.memberId = memberId;
        this.measureTime = measureTime;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.interval = interval;
        this.isDeleted = isDeleted;
        this.intervalItems = intervalItems;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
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

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * The setter name drops the "is" prefix, but it writes the isDeleted field that isDeleted()
     * reads.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }


    public String getIntervalItems() {
        return intervalItems;
    }

    public void setIntervalItems(String intervalItems) {
        this.intervalItems = intervalItems;
    }
}
