/*
 * Declares accessors for a record holding a long id, a Date startTime, a VbEcgAnalysis, byte[]
 * wave data, int status, result and note, and a DeviceInfo. Only result, note and deviceInfo have
 * their realmSet$ setters beside their getters, and the setters for status and waveData come at
 * the end.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgAnalysis;
import com.evvelor.lib.vbeat.model.VbRecord;

import java.util.Date;

public interface com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxyInterface {
    public long realmGet$id();
    public void a(long value);
    public String b();
    public void c(String value);
    /**
     * startTime is a java.util.Date here, unlike the long startTime in the ZxRecord accessors.
     */
    public Date realmGet$startTime();
    public void k(Date value);
    public VbEcgAnalysis realmGet$analysis();
    public void g(VbEcgAnalysis value);
    public byte[] realmGet$waveData();
    public void q(byte[] value);
    public byte[] y();
    public void D(byte[] value);
    public int realmGet$status();
    public void m(int value);
    public byte[] n();
    public int realmGet$result();
    public void realmSet$result(int value);
    public int e();
    public int realmGet$note();
    public void realmSet$note(int value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public void f(VbRecord record);
    public VbRecord r();
    public void realmSet$status(int value);
    public void realmSet$waveData(byte[] value);
}
