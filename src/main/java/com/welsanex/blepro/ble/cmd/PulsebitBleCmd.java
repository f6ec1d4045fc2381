/*
 * Builds frames that begin with 0xAA, a command id and its complement, followed by a little-endian
 * length at bytes 5–6, the payload from byte 7 and a CRC in the last byte. frameCounter is shared
 * state: each start frame carries it and then advances it, while stop and text frames reset it. A
 * run of start frames is therefore numbered 0, 1, 2 and so on until a stop or text frame is built.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.StringUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class PulsebitBleCmd {
    public static int textCmdId = 3;
    public static int startCmdId = 4;
    public static int stopCmdId = 5;
    public static int queryCmdId = 0x14;
    public static int jsonCmdId = 0x16;
    public static int frameCounter = 0;

    public static byte[] buildQueryCmd() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) queryCmdId;
        frame[2] = (byte) ~queryCmdId;
        frame[7] = BleCRC.calCrc8(frame);
        return frame;
    }

    public static byte[] buildStartCmd() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) startCmdId;
        frame[2] = (byte) ~startCmdId;
        // Bytes 3 and 4 hold frameCounter little-endian, taken before the increment below.
        frame[3] = (byte) (frameCounter);
        frame[4] = (byte) (frameCounter >> 8);
        frame[7] = BleCRC.calCrc8(frame);
        frameCounter++;
        return frame;
    }

    public static byte[] buildStopCmd() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) stopCmdId;
        frame[2] = (byte) ~stopCmdId;
        frame[7] = BleCRC.calCrc8(frame);
        frameCounter = 0;
        return frame;
    }

    public static byte[] buildTextCmd(String text) {
        char[] chars = text.toCharArray();
        // The extra byte leaves a zero after the text. For "Hi" the frame is 11 bytes: the length
        // field is 3, bytes 7–8 hold the text, byte 9 is zero and byte 10 is the CRC.
        byte[] frame = new byte[chars.length+8+1];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) textCmdId;
        frame[2] = (byte) ~textCmdId;
        frame[5] = (byte) (chars.length+1);
        frame[6] = (byte) ((chars.length+1) >> 8);
        for (int i = 0; i < chars.length; i++) {
            // Each char is narrowed to its low 8 bits.
            frame[i+7] = (byte) chars[i];
        }
        frame[frame.length-1] = BleCRC.calCrc8(frame);
        frameCounter = 0;
        return frame;
    }

    public static byte[] buildJsonCmd(JSONObject jsonObject) {
        char[] chars = jsonObject.toString().toCharArray();
        byte[] frame = new byte[chars.length+8];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) jsonCmdId;
        frame[2] = (byte) ~jsonCmdId;
        frame[5] = (byte) chars.length;
        frame[6] = (byte) (chars.length >> 8);
        for (int i = 0; i < chars.length; i++) {
            frame[i+7] = (byte) chars[i];
        }
        frame[frame.length-1] = BleCRC.calCrc8(frame);
        return frame;
    }

    public static byte[] buildTimeSyncCmd() {
        JSONObject jsonObject = new JSONObject();
        // If put throws, the stack trace is printed and the frame is still built from the object
        // without a SetTIME entry.
        try {
            String time = StringUtilsKt.nowDateTimeText();
            jsonObject.put("SetTIME", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildJsonCmd(jsonObject);
    }
}
