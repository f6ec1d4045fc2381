/*
 * Declares the accessors Realm overrides for the ReportRecord model, a flat row whose text payload
 * is held in the dataBody String.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * reportId is a long, separate from the int id.
     */
    public long realmGet$reportId();
    public void realmSet$reportId(long value);
    public int realmGet$dataType();
    public void realmSet$dataType(int value);
    /**
     * startTime and endTime are Strings here, unlike the long startTime of other models, so
     * sorting on them compares text.
     */
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$dataBody();
    public void realmSet$dataBody(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$familyID();
    public void realmSet$familyID(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
