/*
 * Builds command frames whose payload is optionally encrypted. Every builder passes its payload
 * and key to buildFrame. When the key is non-empty, buildFrame encrypts the payload with
 * EncryptUtil, then wraps it in a 0xA5 header with the command, its complement and a shared
 * sequence number, and appends a CRC. The sequence advances after each frame, so frames are
 * numbered in the order they are built and wrap from 254 back to 0.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.EncryptUtil;
import com.welsanex.blepro.utils.HexString;
import com.welsanex.blepro.utils.LepuBleLog;

public class VentilatorBleCmd {

    public static byte[] buildFrame(int cmd, byte[] data, byte[] key) {
        byte[] encryptData = new byte[0];
        int dataLen = data.length;
        LepuBleLog.log("getReq", "sendCmd: " + cmd + ", data: " + HexString.bytesToHex(data));
        // An empty key sends the payload as it is. Otherwise the length and copied bytes come from
        // the ciphertext, whose length can differ from that of data.
        if (key.length == 0) {
            dataLen = data.length;
        } else {
            encryptData = EncryptUtil.encrypt(data, key);
            dataLen = encryptData.length;
            LepuBleLog.log("getReq", "encryptData: " + HexString.bytesToHex(encryptData));
            // Decrypts the ciphertext again only so it can be logged.
            LepuBleLog.log("getReq", "decryptData: " + HexString.bytesToHex(EncryptUtil.decrypt(encryptData, key)));
        }

        byte[] frame = new byte[dataLen+8];   //len=8+data.len
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) cmd;
        frame[2] = (byte) ~cmd;
        frame[3] = (byte) 0x00;
        frame[4] = (byte) sequence;
        frame[5] = (byte) dataLen;              // 后续datalen
        frame[6] = (byte) (dataLen << 8);
        if (key.length == 0) {
            System.arraycopy(data, 0, frame, 7, dataLen);
        } else {
            System.arraycopy(encryptData, 0, frame, 7, dataLen);
        }
        frame[frame.length - 1] = BleCRC.calCrc8(frame);
        incrementSequence();                            // 组包后 递增sequence

        return frame;
    }

    public static int sequence = 0;   // 帧序号, 到 255 归零

    public static void incrementSequence() {
        sequence++;
        if (sequence >= 0xFF) {
            sequence = 0x00;
        }
    }

    public static byte[] buildAuthCmd(byte[] key) {
        return buildFrame(0x36, new byte[0], key);
    }

    public static byte[] buildModeCmd(int mode, byte[] key) {
        return buildFrame(0x13, new byte[]{((byte) mode)}, key);
    }

    public static byte[] buildLevelCmd(int level, byte[] key) {
        // Level 0 sends an empty payload; any other level sends its low byte.
        if (level == 0) {
            return buildFrame(0x11, new byte[0], key);
        } else {
            return buildFrame(0x11, new byte[]{((byte) level)}, key);
        }
    }

    public static byte[] buildIntervalCmd(int time, byte[] key) {
        return buildFrame(0x33, new byte[]{((byte) time), ((byte) (time >> 8)), ((byte) (time >> 16)), ((byte) (time >> 24))}, key);
    }

    public static byte[] buildStopCmd(byte[] key) {
        return buildFrame(0x34, new byte[0], key);
    }

    public static byte[] buildValueCmd(long value, int type, byte[] key) {
        // The payload is ten bytes: the low 32 bits of value little-endian at 0–3, type at 4, and
        // bytes 5–9 left zero.
        byte[] data = new byte[10];
        data[0] = (byte) value;
        data[1] = (byte) (value >> 8);
        data[2] = (byte) (value >> 16);
        data[3] = (byte) (value >> 24);
        data[4] = (byte) type;
        return buildFrame(0x31, data, key);
    }

    public static byte[] buildSessionCmd(byte[] session_id, int utc, byte[] key) {
        byte[] data = new byte[36];
        // An id of up to 32 bytes leaves the utc at bytes 32–35 intact. An id of 33 to 36 bytes is
        // partly overwritten by the utc, and a longer id makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(session_id, 0, data, 0, session_id.length);
        data[32] = (byte) (utc);
        data[33] = (byte) (utc >> 8);
        data[34] = (byte) (utc >> 16);
        data[35] = (byte) (utc >> 24);
        return buildFrame(0x32, data, key);
    }

    public static byte[] buildRawCmd(byte[] cmd, byte[] key) {
        return buildFrame(0x12, cmd, key);
    }
}
