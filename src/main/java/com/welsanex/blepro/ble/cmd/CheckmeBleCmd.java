/*
 * Builds frames that start with 0xAA, the command code and its bitwise complement. A little-endian
 * payload length goes in bytes 5–6, the payload starts at byte 7, and the frame ends with a
 * BleCRC.computeCrc byte. The command codes and sequenceCounter are public static mutable ints
 * shared by all callers, so changing a code changes every frame built afterwards. The counter
 * frame sends sequenceCounter and then advances it; the reset and text frames set it back to 0.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.StringUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckmeBleCmd {
    public static int sequenceCounter = 0; //序列号计数器

    public static int cmdText = 3;     // 下发文本
    public static int cmdCounter = 4;  // 下发计数器
    public static int cmdReset = 5;    // 下发重置
    public static int cmdQueryInfo = 7; //查询设备信息
    public static int cmdQueryStatus = 8; //查询设备状态
    public static int cmdQueryData = 9;  // 查询数据

    public static int cmdVersion = 20;
    public static int cmdBattery = 21;
    public static int cmdJson = 22;

    public static byte[] buildVersionFrame() {
        // A fixed eight-byte frame with no payload. Bytes 3–6 stay zero, and the CRC is taken
        // while byte 7 is still zero.
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdVersion;
        frame[2] = (byte) (~cmdVersion);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    public static byte[] buildBatteryFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdBattery;
        frame[2] = (byte) (~cmdBattery);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    public static byte[] buildCounterFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdCounter;
        frame[2] = (byte) (~cmdCounter);
        // The counter's low and high bytes go into bytes 3–4 before the increment, so the first
        // counter frame after a reset carries 0.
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
        // One byte beyond the characters is counted but never filled, which leaves a zero after
        // the text. "AB" gives length 3 and an eleven-byte frame with 0x41 0x42 0x00 at bytes 7–9.
        int payloadLen = payload.length + 1;
        byte[] frame = new byte[payloadLen + 8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdText;
        frame[2] = (byte) (~cmdText);
        frame[5] = (byte) (payloadLen);
        frame[6] = (byte) (payloadLen >> 8);
        for (int i = 0; i < payloadLen - 1; i++) {
            // The byte cast keeps only the low eight bits of each char, so characters above 0xFF
            // lose their high bits.
            frame[7 + i] = (byte) payload[i];
        }
        frame[frame.length - 1] = BleCRC.computeCrc(frame);
        sequenceCounter = 0;
        return frame;
    }

    //查询设备信息
    public static byte[] buildQueryInfoFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdQueryInfo;
        frame[2] = (byte) (~cmdQueryInfo);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    //查询数据
    public static byte[] buildQueryDataFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdQueryData;
        frame[2] = (byte) (~cmdQueryData);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    //查询设备状态
    public static byte[] buildQueryStatusFrame() {
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) cmdQueryStatus;
        frame[2] = (byte) (~cmdQueryStatus);
        frame[7] = BleCRC.computeCrc(frame);
        return frame;
    }

    //json
    public static byte[] buildJsonFrame(JSONObject object) {
        final char[] payload = object.toString().toCharArray();
        // Unlike the text frame, no trailing zero is added and the counter is left alone. A
        // 300-character JSON text gives length bytes 0x2C 0x01.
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
