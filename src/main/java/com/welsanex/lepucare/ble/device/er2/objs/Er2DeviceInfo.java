/*
 * Builds a device record from the BLE name, the MAC and a raw info payload read at fixed byte
 * offsets. Only four values are kept: name, address, a dotted version string stored as
 * serialNumber, and a text firmware field.
 */
package com.welsanex.lepucare.ble.device.er2.objs;

import java.util.Arrays;

public class Er2DeviceInfo {

    public String deviceName;
    public String deviceAddress;
    public String serialNumber;
    public String firmwareVersion;

    /**
     * device must hold at least 38 bytes or the indexing throws. copyOfRange pads any bytes
     * missing before index 56 with zeros.
     */
    public Er2DeviceInfo(String bleName, String mac, byte[] device) {
        this.deviceName = bleName;
        this.deviceAddress = mac;

        // fields of the device info payload, read by fixed byte offsets
        String hardversion = String.valueOf((char) device[0]);
        // Joins bytes 3, 2 and 1 as signed decimals, so bytes {_,1,2,3} give "3.2.1" and 0xFF
        // prints as -1. This string is what serialNumber holds.
        String softVersion = String.valueOf(device[3]).concat(".").concat(String.valueOf(device[2])).concat(".").concat(String.valueOf(device[1]));
        this.serialNumber = softVersion;
        String mainVersion = String.valueOf(device[7]).concat(".").concat(String.valueOf(device[6])).concat(".").concat(String.valueOf(device[5]));
        byte[] uniID = Arrays.copyOfRange(device, 9, 17);
        String uniId = new String(uniID);
        byte ramupdateflag =  device[21];
        byte factoryflag = device[20];
        String boobid = String.valueOf(device[23]).concat(".").concat(String.valueOf(device[22]));
        byte step0flag = device[32];
        byte step1flag = device[31];
        byte MCUboot = device[37];
        // Bytes 38 to 55, eighteen in all, become firmwareVersion, decoded with the platform
        // default charset; zero bytes stay in the string as NUL characters.
        byte[] FirmwareID = Arrays.copyOfRange(device, 38, 56);
        this.firmwareVersion = new String(FirmwareID);
    }

    public String getDeviceName() {
        return this.deviceName;
    }
    public String getDeviceAddress() {
        return this.deviceAddress;
    }
    public String getSerialNumber() {
        return this.serialNumber;
    }
    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

}
