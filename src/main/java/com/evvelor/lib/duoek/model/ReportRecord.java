/*
 * Stores one report as a Realm row: owning user and family, device type and serial, a data type,
 * start and end times as strings, a data body string, a long report ID and a deleted flag. The int
 * id is the primary key and is set only through setId; all other fields enter through the full
 * constructor or their setters and come back through matching getters.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReportRecord extends RealmObject {
    @PrimaryKey
    private int id;
    private String userId;

    private String familyID;
    private int deviceType;
    private String deviceSn;
    private int dataType;
    private String startTime;
    private String endTime;
    private String dataBody;
    /**
     * A long kept apart from id, so it plays no part in the primary key.
     */
    private long reportId;

    private boolean isDeleted;

    /**
     * Realm needs a public no-argument constructor to build instances; every field keeps its Java
     * default here.
     */
    public ReportRecord() { }

    /**
     * Argument order differs from field order (startTime, dataBody, isDeleted, endTime, reportId),
     * so swapping the adjacent String arguments startTime and dataBody still compiles.
     */
    public ReportRecord(String userId, String familyID, int deviceType, String deviceSn, int dataType, String startTime, String dataBody, boolean isDeleted, String endTime,long reportId) {
        this.userId = userId;
        this.familyID = familyID;
        this.deviceType = deviceType;
        this.deviceSn = deviceSn;
        this.dataType = dataType;
        this.startTime = startTime;
        this.dataBody = dataBody;
        this.isDeleted = isDeleted;
        this.endTime = endTime;
        this.reportId = reportId;
    }

    public boolean isDeleted(){
        return isDeleted;
    }

    public void setDeleted(boolean delete) {
        this.isDeleted = delete;
    }
    public long getReportId(){
        return reportId;
    }

    public void setReportId(long reportId){
        this.reportId = reportId;
    }

    public String getDeviceSn(){
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn){
        this.deviceSn = deviceSn;
    }
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataBody() {
        return dataBody;
    }

    public void setDataBody(String dataBody) {
        this.dataBody = dataBody;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
