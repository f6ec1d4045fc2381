/*
 * Packs an on/off flag, channel, level and duration into a five-byte payload. Duration is written
 * little-endian, so 300 becomes 0x2C then 0x01.
 */
package com.welsanex.blepro.ble.cmd;

public class SwitcherConfig {
    public int enabled;
    public int channel;        //选择通道
    public int level;          //电流强度
    public int duration;       //持续时间

    public SwitcherConfig(boolean en, int ch, int lv, int du) {
        enabled = en?1:0;
        channel = ch;
        level = lv;
        duration = du;
    }

    public byte[] toBytes() {
        byte[] data = new byte[5];
        data[0] = (byte) (enabled&0x1);
        data[1] = (byte) (channel);
        data[2] = (byte) (level);
        data[3] = (byte) (duration & 0xFF);
        data[4] = (byte) ((duration >> 8) & 0xFF);
        return data;
    }
}
