package com.evvelor.v2.utils;

public class CRCUtils {

    public static final char[] crcTable={};

    public static byte crc8(byte[] data){
        if(data == null || data.length == 0){
            return 0;
        }

        byte crc = 0x00;
        for(int i=0; i<data.length-1;++i){
            byte tempValue = (byte) (crc^data[i]);
            crc = (byte) crcTable[tempValue & 0xFF];

        }
        return crc;
    }
}
