package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the device information a protobuf band answers to command 0x00: serial number and firmware version
 */
public class ProtoBufHardwareInfo {

    private String sn;
    private String version;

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
}
