/*
 * Declares accessors for a record with a String fileName, an int status, a long id and a
 * DeviceInfo, with realmSet$ setters for fileName, status and deviceInfo; it also imports
 * VbHrRecord and VbEcgRecord for use in its method signatures.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.lib.vbeat.model.VbHrRecord;

public interface com_evvelor_lib_vbeat_model_VbRecordRealmProxyInterface {
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public VbHrRecord d();
    public void u(VbHrRecord value);
    public VbEcgRecord h();
    public void z(VbEcgRecord value);
    public int realmGet$status();
    public int t();
    public void w(int value);
    public void realmSet$status(int value);
    public long realmGet$id();
    public void a(long value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
}
