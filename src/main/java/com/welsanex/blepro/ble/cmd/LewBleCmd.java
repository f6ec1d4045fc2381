/*
 * Builds request frames in the same byte layout as LepodBleCmd, but every public builder delegates
 * to one buildFrame method with a command code and a payload. buildFrame writes the header and the
 * little-endian payload length, copies the payload and appends a CRC from CrcUtil. It then
 * advances this class's own static sequence counter. The typed builders only prepare payloads:
 * serial numbers go through ByteUtils.longToBytes, and sizes and chunk indexes become four
 * little-endian bytes.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.lew.TimeData;
import com.welsanex.blepro.utils.ByteUtils;
import com.welsanex.blepro.utils.CrcUtil;
import com.welsanex.blepro.utils.HexString;
import com.welsanex.blepro.utils.LepuBleLog;

public class LewBleCmd {
    public static int sequence = 0;

    // Sequence number wraps back to 0 once it reaches 255
    public static void advanceSequence() {
        sequence++;
        if (sequence >= 255) {
            sequence = 0;
        }
    }

    public static byte[] buildRequestE3() {
        return buildFrame(0xE3, new byte[0]);
    }

    public static byte[] buildRequestEE() {
        return buildFrame(0xEE, new byte[0]);
    }

    public static byte[] buildRequestE1() {
        return buildFrame(0xE1, new byte[0]);
    }

    public static byte[] buildRequest60(long sn) {
        return buildFrame(0x60, ByteUtils.longToBytes(sn));
    }

    public static byte[] buildRequest61(long sn) {
        return buildFrame(0x61, ByteUtils.longToBytes(sn));
    }

    public static byte[] buildRequest63(long sn) {
        return buildFrame(0x63, ByteUtils.longToBytes(sn));
    }

    public static byte[] buildFrame(int cmd1, byte[] data) {
        byte[] bytes = new byte[8 + data.length];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) cmd1;
        // Complement of the command byte, e.g. 0xE3 gives 0x1C.
        bytes[2] = (byte) ~bytes[1];
        bytes[3] = (byte) 0x00;
        bytes[4] = (byte) sequence;
        bytes[5] = (byte) data.length;
        bytes[6] = (byte) (data.length >> 8);

        System.arraycopy(data, 0, bytes, 7, data.length);

        // The CRC slot is still 0 when CrcUtil.calcCrc gets the array. The counter advances only
        // afterwards, so the frame keeps the number written into byte 4.
        bytes[bytes.length - 1] = CrcUtil.calcCrc(bytes);
        advanceSequence();

        return bytes;
    }

    public static byte[] buildRequest80() {
        return buildFrame(0x80, new byte[0]);
    }

    public static byte[] buildRequest52(long sn) {
        return buildFrame(0x52, ByteUtils.longToBytes(sn));
    }

    public static byte[] buildRequest50(long sn) {
        return buildFrame(0x50, ByteUtils.longToBytes(sn));
    }

    public static byte[] buildRequestF1() {
        return buildFrame(0xF1, new byte[0]);
    }

    public static byte[] buildRequestF3(int size) {
        byte[] data = new byte[4];
        // Size is sent little-endian, e.g. 4096 gives 00 10 00 00.
        data[0] = (byte) (size & 0xFF);
        data[1] = (byte) ((size >> 8) & 0xFF);
        data[2] = (byte) ((size >> 16) & 0xFF);
        data[3] = (byte) ((size >> 24) & 0xFF);

        return buildFrame(0xF3, data);
    }

    public static byte[] buildRequestF4() {
        return buildFrame(0xF4, new byte[0]);
    }

    /**
     * Appends the chunk index after the chunk as four little-endian bytes; this index is separate
     * from the frame's sequence byte. A 16-byte chunk becomes a 20-byte payload and a 28-byte
     * frame.
     */
    public static byte[] buildRequestF2(byte[] frame, int sequenceNumber) {
        byte[] data = new byte[frame.length + 4];
        System.arraycopy(frame, 0, data, 0, frame.length);

        data[data.length - 4] = (byte) (sequenceNumber & 0xFF);
        data[data.length - 3] = (byte) ((sequenceNumber >> 8) & 0xFF);
        data[data.length - 2] = (byte) ((sequenceNumber >> 16) & 0xFF);
        data[data.length - 1] = (byte) ((sequenceNumber >> 24) & 0xFF);

        return buildFrame(0xF2, data);
    }

    public static byte[] buildRequestE2() {
        return buildFrame(0xE2, new byte[0]);
    }

    public static byte[] buildTimeRequest() {
        TimeData timeData = new TimeData();
        // Logs the encoded time under a fixed tag, while the payload sent comes from a second
        // toBytes call.
        LepuBleLog.debugWithTag("test12345", "setTime = " + HexString.toHexString(timeData.toBytes()));
        return buildFrame(0x44, timeData.toBytes());
    }
}
