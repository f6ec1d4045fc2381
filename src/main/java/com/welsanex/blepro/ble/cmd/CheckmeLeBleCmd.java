/*
 * Builds the same 0xAA-headed frames as CheckmeBleCmd for a smaller set: version, counter, reset,
 * text and JSON. It keeps its own sequenceCounter and command fields, so its counter advances
 * independently of CheckmeBleCmd's. buildCounterFrame sends the counter and then increments it;
 * buildResetFrame and buildTextFrame set it to 0.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.StringUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckmeLeBleCmd {
    public static int sequenceCounter = 0; //序列号计数器

    public static int cmdText = 3;     // 下发文本
    public static int cmdCounter = 4;  // 下发计数器
    public static int cmdReset = 5;    // 下发重置

    public static int cmdVersion = 20;
    public static int cmdJson = 22;

    public static byte[] buildVersionFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdVersion;
        frame[2] = (byte) (~cmdVersion);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    public static byte[] buildCounterFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdCounter;
        frame[2] = (byte) (~cmdCounter);
        // Only the low 16 bits of the counter are sent. After 65535 the frame shows 0 again while
        // the int keeps growing.
        frame[3] = (byte) sequenceCounter;
        frame[4] = (byte) (sequenceCounter >> 8);
        frame[7] = BleCRC.computeCrc(frame);
        sequenceCounter++;
        return frame;
    }

    public static byte[] buildResetFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdReset;
        frame[2] = (byte) (~cmdReset);
        frame[7] = BleCRC.computeCrc(frame);
        sequenceCounter = 0;
        return frame;
    }

    public static byte[] buildTextFrame(String text) {
        final char[] payload = text.toCharArray();
        // The length includes one unfilled byte, so the text is followed by a zero before the CRC.
        // The char-to-byte cast keeps only the low eight bits of each char.
        int payloadLen = payload.length + 1;
        byte[] frame = new byte[payloadLen + 8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdText;
        frame[2] = (byte) (~cmdText);
        frame[5] = (byte) (payloadLen);
        frame[6] = (byte) (payloadLen >> 8);
        for (int i = 0; i < payloadLen - 1; i++) {
            frame[7 + i] = (byte) payload[i];
        }
        frame[frame.length - 1] = BleCRC.computeCrc(frame);
        sequenceCounter = 0;
        return frame;
    }

    //json
    public static byte[] buildJsonFrame(JSONObject object) {
        final char[] payload = object.toString().toCharArray();
        // No terminator is added here. Length bytes 5–6 are little-endian and the payload starts
        // at byte 7, so the frame is payloadLen + 8 bytes.
        int payloadLen = payload.length;
        byte[] frame = new byte[payloadLen + 8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdJson;
        frame[2] = (byte) (~cmdJson);
        frame[5] = (byte) (payloadLen);
        frame[6] = (byte) (payloadLen >> 8);
        for (int i = 0; i < payloadLen; i++) {
            frame[7 + i] = (byte) payload[i];
        }
        frame[frame.length - 1] = BleCRC.computeCrc(frame);
        return frame;
    }

    //下发时间
    public static byte[] buildSetTimeFrame() {
        JSONObject js = new JSONObject();
        try {
            js.put("SetTIME", StringUtilsKt.nowDateTimeText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return buildJsonFrame(js);
    }

}
