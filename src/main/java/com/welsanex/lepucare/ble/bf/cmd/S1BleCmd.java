/*
 * Builds the byte frames sent to the S1 scale. Every request goes through buildCmd, which stamps
 * one shared sequence byte, so each frame carries the number of frames built before it, modulo
 * 256. The read commands make up the file transfer that BleFileDownloader drives: start with a
 * name and offset, data with the next offset, then end.
 */
package com.welsanex.lepucare.ble.bf.cmd;

import com.welsanex.lepucare.ble.Er1BleCRC;

/**
 * Requests to the S1 body-fat scale. Same framing as the other Lepu-protocol devices
 * (LpBleCmd, LewBleCmd): 0xA5, cmd, ~cmd, packet type (0 = request), sequence number, payload
 * length (2 bytes LE), payload, CRC-8 over everything before it (Er1BleCRC, which S1BleBridge
 * also uses to check the replies).
 */
public class S1BleCmd {
    public static final int GET_INFO = 0xE1;
    /** Real-time data: reply payload is RtParam (16), ScaleData (11), then the ECG wave. */
    public static final int RT_DATA = 0x03;
    /** File list: reply payload is a count byte, then 16-byte names (FileList). */
    public static final int LIST_FILES = 0xF1;
    /** Read start: 16-byte name + 4-byte offset (LE); reply payload is the file size (4 bytes LE). */
    public static final int READ_FILE_START = 0xF2;
    /** Read data: 4-byte offset (LE); reply payload is the next part of the file. */
    public static final int READ_FILE_DATA = 0xF3;
    public static final int READ_FILE_END = 0xF4;

    /**
     * Shared by every builder; the synchronized buildCmd keeps two threads from reading the same
     * value.
     */
    private static int sequence = 0;

    public static synchronized byte[] buildCmd(int cmd, byte[] data) {
        // Seven header bytes go before the payload and one CRC byte after it, so an empty payload,
        // as in getRtData, gives an 8-byte frame.
        byte[] frame = new byte[data.length + 8];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) cmd;
        // Lets the receiver check the command byte: for 0xF2 this byte is 0x0D.
        frame[2] = (byte) ~cmd;
        frame[3] = 0x00;
        frame[4] = (byte) sequence;
        frame[5] = (byte) data.length;
        frame[6] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, frame, 7, data.length);
        // Runs after the payload copy, while the last byte is still 0.
        frame[frame.length - 1] = Er1BleCRC.computeCrc(frame);
        // Wraps 255 back to 0.
        sequence = (sequence + 1) & 0xFF;
        return frame;
    }

    public static byte[] getRtData() {
        return buildCmd(RT_DATA, new byte[0]);
    }

    public static byte[] listFiles() {
        return buildCmd(LIST_FILES, new byte[0]);
    }

    /** The name is cut or zero-padded to 16 bytes, as the file list gives it. */
    public static byte[] readFileStart(String fileName, int offset) {
        byte[] data = new byte[20];
        byte[] name = fileName.getBytes();
        System.arraycopy(name, 0, data, 0, Math.min(16, name.length));
        // Fills bytes 16 to 19; for example, offset 300 becomes 2C 01 00 00.
        putIntLE(data, 16, offset);
        return buildCmd(READ_FILE_START, data);
    }

    public static byte[] readFileData(int offset) {
        byte[] data = new byte[4];
        putIntLE(data, 0, offset);
        return buildCmd(READ_FILE_DATA, data);
    }

    public static byte[] readFileEnd() {
        return buildCmd(READ_FILE_END, new byte[0]);
    }

    private static void putIntLE(byte[] dst, int pos, int value) {
        dst[pos] = (byte) value;
        dst[pos + 1] = (byte) (value >> 8);
        dst[pos + 2] = (byte) (value >> 16);
        dst[pos + 3] = (byte) (value >> 24);
    }
}
