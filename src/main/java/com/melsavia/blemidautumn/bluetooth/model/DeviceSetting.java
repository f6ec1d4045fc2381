/*
 * Shared, process-wide record of the band's settings, filled in pieces as the three settings
 * packets arrive. Each init method reads fixed byte offsets from its own packet and overwrites
 * only its own fields. Fields from packets not yet received stay 0, or null for the firmware
 * version. Values persist in the singleton until a later packet overwrites them.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the device settings a zg band reports in three 0x85 packets: 0x01 the switches (bytes 4-7:
 * hour format, unit, raise to wake, heart monitor), 0x02 the screen (4: brightness, 5: light time),
 * 0x03/0x83 the firmware (4-5 device type, 6-8 version major, minor, patch)
 */
public class DeviceSetting {

    /**
     * Created lazily by getInstance, so every caller reads and writes the same fields.
     */
    private static DeviceSetting instance;

    private int hourFormat;
    private int unit;
    private int raiseToWake;
    private int heartMonitor;
    private int brightness;
    private int lightTime;
    private int deviceType;
    private String firmwareVersion;

    public static synchronized DeviceSetting getInstance() {
        if (instance == null) {
            instance = new DeviceSetting();
        }
        return instance;
    }

    /**
     * Indexes the array directly, so data shorter than 8 bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    public void init_01_data(byte[] data) {
        hourFormat = ByteUtil.byteToInt(data[4]);
        unit = ByteUtil.byteToInt(data[5]);
        raiseToWake = ByteUtil.byteToInt(data[6]);
        heartMonitor = ByteUtil.byteToInt(data[7]);
    }

    /**
     * Reads only bytes 4 and 5; the rest of the packet is ignored.
     */
    public void init_82_data(byte[] data) {
        brightness = ByteUtil.byteToInt(data[4]);
        lightTime = ByteUtil.byteToInt(data[5]);
    }

    public void init_83_data(byte[] data) {
        // Bytes 6, 7 and 8 are joined with dots, so the values 1, 2 and 3 give "1.2.3".
        deviceType = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 6));
        firmwareVersion = ByteUtil.byteToInt(data[6]) + "." + ByteUtil.byteToInt(data[7]) + "." + ByteUtil.byteToInt(data[8]);
    }

    public int getHourFormat() {
        return hourFormat;
    }

    public int getUnit() {
        return unit;
    }

    public int getRaiseToWake() {
        return raiseToWake;
    }

    public int getHeartMonitor() {
        return heartMonitor;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Null until init_83_data has run at least once.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
