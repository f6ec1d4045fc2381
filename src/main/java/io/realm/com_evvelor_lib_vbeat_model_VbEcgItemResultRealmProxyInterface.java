/*
 * Declares realmGet$ and realmSet$ pairs for a String id and note and an int hr and result;
 * analysisId is read as a long, the same type as the id in the VbEcgAnalysis accessors.
 */
package io.realm;

public interface com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int o();
    public void p(int value);
    public int B();
    public void C(int value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public long realmGet$analysisId();
    public void s(long value);
}
