/*
 * Encodes a request to read a named file from an offset as a 20-byte frame: the name in a 16-byte
 * field padded with zeros, then the offset as four little-endian bytes. fileName must be set
 * before toBytes.
 */
package com.evvelor.v2.ble.item;

public class FileReadStart {


    public String fileName;
    public int offset;

    public byte[] toBytes() {
        char[] fileNameBytes = fileName.toCharArray();

        byte[] data = new byte[20];

        // Names longer than 16 characters are cut to 16, and each char keeps only its low 8 bits.
        for (int i = 0; i < 16; i++) {
            if (i < fileNameBytes.length) {
                data[i] = (byte) fileNameBytes[i];
            } else {
                data[i] = 0;
            }
        }

        data[16] = (byte) (offset&0xff);
        data[17] = (byte) ((offset>>8)&0xff);
        data[18] = (byte) ((offset>>16)&0xff);
        data[19] = (byte) ((offset>>24)&0xff);

        return data;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;

    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
