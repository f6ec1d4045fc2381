/*
 * Realm entity for one watch heart-rate record: average, minimum and maximum bpm, text and numeric
 * times, device details, connection type, and upload and delete flags. copy builds a new,
 * unmanaged object field by field through the getters and setters, so changes to it do not touch
 * the original. toString prints the persisted fields.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;

public class WatchHrRecord extends RealmObject implements Serializable {

    String UserID;
    String memberId;
    String testTime;
    long time;
    int dataType;  //数据类型 1.手动测量 2.自动测量
    /**
     * Average, minimum and maximum bpm are independent ints, and no check keeps min <= avg <= max.
     */
    int avgBpm;
    int minBpm;
    int maxBpm;
    String deviceName;  //设备名称
    String deviceSn;    //设备Sn
    /**
     * Upload and delete are plain flags set by callers; nothing in this class changes them.
     */
    boolean isUpload;
    boolean isDelete;
    int hrType;     //1.手环单独使用 2.手机线连接手环 3.蓝牙连接手环 4.蓝牙连手机线手环
    @Ignore
    int restHr;

    public WatchHrRecord() {
    }

    /**
     * Every field, including the unstored restHr, is copied through its getter and setter, and
     * String fields share the same immutable instances. A newly added field needs its own line
     * here, or the copy keeps its default.
     */
    public WatchHrRecord copy(){
        WatchHrRecord watchHrRecord = new WatchHrRecord();
        watchHrRecord.setUserID(this.getUserID());
        watchHrRecord.setMemberId(this.getMemberId());
        watchHrRecord.setTestTime(this.getTestTime());
        watchHrRecord.setTime(this.getTime());
        watchHrRecord.setDataType(this.getDataType());
        watchHrRecord.setAvgBpm(this.getAvgBpm());
        watchHrRecord.setMinBpm(this.getMinBpm());
        watchHrRecord.setMaxBpm(this.getMaxBpm());
        watchHrRecord.setDeviceName(this.getDeviceName());
        watchHrRecord.setDeviceSn(this.getDeviceSn());
        watchHrRecord.setUpload(this.isUpload());
        watchHrRecord.setDelete(this.isDelete());
        watchHrRecord.setHrType(this.getHrType());
        watchHrRecord.setRestHr(this.getRestHr());
        return watchHrRecord;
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

    public int getAvgBpm() {
        return avgBpm;
    }

    public void setAvgBpm(int avgBpm) {
        this.avgBpm = avgBpm;
    }

    public int getMinBpm() {
        return minBpm;
    }

    public void setMinBpm(int minBpm) {
        this.minBpm = minBpm;
    }

    public int getMaxBpm() {
        return maxBpm;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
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

    public int getHrType() {
        return hrType;
    }

    public void setHrType(int hrType) {
        this.hrType = hrType;
    }

    public int getRestHr() {
        return restHr;
    }

    public void setRestHr(int restHr) {
        this.restHr = restHr;
    }

    @Override
    public String toString() {
        // restHr is left out, so only persisted fields are printed, and any new field must be
        // added here by hand.
        return "WatchHrRecord{" +
                "UserID='" + UserID + '\'' +
                ", memberId='" + memberId + '\'' +
                ", testTime='" + testTime + '\'' +
                ", time=" + time +
                ", dataType=" + dataType +
                ", avgBpm=" + avgBpm +
                ", minBpm=" + minBpm +
                ", maxBpm=" + maxBpm +
                ", deviceName='" + deviceName + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", isUpload=" + isUpload +
                ", isDelete=" + isDelete +
                ", hrType=" + hrType +
                '}';
    }
}
