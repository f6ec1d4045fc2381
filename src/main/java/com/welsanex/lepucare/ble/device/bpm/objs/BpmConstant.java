package com.welsanex.lepucare.ble.device.bpm.objs;

/**
 * Last state byte the BPM cuff reported (BpmCmdEvent cmd 2, content[0]), kept by MainActivity:
 * 2, 3 and 4 while measuring, 5 when a result is ready. lastState is the one before it.
 */
public class BpmConstant {
    // The Kotlin object form the callers use: BpmConstant.INSTANCE.getMode(), static getState() and config.
    public static final BpmConstant INSTANCE = new BpmConstant();
    /** The cuff's settings; scheme 1 is the one the record list can read from. */
    public static final Config config = new Config();

    public static byte currentState;
    public static byte lastState;

    /** Cuff firmware level; 1 supports reading the stored list. 0 until the cuff has reported it. */
    private int firmwareVersion;
    /** 1 = storage mode (measurements are kept for download). */
    private int mode;
    /** 1 = the cuff is connected and idle. */
    private int deviceStatus;

    private BpmConstant() {
    }

    public static byte getState() {
        return currentState;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getMode() {
        return mode;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public static class Config {
        private int scheme;

        public int getScheme() {
            return scheme;
        }
    }
}
