/*
 * Assembles an outgoing command packet: header, command, its bitwise complement, a reserved byte,
 * a flag, a little-endian payload length, the payload and a trailing CRC-8. The setters chain, and
 * build must run after them to fill packet, which stays null until then.
 */
package com.evvelor.v2.ble.protocol;

import com.evvelor.v2.utils.CRCUtils;

public class RequestPkg {
    public final byte HEADER = (byte) 0xA5;

    public final byte RESERVED = (byte) 0x00;

    public byte checksum;

    public byte command;

    public byte complement;

    public byte flag;

    public int payloadLength;

    public byte[] payload = new byte[0];

    public byte[] packet;

    public RequestPkg() {
        payloadLength = payload.length;
    }

    public RequestPkg build() {
        // Seven fixed bytes come before the payload and one checksum byte after it, so an empty
        // payload gives 8 bytes and a 5-byte payload gives 13.
        packet = new byte[1 + 1 + 1 + 1 + 1 + 2 + payload.length + 1];

        //头部
        packet[0] = HEADER;
        //命令
        packet[1] = command;
        //补码
        packet[2] = complement;
        //保留字节
        packet[3] = RESERVED;
        //标识位
        packet[4] = flag;
        //长度，低位在前
        packet[5] = (byte) (payloadLength & 0xff);
        packet[6] = (byte) ((payloadLength >> 8) & 0xff);

        for (int i = 0; i < payload.length; i++) {
            packet[7 + i] = payload[i];
        }

        // The CRC covers the whole array while its last byte is still zero, and the result is then
        // written into that slot.
        checksum = CRCUtils.crc8(packet);
        packet[packet.length -1] = checksum;

        return this;
    }

    public byte[] getPacket() {
        return packet;
    }

    public RequestPkg setCommand(byte command) {
        this.command = command;
        // Command 0x01 yields complement 0xFE.
        complement = (byte) ~command;
        return this;
    }

    public RequestPkg setPayload(byte[] payload) {
        if (payload == null) {
            // A null payload keeps the previous payload and length.
            return this;
        }
        this.payload = payload;
        payloadLength = payload.length;
        return this;
    }

    public RequestPkg setFlag(byte flag) {
        this.flag = flag;
        return this;
    }
}
