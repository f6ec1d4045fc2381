/*
 * Gives Realm the accessor pairs for a stored device description: identity, type and name,
 * protocol limits, version strings, serial details, raw bytes and a linked DeviceTime.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceTime;

public interface com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    /**
     * Version fields are strings, so ordering them in a query is textual: a string starting with
     * 10 sorts before one starting with 9.
     */
    public String realmGet$protocolVersion();
    public void realmSet$protocolVersion(String value);
    public int realmGet$protocolDataMaxLen();
    public void realmSet$protocolDataMaxLen(int value);
    public String realmGet$deviceMacAddress();
    public void realmSet$deviceMacAddress(String value);
    public String realmGet$blVersion();
    public void realmSet$blVersion(String value);
    public String realmGet$fwVersion();
    public void realmSet$fwVersion(String value);
    public String realmGet$hwVersion();
    public void realmSet$hwVersion(String value);
    public String realmGet$serialNum();
    public void realmSet$serialNum(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    /**
     * snLength is a signed byte, so lengths over 127 read back negative.
     */
    public byte realmGet$snLength();
    public void realmSet$snLength(byte value);
    public String realmGet$productTypeName();
    public void realmSet$productTypeName(String value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
    /**
     * currentTime is a to-one link; a null value means no DeviceTime row is attached.
     */
    public DeviceTime realmGet$currentTime();
    public void realmSet$currentTime(DeviceTime value);
}
