/*
 * Declares accessors for a record with a long id, String fileName and fileVersion, int magic,
 * recordingTime, status and note, byte[] wave data and a DeviceInfo. fileName, fileVersion, magic,
 * recordingTime, status, note and deviceInfo each have a matching realmGet$ and realmSet$ pair.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface {
    public long realmGet$id();
    public void a(long value);
    public String b();
    public void c(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public int realmGet$magic();
    public void realmSet$magic(int value);
    public byte[] i();
    /**
     * The waveData getter and its realmSet$ setter are separated by one other declaration.
     */
    public byte[] realmGet$waveData();
    public void x(byte[] value);
    public void realmSet$waveData(byte[] value);
    public byte[] l();
    public void v(byte[] value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    public byte[] j();
    public void A(byte[] value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$note();
    public void realmSet$note(int value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
}
