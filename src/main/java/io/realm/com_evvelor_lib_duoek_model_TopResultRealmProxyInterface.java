/*
 * Declares realmGet$ and realmSet$ accessors for TopResult's two persisted fields, fileVersion and
 * recordingTime.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_TopResultRealmProxyInterface {
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
}
