/*
 * Builds request frames for one device family. Each builder picks a type byte and a command code,
 * then hands any payload to buildFrame, which adds the header, length, CRC8 and layout. No state
 * is kept between calls, so the builders can be called in any order.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.TimeData;
import com.welsanex.blepro.utils.ByteArrayKt;
import com.welsanex.blepro.utils.CrcUtil;

import java.util.Date;

public class Pc68bBleCmd {

    /**
     * Only type 1 selects command 0x85; type 0 and any other value select 0x84.
     */
    public static byte[] buildStatusCmd(int type, boolean isShort) {
        int cmd;
        if (type == 0) {
            cmd = 0x84;
        } else if (type == 1) {
            cmd = 0x85;
        } else {
            cmd = 0x84;
        }

        return buildFrame(0x0f, cmd, new byte[]{});
    }

    /**
     * The layout is 0xAA 0x55, type, length, command, payload, CRC. The length byte counts the
     * command, payload and CRC, so an empty payload gives a 6-byte frame with length 2.
     */
    public static byte[] buildFrame(int type, int cmd,  byte[] data) {
        byte[] frame = new byte[data.length + 6];   //len=6+data.len
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) 0x55;
        frame[2] = (byte) type;
        frame[3] = (byte) (data.length + 2);         // 后续datalen
        frame[4] = (byte) cmd;
        System.arraycopy(data, 0, frame, 5, data.length);
        frame[frame.length - 1] = CrcUtil.calCrc8(frame);
        return frame;
    }

    public static byte[] buildTimeCmd() {
        return buildFrame(0x0f, 0x87, new TimeData(new Date()).getDataBytes());
    }

    public static byte[] buildSettingCmd(int setting) {
        return buildFrame(0x0f, 0x8a, ByteArrayKt.intToBigEndianShort(setting));
    }

    public static byte[] buildInfoCmd() {
        return buildFrame(0xf0, 0x81, new byte[]{});
    }

    public static byte[] buildSyncCmd() {
        return buildFrame(0xf0, 0x82, new byte[]{});
    }
}
