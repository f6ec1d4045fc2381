/*
 * Declares the accessors Realm overrides for the ItemResult model, a flat row of int values plus a
 * String id and a String note.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface {
    public int realmGet$pvcs();
    public void realmSet$pvcs(int value);
    public int realmGet$result();
    public void realmSet$result(int value);
    /**
     * id is a String while analysisId is an int, so the two do not share a type.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$qrs();
    public void realmSet$qrs(int value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int realmGet$qtc();
    public void realmSet$qtc(int value);
    public int realmGet$analysisId();
    public void realmSet$analysisId(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
