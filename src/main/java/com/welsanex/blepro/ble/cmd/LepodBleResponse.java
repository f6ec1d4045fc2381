package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.ByteUtils;

import java.util.Arrays;

/**
 * Replies in the Lepu protocol (the frames LpBleCmd builds): 0xA5, cmd, ~cmd, packet type
 * (1 = ok, otherwise an error code), packet number, payload length (2 bytes LE), payload, CRC-8.
 */
public class LepodBleResponse {

    public static class BleResponse {
        private final byte[] bytes;
        private final int cmd;
        private final int pkgType;
        private final int pkgNo;
        private final int len;
        private final byte[] content;

        public BleResponse(byte[] bytes) {
            this.bytes = bytes;
            cmd = ByteUtils.toUnsignedInt(bytes[1]);
            pkgType = ByteUtils.toUnsignedInt(bytes[3]);
            pkgNo = ByteUtils.toUnsignedInt(bytes[4]);
            len = ByteUtils.bytesToUnsignedShort(bytes[5], bytes[6]);
            content = Arrays.copyOfRange(bytes, 7, Math.min(bytes.length - 1, 7 + len));
        }

        public byte[] getBytes() { return bytes; }
        public int getCmd() { return cmd; }
        public int getPkgType() { return pkgType; }
        public int getType() { return pkgType; }
        public int getPkgNo() { return pkgNo; }
        public int getLen() { return len; }
        public byte[] getContent() { return content; }
        public byte[] getData() { return content; }
    }
}
