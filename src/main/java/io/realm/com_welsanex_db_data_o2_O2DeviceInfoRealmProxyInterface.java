/*
 * Declares get and set pairs for a device description: int id, deviceType and protocolDataMaxLen,
 * a byte snLength, nine string fields for name, address, versions and codes, a DeviceTime
 * currentTime and a raw data byte array. Code holding any implementing object can read or change
 * each property through this interface.
 */
package io.realm;

import com.evvelor.lib.duoek.model.DeviceTime;

public interface com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceMacAddress();
    public void realmSet$deviceMacAddress(String value);
    public String realmGet$fwVersion();
    public void realmSet$fwVersion(String value);
    public String realmGet$blVersion();
    public void realmSet$blVersion(String value);
    public byte realmGet$snLength();
    public void realmSet$snLength(byte value);
    public String realmGet$serialNum();
    public void realmSet$serialNum(String value);
    public String realmGet$hwVersion();
    public void realmSet$hwVersion(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public String realmGet$productTypeName();
    public void realmSet$productTypeName(String value);
    public int realmGet$protocolDataMaxLen();
    public void realmSet$protocolDataMaxLen(int value);
    public String realmGet$protocolVersion();
    public void realmSet$protocolVersion(String value);
    /**
     * This DeviceTime is the class imported from com.evvelor.lib.duoek.model, a different class
     * from com.welsanex.db.data.DeviceTime.
     */
    public DeviceTime realmGet$currentTime();
    public void realmSet$currentTime(DeviceTime value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
}
