/*
 * Describes one bound device: MAC address, name, type, serial number, and two flags for whether it
 * is bonded and whether it is the current device. Both flags default to false. Their accessors
 * drop the "is" prefix, so the bean properties are named bonded and current.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class GetBindDeviceResponse {
    private String macAddres;
    private String deviceName;
    private int deviceType;
    private boolean isBonded;
    private String serialNumber;
    private boolean isCurrent;


    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getMacAddres() {
        return macAddres;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isBonded() {
        return isBonded;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setBonded(boolean bonded) {
        isBonded = bonded;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMacAddres(String macAddres) {
        this.macAddres = macAddres;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
