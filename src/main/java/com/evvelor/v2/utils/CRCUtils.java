/*
 * Computes a CRC-8 over a byte array using a 256-entry table that the static block fills once when
 * the class loads.
 */
package com.evvelor.v2.utils;

public class CRCUtils {

    public static final char[] crcTable = new char[256];
    static { for (int i = 0; i < 256; i++) { int c = i; for (int b = 0; b < 8; b++) c = (c & 0x80) != 0 ? (c << 1) ^ 0x07 : c << 1; crcTable[i] = (char) (c & 0xFF); } } // CRC-8, polynomial 0x07

    public static byte crc8(byte[] data){
        if(data == null || data.length == 0){
            return 0;
        }

        byte crc = 0x00;
        // The loop stops before the last byte, so that byte is left out of the sum, and a one-byte
        // array yields 0 just like an empty or null one.
        for(int i=0; i<data.length-1;++i){
            byte tempValue = (byte) (crc^data[i]);
            crc = (byte) crcTable[tempValue & 0xFF];

        }
        return crc;
    }
}
