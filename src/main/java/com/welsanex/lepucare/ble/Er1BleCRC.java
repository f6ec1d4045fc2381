package com.welsanex.lepucare.ble;

public class Er1BleCRC {
    public static final char[] crcTable = new char[256];
    static { for (int i = 0; i < 256; i++) { int c = i; for (int b = 0; b < 8; b++) c = (c & 0x80) != 0 ? (c << 1) ^ 0x07 : c << 1; crcTable[i] = (char) (c & 0xFF); } } // CRC-8, polynomial 0x07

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
