/*
 * Builds commands that switch one of two outputs on or off. Each frame is stamped with a shared
 * static sequence number that advances after every frame built.
 */
package com.welsanex.blepro.ble.cmd;

public class Pf10Aw1BleCmd {

    /**
     * Type 0 maps to command 0x02 and any other type to 0x03; the one-byte payload is 1 for on and
     * 0 for off.
     */
    public static byte[] buildSwitchCmd(int type, boolean on) {
        if (on) {
            //打开
            if (type == 0) {
                return buildFrame(0x02, new byte[]{0x01});
            } else {
                return buildFrame(0x03, new byte[]{0x01});
            }
        } else {
            //关闭
            if (type == 0) {
                return buildFrame(0x02, new byte[]{0x00});
            } else {
                return buildFrame(0x03, new byte[]{0x00});
            }
        }
    }

    public static void incrementSequence() {
        sequence++;
        // The counter runs from 0 to 254: after 254 the increment reaches 255, which is reset to
        // 0.
        if (sequence >= 0xFF) {
            sequence = 0x00;
        }
    }

    public static int sequence = 0;   // 帧序号, 到 255 归零

    /**
     * The layout is 0xA5, command, its bitwise complement, 0x00, sequence, length, payload from
     * index 7, then CRC. The frame carries the sequence value from before incrementSequence runs.
     */
    public static byte[] buildFrame(int cmd, byte[] data) {
        byte[] frame = new byte[data.length + 8];   //len=8+data.len
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) cmd;
        frame[2] = (byte) ~cmd;
        frame[3] = (byte) 0x00;
        frame[4] = (byte) sequence;
        frame[5] = (byte) data.length;              // 后续datalen
        frame[6] = (byte) (data.length << 8);
        System.arraycopy(data, 0, frame, 7, data.length);
        frame[frame.length - 1] = BleCRC.calCrc8(frame);
        incrementSequence();                            // 组包后 递增sequence
        return frame;
    }
}
