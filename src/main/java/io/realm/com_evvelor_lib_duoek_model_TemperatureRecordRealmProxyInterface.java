/*
 * Declares the accessors Realm overrides for the TemperatureRecord model, a flat row of numeric
 * and String columns with no links.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$measureTime();
    public void realmSet$measureTime(long value);
    /**
     * temperature is a float column, so it never returns null.
     */
    public float realmGet$temperature();
    public void realmSet$temperature(float value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$uploadState();
    public void realmSet$uploadState(String value);
    public String realmGet$familyID();
    public void realmSet$familyID(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    /**
     * measureTimeString is stored apart from the long measureTime, and neither setter updates the
     * other.
     */
    public String realmGet$measureTimeString();
    public void realmSet$measureTimeString(String value);
    /**
     * fileId is an int here, unlike the String fileId of other models.
     */
    public int realmGet$fileId();
    public void realmSet$fileId(int value);
    public long realmGet$downloadTime();
    public void realmSet$downloadTime(long value);
}
