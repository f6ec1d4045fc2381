/*
 * Declares a realmGet$/realmSet$ pair for each of the thirteen fields of WatchHrRecord. It has the
 * same dataType, deviceSn, deviceName, testTime, time, UserID, memberId, isUpload and isDelete
 * accessors as the fatigue record. In place of fatigue it adds the int fields avgBpm, minBpm,
 * maxBpm and hrType. Every numeric and flag accessor uses a primitive type, so only the String
 * fields can hold null.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_WatchHrRecordRealmProxyInterface {
    public int realmGet$avgBpm();
    public void realmSet$avgBpm(int value);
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
    public int realmGet$hrType();
    public void realmSet$hrType(int value);
    public int realmGet$maxBpm();
    public void realmSet$maxBpm(int value);
    public int realmGet$minBpm();
    public void realmSet$minBpm(int value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public boolean realmGet$isUpload();
    public void realmSet$isUpload(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
}
