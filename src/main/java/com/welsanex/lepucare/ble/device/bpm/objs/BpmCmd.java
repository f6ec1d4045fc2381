package com.welsanex.lepucare.ble.device.bpm.objs;

import java.util.Arrays;

/**
 * One BPM cuff frame: 0x02 0x40 0xDD, length (command byte plus payload), command byte,
 * payload, checksum. type is the command byte (0x00 live cuff pressure); data is the payload.
 */
public class BpmCmd {
    private final int type;
    private final byte[] data;

    public BpmCmd(byte[] bytes) {
        if (bytes == null || bytes.length < 6) {
            type = -1;
            data = new byte[0];
            return;
        }
        type = bytes[4] & 0xFF;
        int end = Math.min(bytes.length - 1, 4 + (bytes[3] & 0xFF));
        data = end > 5 ? Arrays.copyOfRange(bytes, 5, end) : new byte[0];
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
