/*
 * Plain holder for a protobuf band's device information. A missing battery reading is represented
 * as null.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the device information a protobuf band answers to command 0x00: serial number, firmware version and battery
 * percent (null when the answer has none)
 */
public class ProtoBufHardwareInfo {

    private String sn;
    private String version;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer battery;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }
}
