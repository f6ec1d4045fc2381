/*
 * Builds the byte frames sent to a Checkme LP. Every frame is assembled by OxyBleCmd.build from a
 * command code, a packet number and an optional payload. The static counters readPkg and writePkg
 * number the packets of a transfer: each start method resets its counter to 0, and each content
 * method uses the counter and then increments it. A transfer must therefore begin with its start
 * frame, and the counters are shared by every caller of this class. Reads of a file and of the
 * record list share readPkg.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.StringUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Commands of the Checkme LP (Checkme Pro), framed as OxyBleCmd frames: 0xAA, cmd, ~cmd,
 * packet number (2 bytes LE), payload length (2 bytes LE), payload, CRC-8. Files are read and
 * written in packets counted by the packet number; the record lists are the files BPrec.dat and
 * 0rec.dat.
 */
public class CheckmeLpBleCmd {
    public static final int CMD_WRITE_START = 0x00;
    public static final int CMD_WRITE_CONTENT = 0x01;
    public static final int CMD_WRITE_END = 0x02;
    public static final int CMD_READ_FILE = 0x03;
    public static final int CMD_READING_FILE = 0x04;
    public static final int CMD_READ_FILE_END = 0x05;
    public static final int CMD_READ_START = 0x06;
    public static final int CMD_READ_CONTENT = 0x07;
    public static final int CMD_READ_END = 0x08;
    public static final int CMD_GET_INFO_LIST = 0x09;
    public static final int CMD_INFO = 0x14;
    public static final int CMD_PING = 0x15;
    public static final int CMD_PARA_SYNC = 0x16;
    /** The live values and the ECG wave since the last request, numbered as the oximeters' (OxyBleCmd.OXY_CMD_RT_WAVE);
     * the device answers with an 0xA5 0x5A frame (CheckmeLpBleResponse.RtData). */
    public static final int CMD_RT_DATA = 0x1B;

    private static int readPkg = 0;
    private static int writePkg = 0;

    private static byte[] frame(int cmd, int pkgNo, byte[] payload) {
        return OxyBleCmd.build(cmd, pkgNo, payload);
    }

    /**
     * Returns the ASCII name plus a trailing zero byte, which the new array already holds: "a.dat"
     * becomes 6 bytes ending in 0.
     */
    private static byte[] name(String fileName) {
        byte[] n = fileName.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[n.length + 1];
        System.arraycopy(n, 0, out, 0, n.length);
        return out;
    }

    public static byte[] getInfo() {
        return frame(CMD_INFO, 0, null);
    }

    public static byte[] getRtData() {
        return frame(CMD_RT_DATA, 0, null);
    }

    public static byte[] ping() {
        return frame(CMD_PING, 0, null);
    }

    public static byte[] syncTime() {
        JSONObject js = new JSONObject();
        try {
            // The payload is the JSON object {"SetTIME": current time text} sent as ASCII. A
            // JSONException is rethrown as an unchecked exception.
            js.put("SetTIME", StringUtilsKt.nowDateTimeText());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return frame(CMD_PARA_SYNC, 0, js.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** Opens a file by name (NUL-terminated); the reply carries its size. */
    public static byte[] readFileStart(String fileName) {
        readPkg = 0;
        return frame(CMD_READ_FILE, 0, name(fileName));
    }

    public static byte[] readFileContent() {
        // Post-increment: the first content frame after a start is packet 0, the next is 1, and so
        // on.
        return frame(CMD_READING_FILE, readPkg++, null);
    }

    public static byte[] readFileEnd() {
        return frame(CMD_READ_FILE_END, 0, null);
    }

    public static byte[] readListStart() {
        readPkg = 0;
        return frame(CMD_READ_START, 0, null);
    }

    public static byte[] readListContent() {
        return frame(CMD_READ_CONTENT, readPkg++, null);
    }

    public static byte[] readListEnd() {
        return frame(CMD_READ_END, 0, null);
    }

    /** Deletes files: their count, then each NUL-terminated name. */
    public static byte[] deleteFile(int count, String[] fileNames) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits of count are written. Names are added for at most count entries and
        // never past the end of the array.
        out.write(count);
        for (int i = 0; i < count && i < fileNames.length; i++) {
            byte[] n = name(fileNames[i]);
            out.write(n, 0, n.length);
        }
        return frame(CMD_GET_INFO_LIST, 0, out.toByteArray());
    }

    /** Opens a file for writing: its size (4 bytes LE), then its NUL-terminated name. */
    public static byte[] writeFileStart(byte[] fileName, int size) {
        writePkg = 0;
        // Room for the size, the name and one zero byte that stays as the terminator.
        byte[] payload = new byte[4 + fileName.length + 1];
        // Writes the size in LE order: 0x00012345 becomes 45 23 01 00.
        payload[0] = (byte) size;
        payload[1] = (byte) (size >> 8);
        payload[2] = (byte) (size >> 16);
        payload[3] = (byte) (size >> 24);
        System.arraycopy(fileName, 0, payload, 4, fileName.length);
        return frame(CMD_WRITE_START, 0, payload);
    }

    public static byte[] writeFileData(byte[] data) {
        return frame(CMD_WRITE_CONTENT, writePkg++, data);
    }

    public static byte[] writeFileEnd() {
        return frame(CMD_WRITE_END, 0, null);
    }
}
