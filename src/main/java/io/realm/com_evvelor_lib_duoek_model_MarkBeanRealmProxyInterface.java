/*
 * Declares the accessors Realm overrides for the MarkBean model. All of its columns are Strings
 * except the int id, the int tagIndex and one boolean.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public java.lang.String realmGet$mark();
    public void realmSet$mark(java.lang.String value);
    public java.lang.String realmGet$markStr();
    public void realmSet$markStr(java.lang.String value);
    /**
     * markTime is stored as a String, so sorting by it compares text, not numbers.
     */
    public java.lang.String realmGet$markTime();
    public void realmSet$markTime(java.lang.String value);
    public java.lang.String realmGet$fileName();
    public void realmSet$fileName(java.lang.String value);
    public java.lang.String realmGet$deviceName();
    public void realmSet$deviceName(java.lang.String value);
    public java.lang.String realmGet$deviceType();
    public void realmSet$deviceType(java.lang.String value);
    public java.lang.String realmGet$userId();
    public void realmSet$userId(java.lang.String value);
    public java.lang.String realmGet$familyId();
    public void realmSet$familyId(java.lang.String value);
    public int realmGet$tagIndex();
    public void realmSet$tagIndex(int value);
    /**
     * isUploadService is a boolean here, while other models keep a field of that name as an int or
     * a String.
     */
    public boolean realmGet$isUploadService();
    public void realmSet$isUploadService(boolean value);
}
