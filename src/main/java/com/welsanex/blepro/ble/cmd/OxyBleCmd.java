/*
 * Builds the request frames sent to the oximeters. Every helper ends in build, which lays out the
 * 7-byte header, copies the payload and appends a CRC-8. Unlike the Lepu frames there is no shared
 * counter: the caller chooses the packet number, and only readFileContent passes a non-zero one.
 * Parameters and the clock travel as ASCII JSON through syncParam. A file is read with
 * readFileStart, then readFileContent for each packet of the open file, then readFileEnd.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.StringUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Command frames of the oximeters (O2Ring family): 0xAA, cmd, ~cmd, packet number (2 bytes LE),
 * payload length (2 bytes LE), payload, CRC-8. The device answers with a 0x55 frame of the same
 * layout whose second byte is 0 on success (OxyBleResponse.OxyResponse).
 */
public class OxyBleCmd {
    public static final int OXY_CMD_READ_START = 0x03;
    public static final int OXY_CMD_READ_CONTENT = 0x04;
    public static final int OXY_CMD_READ_END = 0x05;
    public static final int OXY_CMD_INFO = 0x14;
    public static final int OXY_CMD_PARA_SYNC = 0x16;
    public static final int OXY_CMD_RT_PARAM = 0x17;
    public static final int OXY_CMD_FACTORY_RESET = 0x18;
    public static final int OXY_CMD_RT_WAVE = 0x1B;
    public static final int OXY_CMD_PPG_RT = 0x1C;

    public static byte[] build(int cmd, int pkgNo, byte[] payload) {
        // A null payload is treated as empty, which gives an 8-byte frame with length 0.
        int len = payload == null ? 0 : payload.length;
        byte[] frame = new byte[8 + len];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) cmd;
        frame[2] = (byte) ~cmd;
        // The packet number is written as two LE bytes, and values above 0xFFFF lose their high
        // bits: 0x10002 goes out as 2.
        frame[3] = (byte) pkgNo;
        frame[4] = (byte) (pkgNo >> 8);
        frame[5] = (byte) len;
        frame[6] = (byte) (len >> 8);
        if (len > 0) System.arraycopy(payload, 0, frame, 7, len);
        // The CRC byte is still 0 when calCRC8 runs over the frame.
        frame[frame.length - 1] = BleCRC.calCRC8(frame);
        return frame;
    }

    public static byte[] getInfo() {
        return build(OXY_CMD_INFO, 0, null);
    }

    public static byte[] getRtParam() {
        return build(OXY_CMD_RT_PARAM, 0, null);
    }

    public static byte[] getRtWave() {
        return build(OXY_CMD_RT_WAVE, 0, null);
    }

    public static byte[] getPpgRt() {
        return build(OXY_CMD_PPG_RT, 0, null);
    }

    public static byte[] factoryReset() {
        return build(OXY_CMD_FACTORY_RESET, 0, null);
    }

    /** Sets one parameter, e.g. {"SetOxiThr":90}, or the clock with key SetTIME. */
    public static byte[] syncParam(JSONObject params) {
        // toString gives compact JSON, and US-ASCII encoding turns any non-ASCII character into
        // '?'.
        return build(OXY_CMD_PARA_SYNC, 0, params.toString().getBytes(StandardCharsets.US_ASCII));
    }

    public static byte[] syncTime() {
        JSONObject js = new JSONObject();
        try {
            js.put("SetTIME", StringUtilsKt.nowDateTimeText());
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and callers need no try.
            throw new IllegalStateException(e);
        }
        return syncParam(js);
    }

    /** Opens a file: NUL-terminated name followed by the offset to start from (4 bytes LE). */
    public static byte[] readFileStart(String fileName, int offset) {
        byte[] name = fileName.getBytes(StandardCharsets.US_ASCII);
        // The payload is the name, one terminating byte left at its default 0, then 4 offset
        // bytes. For example, "abc" at offset 512 gives 61 62 63 00 00 02 00 00.
        byte[] payload = new byte[name.length + 1 + 4];
        System.arraycopy(name, 0, payload, 0, name.length);
        // Skips the NUL, so the offset starts right after it.
        int p = name.length + 1;
        payload[p] = (byte) offset;
        payload[p + 1] = (byte) (offset >> 8);
        payload[p + 2] = (byte) (offset >> 16);
        payload[p + 3] = (byte) (offset >> 24);
        return build(OXY_CMD_READ_START, 0, payload);
    }

    /** Asks for packet pkgNo of the open file. */
    public static byte[] readFileContent(int pkgNo) {
        // The packet number chooses which packet of the open file the device returns.
        return build(OXY_CMD_READ_CONTENT, pkgNo, null);
    }

    public static byte[] readFileEnd() {
        return build(OXY_CMD_READ_END, 0, null);
    }
}
