/*
 * Declares a realmGet$/realmSet$ pair for each of the ten fields of WatchFatigueRecord. fatigue is
 * a primitive float, dataType an int and time a long. testTime, UserID, memberId and the two
 * device fields are Strings. The isUpload and isDelete flags are primitive booleans and cannot
 * carry null.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface {
    public float realmGet$fatigue();
    public void realmSet$fatigue(float value);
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
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public boolean realmGet$isUpload();
    public void realmSet$isUpload(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
}
