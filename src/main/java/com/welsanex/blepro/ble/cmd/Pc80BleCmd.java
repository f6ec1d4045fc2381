/*
 * Builds fixed-size request frames, each laid out as 0xA5, a command byte, a payload length, the
 * payload and a trailing CalCrc8 byte. Every builder is static and stateless. buildTimeCmd takes
 * its payload from Pc80TimeData for the current moment.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.Pc80TimeData;
import com.welsanex.blepro.utils.CrcUtil;

import java.util.Date;

public class Pc80BleCmd {

    public static byte[] buildInfoCmd() {
        // The frame is ten bytes long: the length byte 0x06 covers six payload bytes at indices 3
        // to 8, all left zero.
        byte[] frame = new byte[10];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0x11;
        frame[2] = (byte) 0x06;
        frame[9] = CrcUtil.calCrc8(frame);
        return frame;
    }

    public static byte[] buildParamCmd(int light, int bee) {
        byte[] frame = new byte[6];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0x02;
        // Only the low 8 bits of light and bee are kept, one payload byte each.
        frame[3] = (byte) light;
        frame[4] = (byte) bee;
        frame[5] = CrcUtil.calCrc8(frame);
        return frame;
    }

    public static byte[] buildModeCmd(int mode) {
        byte[] frame = new byte[5];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0x55;
        frame[2] = (byte) 0x01;
        frame[3] = (byte) mode;
        frame[4] = CrcUtil.calCrc8(frame);
        return frame;
    }

    public static byte[] buildQueryCmd() {
        byte[] frame = new byte[5];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0xFF;
        frame[2] = (byte) 0x01;
        frame[3] = (byte) 0x00;
        frame[4] = CrcUtil.calCrc8(frame);
        return frame;
    }

    public static byte[] buildTimeCmd() {
        byte[] data = new Pc80TimeData(new Date()).getDataBytes();
        // The frame is the payload plus 4 bytes for header, command, length and CRC, so a 7-byte
        // time payload would give an 11-byte frame.
        byte[] frame = new byte[data.length+4];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) 0x33;
        frame[2] = (byte) (data.length & 0xff);
        for (int i = 0; i < data.length; i++) {
            frame[i+3] = data[i];
        }
        frame[frame.length-1] = CrcUtil.calCrc8(frame);
        return frame;
    }
}
