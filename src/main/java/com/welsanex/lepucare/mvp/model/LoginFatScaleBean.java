/*
 * Plain holder for a scale's name, type, MAC address and serial number; the no-argument
 * constructor leaves all four public fields null.
 */
package com.welsanex.lepucare.mvp.model;

public class LoginFatScaleBean {

    public String DeviceName;
    public String DeviceType;
    public String MacAddress;
    public String SerialNumber;
    public LoginFatScaleBean(String deviceName, String deviceType, String macAddress, String serialNumber) {
        DeviceName = deviceName;
        DeviceType = deviceType;
        MacAddress = macAddress;
        SerialNumber = serialNumber;
    }

    public LoginFatScaleBean() {
    }
}
