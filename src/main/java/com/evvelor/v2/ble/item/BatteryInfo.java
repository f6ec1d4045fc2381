/*
 * Holds a battery reading decoded from a byte array (a mode byte, a level byte and a two-byte
 * voltage), with setters for building one by hand.
 */
package com.evvelor.v2.ble.item;

public class BatteryInfo {

    public int mode;

    public int level;

    public int voltage;

    public BatteryInfo() {
    }

    public BatteryInfo(byte[] data) {
        mode = data[0];
        level = data[1];
        // Voltage is little-endian, and masking with 0xff stops sign extension, so bytes 0x10,
        // 0x0E give 16 + 14 * 256 = 3600.
        voltage = (data[2] & 0xff) + ((data[3] & 0xff) << 8);
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }
}
