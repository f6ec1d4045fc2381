/*
 * Splits a received packet into header, command, complement, status, flag, length, payload and
 * checksum, using RequestPkg's layout with a status byte where the reserved byte sits. raw needs
 * at least seven bytes.
 */
package com.evvelor.v2.ble.protocol;

import java.util.Arrays;

public class RespPkg {

    public byte[] raw;

    public byte header;

    public byte command;

    public byte complement;

    public byte status;

    public byte flag;

    public int payloadLength;

    public byte[] payload;

    public byte checksum;

    public RespPkg(byte[] raw) {
        this.raw = raw;

        header = raw[0];
        command = raw[1];
        complement = raw[2];
        status = raw[3];
        flag = raw[4];
        payloadLength = (raw[5] & 0xff) + ((raw[6] & 0xff) << 8);
        // Clamps the declared length to the bytes after the header, less one checksum byte, so a
        // 10-byte packet claiming 50 yields a 2-byte payload.
        int available = Math.max(raw.length - 8, 0);
        if (payloadLength > available) {
            payloadLength = available;
        }
        payload = Arrays.copyOfRange(raw, 7, 7 + payloadLength);
        // checksum is 0 when raw has no byte after the payload.
        checksum = 7 + payloadLength < raw.length ? raw[7 + payloadLength] : 0;
    }

    public byte[] getRaw() {
        return raw;
    }

    public byte getCommand() {
        return command;
    }

    public byte getChecksum() {
        return checksum;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte getFlag() {
        return flag;
    }

    public byte getStatus() {
        return status;
    }

    public byte getComplement() {
        return complement;
    }
}
