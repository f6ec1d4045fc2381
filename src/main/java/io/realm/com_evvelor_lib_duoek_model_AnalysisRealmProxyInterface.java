/*
 * Declares the accessor pairs Realm uses for a persisted analysis record: an int id and result, a
 * file name, to-one links to DeviceInfo, Analysis and TopResult, and a to-many list of ItemResult.
 */
package io.realm;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.TopResult;

public interface com_evvelor_lib_duoek_model_AnalysisRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    /**
     * A RealmList holds linked ItemResult rows, so the record refers to them rather than embedding
     * them.
     */
    public RealmList<ItemResult> realmGet$resultRealmList();
    public void realmSet$resultRealmList(RealmList<ItemResult> value);
    public TopResult realmGet$topResult();
    public void realmSet$topResult(TopResult value);
    public int realmGet$result();
    public void realmSet$result(int value);
}
