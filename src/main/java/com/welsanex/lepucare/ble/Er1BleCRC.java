package com.welsanex.lepucare.ble;

public class Er1BleCRC {
    public static final char[] crcTable = {};

    // Table-driven CRC over every byte except the last one.
    public static byte computeCrc(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return 0;
        }
        byte b = 0;
        for (int i = 0; i < bArr.length - 1; i++) {
            b = (byte) crcTable[(b ^ bArr[i]) & 255];
        }
        return b;
    }
}
