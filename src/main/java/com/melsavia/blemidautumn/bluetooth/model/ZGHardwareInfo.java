/*
 * Decodes the payload of the hardware-information reply; the header fields come from
 * Result.initDataInfo, which is a separate call.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the hardware information of a zg band (0x86): after the result code, device type (bytes 5-6),
 * firmware major, minor, patch (7-9) and battery percent (10)
 */
public class ZGHardwareInfo extends Result {

    private int deviceType;
    private String version;
    private int power;

    public void parseData(int type, byte[] data) {
        // Anything but a zg frame of 11 or more bytes is skipped, leaving deviceType and power at
        // 0 and version null on a new object.
        if (type != 3 || data.length < 11) {
            return;
        }
        deviceType = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 5, 7));
        // Bytes 1, 4 and 12 give the text 1.4.12.
        version = ByteUtil.byteToInt(data[7]) + "." + ByteUtil.byteToInt(data[8]) + "." + ByteUtil.byteToInt(data[9]);
        power = ByteUtil.byteToInt(data[10]);
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getVersion() {
        return version;
    }

    public int getPower() {
        return power;
    }
}
