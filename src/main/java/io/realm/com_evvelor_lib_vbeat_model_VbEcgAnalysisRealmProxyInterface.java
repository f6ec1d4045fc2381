/*
 * Declares realmGet$ accessors for a long id, an int result, a DeviceInfo and a RealmList of
 * VbEcgItemResult, each except the id paired with a matching realmSet$ setter.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgItemResult;

public interface com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface {
    public long realmGet$id();
    public void a(long value);
    public RealmList<VbEcgItemResult> realmGet$resultRealmList();
    public void realmSet$resultRealmList(RealmList<VbEcgItemResult> value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
}
