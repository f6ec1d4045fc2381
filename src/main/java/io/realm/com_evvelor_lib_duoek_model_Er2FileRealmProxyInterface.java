/*
 * Lists the accessors Realm overrides for the Er2File model, which stores int and String header
 * values, a link to a DeviceInfo object and a byte array in waveData.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface {
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public int realmGet$dataCrc();
    public void realmSet$dataCrc(int value);
    public int realmGet$magic();
    public void realmSet$magic(int value);
    public int realmGet$filterWaveDataLength();
    public void realmSet$filterWaveDataLength(int value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public String realmGet$lpDeviceType();
    public void realmSet$lpDeviceType(String value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    /**
     * deviceInfo is a link to another Realm object, not a copy of its values. On a managed object
     * the getter returns a managed DeviceInfo, or null when no link is set.
     */
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public byte[] realmGet$waveData();
    public void realmSet$waveData(byte[] value);
    public String realmGet$OriginalFileName();
    public void realmSet$OriginalFileName(String value);
    public String realmGet$UserID();
    public void realmSet$UserID(String value);
}
