/*
 * Defines how Realm reads and writes one BpmRecord measurement: ids, the sys, dia and pr readings,
 * mode and note, device and upload details, and the measure time, all as realmGet$/realmSet$
 * accessor pairs.
 */
package io.realm;

import java.util.Date;

public interface com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$fileId();
    public void realmSet$fileId(int value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
    public String realmGet$FamilyID();
    public void realmSet$FamilyID(String value);
    /**
     * Upload state appears twice, as the IsUploadService string and the isUploading boolean; they
     * are separate columns and are not linked here.
     */
    public String realmGet$IsUploadService();
    public void realmSet$IsUploadService(String value);
    public int realmGet$sys();
    public void realmSet$sys(int value);
    public int realmGet$dia();
    public void realmSet$dia(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    public int realmGet$mode();
    public void realmSet$mode(int value);
    public int realmGet$note();
    public void realmSet$note(int value);
    /**
     * regularHrFlag and deviceUserId are Java bytes, signed from -128 to 127, so a device value
     * above 127 reads back negative unless masked with 0xFF.
     */
    public byte realmGet$regularHrFlag();
    public void realmSet$regularHrFlag(byte value);
    /**
     * measureTime is a string while date holds a Date; both describe time but are set
     * independently.
     */
    public String realmGet$measureTime();
    public void realmSet$measureTime(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$lpDeviceType();
    public void realmSet$lpDeviceType(String value);
    public byte realmGet$deviceUserId();
    public void realmSet$deviceUserId(byte value);
    public String realmGet$SendTime();
    public void realmSet$SendTime(String value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
