/*
 * Bluetooth-related settings read back from the band. Each is one byte, from byte 4 onward, in the
 * order the fields are declared. Frames of type 1 and 2 share this layout; other types leave every
 * field unchanged.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the bluetooth settings of the band (reply 0x13), laid out as setWristBandBle writes them
 */
public class IWBleParams {

    /**
     * Stored as raw bytes; no value is checked or given a meaning here.
     */
    private int ble_status;
    private int screen;
    private int blemode;
    private int micolor;
    private int aw;
    private int indexOfLanguage;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        // Bytes 4 to 9 map one-to-one onto ble_status, screen, blemode, micolor, aw and
        // indexOfLanguage.
        ble_status = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        screen = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        blemode = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        micolor = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        aw = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
        // Stored as an index, not a language code.
        indexOfLanguage = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10));
    }

    public int getBle_status() {
        return ble_status;
    }

    public int getScreen() {
        return screen;
    }

    public int getBlemode() {
        return blemode;
    }

    public int getMicolor() {
        return micolor;
    }

    public int getAw() {
        return aw;
    }

    public int getIndexOfLanguage() {
        return indexOfLanguage;
    }

}
