/*
 * Defines a Realm-persisted record of one sleep session from a watch. It holds who it belongs to,
 * timing, score, file references, device identity, sync and delete flags, and a raw sleep string.
 * Each public getter and setter forwards to a matching realmGet$ or realmSet$ accessor instead of
 * touching the field directly, so a Realm proxy subclass that overrides those accessors can serve
 * managed reads and writes. An unmanaged instance simply keeps its values in the fields. The class
 * is also Serializable, so a detached instance can be passed through Java serialization.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Fields are package-private and have no initializers, so an unmanaged instance starts with null
 * Strings, 0 for int and long, and false for boolean until a setter runs. The proxy interface
 * fixes the realmGet$/realmSet$ method names that the accessors below must match.
 */
public class WatchSleepRecord extends RealmObject implements Serializable,
        com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface {

    /**
     * Capitalised unlike the other fields, and its accessor pair is
     * realmGet$UserID/realmSet$UserID. Under Realm's default field-to-column mapping, renaming it
     * changes the stored column and so needs a schema migration.
     */
    String UserID;

    String memberId;
    String testTime;

    /**
     *分:秒时间戳
     * */
    long time;

    /**
     * Plain int with no validation or range check in this class, so any value a caller stores is
     * kept as is.
     */
    int dataType;

    String fileName;
    String filePath;
    String lastFileName;
    String lastFileKey;

    /**
     * duration and score are primitives, so a record without these values cannot be told apart
     * from one whose value is really 0.
     */
    int duration;
    /**
     * startTime and endTime are kept as raw Strings; nothing here parses them or checks that start
     * precedes end.
     */
    String startTime;
    String endTime;
    int score;

    String deviceName;
    String deviceSn;
    /**
     * The three flags default to false. Their public accessors use bean-style names
     * (isUpload/setUpload, isDelete/setDelete, isDownload/setDownload) while the Realm accessors
     * keep the "is" prefix, for example realmSet$isUpload.
     */
    boolean isUpload;
    boolean isDelete;
    boolean isDownload;
    String remark;
    /**
     * Plain int, so 0 is both the default and any real value of 0.
     */
    int serverId;
    String sleep;

    /**
     * No-arg constructor, which Realm needs in order to create instances reflectively.
     */
    public WatchSleepRecord() {
        // Only true when the runtime object is a Realm proxy subclass. In that case the proxy gets
        // its object context before any accessor runs, and a plain instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public accessor below goes through realmGet$/realmSet$ rather than the field. Reading
     * the field directly would bypass a proxy override and could return stale or default values
     * for a managed object.
     */
    public int getDataType() {
        return realmGet$dataType();
    }

    public void setDataType(int dataType) {
        realmSet$dataType(dataType);
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public String getDeviceSn() {
        return realmGet$deviceSn();
    }

    public void setDeviceSn(String deviceSn) {
        realmSet$deviceSn(deviceSn);
    }

    /**
     * Returns the isDelete column; the bean-style name drops the "Delete" field's "is" prefix only
     * in the setter, setDelete.
     */
    public boolean isDelete() {
        return realmGet$isDelete();
    }

    public void setDelete(boolean delete) {
        realmSet$isDelete(delete);
    }

    public boolean isDownload() {
        return realmGet$isDownload();
    }

    public void setDownload(boolean download) {
        realmSet$isDownload(download);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public String getLastFileKey() {
        return realmGet$lastFileKey();
    }

    public void setLastFileKey(String lastFileKey) {
        realmSet$lastFileKey(lastFileKey);
    }

    public String getLastFileName() {
        return realmGet$lastFileName();
    }

    public void setLastFileName(String lastFileName) {
        realmSet$lastFileName(lastFileName);
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public int getServerId() {
        return realmGet$serverId();
    }

    public void setServerId(int serverId) {
        realmSet$serverId(serverId);
    }

    public String getSleep() {
        return realmGet$sleep();
    }

    public void setSleep(String sleep) {
        realmSet$sleep(sleep);
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public String getTestTime() {
        return realmGet$testTime();
    }

    public void setTestTime(String testTime) {
        realmSet$testTime(testTime);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    /**
     * Reads the capitalised UserID field through realmGet$UserID; a setter call with null stores
     * null, since there is no check.
     */
    public String getUserID() {
        return realmGet$UserID();
    }

    public void setUserID(String userID) {
        realmSet$UserID(userID);
    }

    public boolean isUpload() {
        return realmGet$isUpload();
    }

    public void setUpload(boolean upload) {
        realmSet$isUpload(upload);
    }

    /**
     * The realmGet$ methods below return the backing field directly. This is the behaviour of an
     * unmanaged instance; a proxy subclass can override each one.
     */
    @Override
    public String realmGet$UserID() {
        return UserID;
    }

    @Override
    public int realmGet$dataType() {
        return dataType;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$deviceSn() {
        return deviceSn;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public boolean realmGet$isDelete() {
        return isDelete;
    }

    @Override
    public boolean realmGet$isDownload() {
        return isDownload;
    }

    @Override
    public boolean realmGet$isUpload() {
        return isUpload;
    }

    @Override
    public String realmGet$lastFileKey() {
        return lastFileKey;
    }

    @Override
    public String realmGet$lastFileName() {
        return lastFileName;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public int realmGet$serverId() {
        return serverId;
    }

    @Override
    public String realmGet$sleep() {
        return sleep;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$testTime() {
        return testTime;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    /**
     * The realmSet$ methods assign the field with no validation, null check or copy. The last
     * write wins, and a null String is stored as null.
     */
    @Override
    public void realmSet$UserID(String userID) {
        this.UserID = userID;
    }

    @Override
    public void realmSet$dataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$deviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void realmSet$isDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public void realmSet$isDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    @Override
    public void realmSet$isUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public void realmSet$lastFileKey(String lastFileKey) {
        this.lastFileKey = lastFileKey;
    }

    @Override
    public void realmSet$lastFileName(String lastFileName) {
        this.lastFileName = lastFileName;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$serverId(int serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$sleep(String sleep) {
        this.sleep = sleep;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$testTime(String testTime) {
        this.testTime = testTime;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    /**
     * Builds the string through the realmGet$ accessors so a managed proxy prints its stored
     * values rather than the raw fields. String values are wrapped in single quotes except remark.
     * Numbers and flags are printed bare, and a null String shows as the text null.
     */
    @Override
    public String toString() {
        return "WatchSleepRecord{" +
                "UserID='" + realmGet$UserID() + '\'' +
                ", memberId='" + realmGet$memberId() + '\'' +
                ", testTime='" + realmGet$testTime() + '\'' +
                ", time=" + realmGet$time() +
                ", dataType=" + realmGet$dataType() +
                ", fileName='" + realmGet$fileName() + '\'' +
                ", filePath='" + realmGet$filePath() + '\'' +
                ", lastFileName='" + realmGet$lastFileName() + '\'' +
                ", lastFileKey='" + realmGet$lastFileKey() + '\'' +
                ", duration=" + realmGet$duration() +
                ", startTime='" + realmGet$startTime() + '\'' +
                ", endTime='" + realmGet$endTime() + '\'' +
                ", score=" + realmGet$score() +
                ", deviceName='" + realmGet$deviceName() + '\'' +
                ", deviceSn='" + realmGet$deviceSn() + '\'' +
                ", isUpload=" + realmGet$isUpload() +
                ", isDelete=" + realmGet$isDelete() +
                ", isDownload=" + realmGet$isDownload() +
                ", remark=" + realmGet$remark() +
                ", serverId=" + realmGet$serverId() +
                ", sleep='" + realmGet$sleep() + '\'' +
                '}';
    }
}
