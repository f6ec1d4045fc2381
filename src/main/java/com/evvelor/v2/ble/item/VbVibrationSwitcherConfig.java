/*
 * Holds a vibration switch's enabled flag, strength and duration, read from and written to a
 * 3-byte frame. parse needs at least one byte and reads strength and duration only when there are
 * exactly three.
 */
package com.evvelor.v2.ble.item;

public class VbVibrationSwitcherConfig {
    public int enabled;
    public int strength;
    public int duration;

    public static VbVibrationSwitcherConfig parse(byte[] value){
        VbVibrationSwitcherConfig config = new VbVibrationSwitcherConfig();
        config.setEnabled((value[0] & 0x01) == 1);
        if(value.length == 3){
            // These bytes are masked, unlike in SwitcherConfig, so 0xC8 reads as 200 and
            // round-trips through toBytes unchanged.
            config.setStrength(value[1] & 0xff);
            config.setDuration(value[2] & 0xff);
        }

        return config;
    }
    public byte[] toBytes() {
        byte[] data = new byte[3];
        data[0] = (byte) (enabled & 0x01);
        // Only the low 8 bits survive, so values above 255 wrap; for example, 300 is written as
        // 44.
        data[1] = (byte) (strength);
        data[2] = (byte) (duration);
        return data;
    }

    public boolean isEnabled(){
        return enabled == 1;
    }

    public int getStrength() {
        return strength;
    }

    public int getDuration() {
        return duration;
    }

    public void setStrength(int strength) {
        this.strength = strength;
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
}
