/*
 * Declares a realmGet$ reader and a realmSet$ writer for each of the nine fields of
 * Watch20StepRecord, each pair using one Java type. measureTime and intervalItems are Strings
 * while time and interval are long. isDeleted is a primitive boolean, so unlike the String fields
 * it can never be set to null.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface {
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$measureTime();
    public void realmSet$measureTime(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public long realmGet$interval();
    public void realmSet$interval(long value);
    public String realmGet$intervalItems();
    public void realmSet$intervalItems(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
