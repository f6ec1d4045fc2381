/*
 * Mutable description of one Bluetooth device for listing: title, name, address, integer status,
 * battery text and type text, kept in public fields that the getters and setters also read and
 * write.
 */
package com.welsanex.lepucare.ble.bean.data;

public class BleDevice {
    /**
     * Battery is held as a String, not a number.
     */
    public String battery;
    public String deviceAddress;
    public String deviceName;
    /**
     * The only field that is not a string; the shown code gives no meaning to its values.
     */
    public int deviceStatus;
    public String deviceType;
    public String title;

    /**
     * Stores each argument in its matching field with no checks, so null strings pass through.
     */
    public BleDevice(String title, String deviceName, String deviceAddress, int deviceStatus, String battery, String deviceType) {
        this.title = title;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.deviceStatus = deviceStatus;
        this.battery = battery;
        this.deviceType = deviceType;
    }

    public String getBattery() {
        return this.battery;
    }

    public String getDeviceAddress() {
        return this.deviceAddress;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getDeviceStatus() {
        return this.deviceStatus;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists every field by name with each value in single quotes, including the integer status,
     * under a DummyItem prefix.
     */
    @Override
    public String toString() {
        return "DummyItem{title='" + this.title + '\'' + ", deviceName='" + this.deviceName + '\'' + ", deviceAddress='" + this.deviceAddress + '\'' + ", deviceStatus='" + this.deviceStatus + '\'' + ", battery='" + this.battery + '\'' + ", deviceType='" + this.deviceType + '\'' + '}';
    }
}
