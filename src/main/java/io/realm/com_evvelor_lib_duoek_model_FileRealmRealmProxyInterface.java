/*
 * Declares the accessors Realm overrides for the FileRealm model: an int id, a file name, a byte
 * array and a link to a DeviceInfo object.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceInfo;

public interface com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public java.lang.String realmGet$fileName();
    public void realmSet$fileName(java.lang.String value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
    public DeviceInfo realmGet$info();
    public void realmSet$info(DeviceInfo value);
}
