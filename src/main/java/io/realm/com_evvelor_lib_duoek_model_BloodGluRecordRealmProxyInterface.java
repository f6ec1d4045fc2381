/*
 * Defines the persisted fields of one BloodGluRecord reading as getter and setter pairs that Realm
 * calls on managed objects; on such objects, every setter must run inside a write transaction.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$fileId();
    public void realmSet$fileId(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$familyID();
    public void realmSet$familyID(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$value();
    public void realmSet$value(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * The time exists twice, as a long and as a string; nothing here keeps the two in step, so
     * code that changes one has to change the other itself.
     */
    public long realmGet$measureTime();
    public void realmSet$measureTime(long value);
    public String realmGet$measureTimeString();
    public void realmSet$measureTimeString(String value);
    public String realmGet$uploadState();
    public void realmSet$uploadState(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
}
