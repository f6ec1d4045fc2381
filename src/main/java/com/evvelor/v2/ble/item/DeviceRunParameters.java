/*
 * Decodes a 20-byte run-status frame into type, flags, mode, run time and status, and splits the
 * flag and status bytes into bit fields. Arrays that are null or not exactly 20 bytes leave every
 * field zero.
 */
package com.evvelor.v2.ble.item;

public class DeviceRunParameters {
    public int type;
    public byte  flags;
    public byte  mode;
    public int runTime;
    public byte status;

    public DeviceRunParameters(byte[] data){
        if(data!=null&&data.length==20){
            type = (data[0] & 0xff) + ((data[1] & 0xff) << 8);
            flags = data[2] ;
            mode = data[3] ;
            // Run time is a four-byte little-endian value, and a top byte of 0x80 or above makes
            // it negative because it lands in the int sign bit.
            runTime = (data[4] & 0xff) + ((data[5] & 0xff) << 8) + ((data[6] & 0xff) << 16) + ((data[7] & 0xff) << 24);
            status = data[8];
        }
    }

    public int getFlagMode() {
        // Returns the top two bits of the flags byte: flags 0xC0 is -64 as a byte, -64 >> 6 is -1,
        // and & 0x03 yields 3.
        return ((getFlags() >> 6) & 0x03);
    }

    public int getStatusLow(){
        return (getStatus() & 0x0F);
    }

    public int getType() {
        return type;
    }

    public int getStatusHigh(){
        return ((getStatus() >> 4) & 0x0F);
    }

    public byte getMode() {
        return mode;
    }

    public int getRunTime() {
        return runTime;
    }

    public byte getStatus() {
        return status;
    }

    public byte getFlags() {
        return flags;
    }

    public boolean isBitFourSet(){
        return (getFlags() & 0x04) > 0;
    }
}
