/*
 * Converts one socket frame between object and wire form. The wire form is a 0xCC marker, type,
 * command, a four-byte little-endian payload length, the payload, then a CRC-8 over all preceding
 * bytes.
 */
package com.welsanex.lepucare.socket.obj;

import com.welsanex.lepucare.socket.utils.SocketCRC;

public class SocketMsg {
    public static byte[] emptyPayload = {};
    // 与命令相关的的配置
    public int type;
    public int command;

    public int getCommand() {
        return command;
    }

    public int length;
    public byte[] payload;



    public byte[] getPayload() {
        return payload;
    }

    /**
     * 用于加好头信息的消息
     */
    public SocketMsg(int type, int command, byte[] payload) {
        this.type = type;
        this.command = command;
        this.length = payload.length;
        this.payload = payload;
    }

    /**
     * 用于解析消息的
     */
    public SocketMsg(byte[] buf) {
        // A frame shorter than eight bytes, or one whose declared length is negative or exceeds
        // the bytes after the header, leaves every field at its default, so payload stays null.
        if (buf.length < 8) return;

        type = buf[1] & 0xff;
        command = buf[2] & 0xff;

        // 注意解析顺序
        int len3 = buf[3] & 0xff;
        int len2 = buf[4] & 0xff;
        int len1 = buf[5] & 0xff;
        int len0 = buf[6] & 0xff;

        // The length is little-endian: bytes 3–6 holding 0x70,0,0,0 give 112.
        int len = (len0 << 24) + (len1 << 16) + (len2 << 8) + len3;
        if (len < 0 || len > buf.length - 7) return;

        length = len;
        payload = new byte[length];
        if (length != 0)
            System.arraycopy(buf, 7, payload, 0, length);
    }

    /**
     * 拼成数据传送格式
     */
    public byte[] toBytes() {
        // Seven header bytes plus one trailing checksum byte, so a 112-byte payload gives a
        // 120-byte frame.
        int totalLength = 7 + 1 + length;
        byte[] buf = new byte[totalLength];
        buf[0] = (byte) 0xcc;
        buf[1] = (byte) type;
        buf[2] = (byte) command;
        buf[3] = (byte) (length & 0xff);
        buf[4] = (byte) (length >> 8 & 0xff);
        buf[5] = (byte) (length >> 16 & 0xff);
        buf[6] = (byte) (length >> 24 & 0xff);
        if (length >= 0)
            System.arraycopy(payload, 0, buf, 7, length);
        // The checksum covers the marker, header and payload, but not its own slot.
        buf[totalLength - 1] = SocketCRC.computeCrc8(buf, buf.length - 1, 0);
        return buf;
    }

}
