/*
 * Persists a mark in Realm, linked to a device, file, family and user, with its time stored as
 * text. setTime parses that text with the pattern yyyy-MM-dd HH:mm:ss to fill timestamp.
 * setMarkTime writes the same markTime field but leaves timestamp alone. getTime and getMarkTime
 * return the same field, and getType and getDeviceType share deviceType in the same way.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MarkBean extends RealmObject {

    int id;
    String mark;
    String markTime;
    String markStr;
    String deviceType;
    int tagIndex;
    String deviceName;
    String fileName;
    String familyId;
    String userId;
    boolean isUploadService;
    @Ignore
    private long timestamp;

    public boolean isUploadService() {
        return isUploadService;
    }

    public void setUploadService(boolean uploadService) {
        isUploadService = uploadService;
    }

    public String getMarkTime() {
        return markTime;
    }

    public void setMarkTime(String markTime) {
        this.markTime = markTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTime() {
        return markTime;
    }

    public void setTime(String markTime) {

        // A new SimpleDateFormat is built on each call and uses the device's default time zone and
        // locale. The same text can therefore give different timestamps on devices set to
        // different zones.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(markTime);
            timestamp = date.getTime();
        } catch (ParseException e){
            e.printStackTrace();
        }
        this.markTime=markTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }

    public String getType() {
        return deviceType;
    }

    public void setType(String type) {
        this.deviceType = type;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
