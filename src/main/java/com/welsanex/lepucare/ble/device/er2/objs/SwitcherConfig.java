/*
 * Decodes a switcher settings payload: bit 0 of byte 0 gives the enabled flag, and only a
 * five-byte payload also sets mode, intensity and duration.
 */
package com.welsanex.lepucare.ble.device.er2.objs;

public class SwitcherConfig {

    public static com.evvelor.v2.ble.item.SwitcherConfig parseSwitcherConfig(byte[] data) {
        com.evvelor.v2.ble.item.SwitcherConfig config = new com.evvelor.v2.ble.item.SwitcherConfig();
        int enable = (data[0] & 0x01);
        config.setEnabled(enable == 1);

        if(data.length == 5){
            config.setMode(data[1]);
            config.setIntensity(data[2]);
            // Duration is little-endian: bytes 0x2C, 0x01 give 44 + (1 << 8) = 300 seconds.
            int seconds = (data[3] & 0xFF) + ((data[4] & 0xff) << 8);
            config.setDuration(seconds);
        }

        return config;
    }
}
