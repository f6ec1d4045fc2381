/*
 * Builds Lepu-protocol request frames. Each public helper passes a command code and a payload to
 * buildCmd. buildCmd encrypts the payload when a key is given, wraps it in the 7-byte header,
 * stamps the shared sequence counter and appends a CRC-8. The counter is static, so one counter
 * serves every device and command. buildCmd is synchronized so that each frame gets its own
 * number.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.TimeData;
import com.welsanex.blepro.utils.EncryptUtil;

import java.util.Date;

/**
 * Frames of the Lepu protocol (ER1/ER2, BP2, Lepod, AED ...): 0xA5, cmd, ~cmd, packet type
 * (0 = request), sequence number, payload length (2 bytes LE), payload, CRC-8. With a key the
 * payload is AES-encrypted (EncryptUtil).
 */
public class LpBleCmd {
    public static final int GET_INFO = 0xE1;
    public static final int RESET = 0xE2;
    public static final int FACTORY_RESET = 0xE3;
    public static final int SET_TIME = 0xEC;
    public static final int FACTORY_RESET_ALL = 0xEE;

    /**
     * Wraps from 255 back to 0, and one counter serves every frame built in the process.
     */
    private static int sequence = 0;

    public static synchronized byte[] buildCmd(int cmd, byte[] data, byte[] key) {
        // An empty payload is never encrypted, so getInfo with a key still sends a length of 0.
        // data must not be null, because data.length is read.
        byte[] payload = key != null && key.length > 0 && data.length > 0 ? EncryptUtil.encrypt(data, key) : data;
        byte[] frame = new byte[payload.length + 8];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) cmd;
        frame[2] = (byte) ~cmd;
        frame[3] = 0x00;
        frame[4] = (byte) sequence;
        // The length is taken after encryption, so it counts the bytes actually sent rather than
        // the plain data.
        frame[5] = (byte) payload.length;
        frame[6] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, 7, payload.length);
        // This runs once every other byte is in place, while the last byte is still 0.
        frame[frame.length - 1] = BleCRC.calCRC8(frame);
        // The counter advances only after the frame is finished, so the first frame carries 0 and
        // the 257th carries 0 again.
        sequence = (sequence + 1) & 0xFF;
        return frame;
    }

    public static byte[] getInfo(byte[] key) {
        return buildCmd(GET_INFO, new byte[0], key);
    }

    public static byte[] reset(byte[] key) {
        return buildCmd(RESET, new byte[0], key);
    }

    public static byte[] factoryReset(byte[] key) {
        return buildCmd(FACTORY_RESET, new byte[0], key);
    }

    public static byte[] factoryResetAll(byte[] key) {
        return buildCmd(FACTORY_RESET_ALL, new byte[0], key);
    }

    /** The phone's local time (TimeData layout). */
    public static byte[] setTime(byte[] key) {
        return buildCmd(SET_TIME, new TimeData(new Date()).toBytes(), key);
    }
}
