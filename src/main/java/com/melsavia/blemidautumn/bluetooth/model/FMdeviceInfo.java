/*
 * Firmware information read from fixed offsets in the band's reply. The three version parts are
 * stored separately and not joined into a string. Fields stay 0 until a frame of type 1 or 2 is
 * parsed.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the firmware information of the band (reply 0x00): device id (2 bytes), then the major, minor and patch number of the firmware
 */
public class FMdeviceInfo {

    private int deviceId;
    private int versionMajor;
    private int versionMinor;
    private int versionPatch;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        // Device id spans two bytes, 4 and 5; each version part after it is a single byte.
        deviceId = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 6));
        versionMajor = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        versionMinor = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        versionPatch = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getVersionMajor() {
        return versionMajor;
    }

    public int getVersionMinor() {
        return versionMinor;
    }

    public int getVersionPatch() {
        return versionPatch;
    }

}
