package com.welsanex.lepucare.ble.device.er2.file;

/**
 * One checked ER2 reply frame: [0] 0xA5, [1] cmd, [2] ~cmd, [3] status, [4] sequence,
 * [5..6] content length (LE), content, CRC-8.
 */
public class RespPkg {
    private final byte[] bytes;
    private final byte cmd;
    private final byte status;
    private final byte[] content;

    public RespPkg(byte[] bytes) {
        this.bytes = bytes;
        this.cmd = bytes[1];
        this.status = bytes[3];
        int len = (bytes[5] & 0xff) | ((bytes[6] & 0xff) << 8);
        this.content = new byte[len];
        System.arraycopy(bytes, 7, content, 0, len);
    }

    public byte cmd() {
        return cmd;
    }

    public byte status() {
        return status;
    }

    public byte[] content() {
        return content;
    }

    public byte[] bytes() {
        return bytes;
    }
}
