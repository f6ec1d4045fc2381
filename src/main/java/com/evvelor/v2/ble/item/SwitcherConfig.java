/*
 * Holds a switch setting with mode, intensity and duration, read from and written to a 5-byte
 * frame. parse reads the enable bit from byte 0 of any non-empty array and fills the other fields
 * only when there are exactly 5 bytes; toBytes always writes all five.
 */
package com.evvelor.v2.ble.item;

public class SwitcherConfig {
    public int enabled;
    public int mode;

    public int intensity;
    public int duration;

    public static SwitcherConfig parse(byte[] value){
        SwitcherConfig config = new SwitcherConfig();
        config.setEnabled((value[0] & 0x01) == 1);
        if(value.length == 5){
            // Mode and intensity are stored signed, so 0xC8 parses as -56, and toBytes masks it
            // back to the same byte.
            config.setMode(value[1]);
            config.setIntensity(value[2]);
            // Duration is little-endian: bytes 0x2C, 0x01 give 44 + 256 = 300.
            config.setDuration((value[3] & 0xff) + ((value[4] & 0xff) << 8));
        }

        return config;
    }
    public byte[] toBytes() {
        byte[] data = new byte[5];
        data[0] = (byte) (enabled & 0x01);
        data[1] = (byte) (mode & 0xff);
        data[2] = (byte) (intensity & 0xff);
        data[3] = (byte) (duration & 0xff);
        data[4] = (byte) ((duration >> 8) & 0xff);
        return data;
    }

    public boolean isEnabled(){
        return enabled == 1;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            this.enabled = 0x01;
        } else {
            this.enabled = 0x00;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
