/*
 * Declares a realmGet$ reader and a realmSet$ writer for each of the twenty-one fields of
 * WatchSleepRecord, each pair sharing one Java type. Beside the device, time and owner fields
 * found in the other watch records, it carries startTime, endTime and sleep as Strings, duration,
 * serverId and score as ints, and the file fields fileName, filePath, lastFileName and lastFileKey
 * as separate Strings, so setting one does not change another. isUpload, isDownload and isDelete
 * are primitive booleans and cannot be null. remark is a free String.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface {
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$sleep();
    public void realmSet$sleep(String value);
    public int realmGet$dataType();
    public void realmSet$dataType(int value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$testTime();
    public void realmSet$testTime(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public boolean realmGet$isUpload();
    public void realmSet$isUpload(boolean value);
    public boolean realmGet$isDownload();
    public void realmSet$isDownload(boolean value);
    public String realmGet$lastFileName();
    public void realmSet$lastFileName(String value);
    public String realmGet$lastFileKey();
    public void realmSet$lastFileKey(String value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public int realmGet$serverId();
    public void realmSet$serverId(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
}
