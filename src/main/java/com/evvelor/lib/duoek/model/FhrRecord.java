/*
 * Realm-stored record of one fetal heart rate measurement, keyed by an integer id. It holds the
 * file name, the URLs and download flags for the rate and voice files, and the upload state. The
 * start time is kept as epoch milliseconds and can be set from, or read as, "yyyy-MM-dd HH:mm:ss"
 * text in the default locale and time zone. A start time of 0 counts as unset.
 */
package com.evvelor.lib.duoek.model;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 记录胎心数据
 */
public class FhrRecord extends RealmObject {
    /**
     * Realm primary key: each stored FhrRecord needs its own id, and it is never generated here.
     */
    @PrimaryKey
    private int id;
    private String userId;
    private String familyID;
    private String fileName;
    private int deviceType;
    private int avgHr;
    private int measureDuration; //测量时长
    /**
     * Epoch milliseconds; 0 makes getMeasureStartTimeString return null.
     */
    private long measureStartTime;
    private String hrFileUrl;
    private boolean hrFileDownloaded;
    private String voiceFileUrl;
    private boolean voiceFileDownload;
    private String uploadState;
    private String fileId;
    private boolean isDeleted;
    private String birthday;

    public FhrRecord() {

    }

    public void setMeasureStartTime(long measureStartTime) {
        this.measureStartTime = measureStartTime;
    }

    /**
     * Pads 0 to 9 to two digits: 7 gives "07", while 12 gives "12" and -3 gives "-3".
     */
    private static String addZero(int i) {
        if (i >= 0 && i < 10) {
            return "0" + i;
        }
        return i + "";
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and stores the milliseconds. On a
     * ParseException it only prints the trace and keeps the previous value.
     */
    public void setMeasureStartTime(String measureStartTime) {
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date parsedDate = yyyy_MM_dd_HH_mm_ss.parse(measureStartTime);
            setMeasureStartTime(parsedDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFamilyID() {
        return familyID;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public int getMeasureDuration() {
        return measureDuration;
    }

    public long getMeasureStartTime() {
        return measureStartTime;
    }

    @Nullable
    public String getMeasureStartTimeString() {
        // Formats with the same pattern as the string setter, so a value set from text reads back
        // as the same text.
        if (getMeasureStartTime() != 0) {
            SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date(getMeasureStartTime());
            return yyyy_MM_dd_HH_mm_ss.format(date);
        } else {
            return null;
        }
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getHrFileUrl() {
        return hrFileUrl;
    }

    public boolean isHrFileDownloaded() {
        return hrFileDownloaded;
    }

    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public boolean isVoiceFileDownload() {
        return voiceFileDownload;
    }

    public String getUploadState() {
        return uploadState;
    }

    public String getFileId() {
        return fileId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public void setHrFileDownloaded(boolean hrFileDownloaded) {
        this.hrFileDownloaded = hrFileDownloaded;
    }

    public void setHrFileUrl(String hrFileUrl) {
        this.hrFileUrl = hrFileUrl;
    }

    public void setVoiceFileUrl(String voiceFileUrl) {
        this.voiceFileUrl = voiceFileUrl;
    }

    public void setVoiceFileDownload(boolean voiceFileDownload) {
        this.voiceFileDownload = voiceFileDownload;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setMeasureDuration(int measureDuration) {
        this.measureDuration = measureDuration;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Lists every field except isDeleted, with measureStartTime as raw milliseconds.
     */
    @Override
    public String toString() {
        return "FhrRecord{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", familyID='" + familyID + '\'' +
                ", deviceType=" + deviceType +
                ", fileName='" + fileName + '\'' +
                ", avgHr=" + avgHr +
                ", measureDuration=" + measureDuration +
                ", measureStartTime=" + measureStartTime +
                ", hrFileUrl='" + hrFileUrl + '\'' +
                ", hrFileDownloaded=" + hrFileDownloaded +
                ", voiceFileUrl='" + voiceFileUrl + '\'' +
                ", voiceFileDownload=" + voiceFileDownload +
                ", uploadState='" + uploadState + '\'' +
                ", fileId='" + fileId + '\'' +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
