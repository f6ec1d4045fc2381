/*
 * Gesture and screen settings read back from the band, one byte per field from byte 4 onward. The
 * numbering of the gesture fields does not follow byte position, so the getter name alone does not
 * say where a value sits in the frame. Frames of type 1 and 2 share the layout; other types leave
 * every field unchanged.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the gesture and screen settings of the band (reply 0x19), laid out as setWristBandGestureAndLight writes them
 */
public class IWDevSetting {

    /**
     * Raw per-gesture bytes, passed through without interpretation.
     */
    private int gesture0;
    private int gesture1;
    private int gesture2;
    private int gesture3;
    private int gesture4;
    private int tap;
    private int lightScreen;
    private int shockTime;
    private int gesture5;
    private int gesture6;
    private int gesture7;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        // gesture0 to gesture4 are bytes 4-8; tap, lightScreen and shockTime are bytes 9-11;
        // gesture5 to gesture7 come after them, at bytes 12-14.
        gesture0 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        gesture1 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        gesture2 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        gesture3 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        gesture4 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
        tap = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10));
        lightScreen = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11));
        shockTime = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12));
        // Gestures 5 to 7 come after shockTime, so adding a field between them shifts these
        // offsets.
        gesture5 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 13));
        gesture6 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 13, 14));
        gesture7 = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 14, 15));
    }

    public int getGesture0() {
        return gesture0;
    }

    public int getGesture1() {
        return gesture1;
    }

    public int getGesture2() {
        return gesture2;
    }

    public int getGesture3() {
        return gesture3;
    }

    public int getGesture4() {
        return gesture4;
    }

    public int getTap() {
        return tap;
    }

    public int getLightScreen() {
        return lightScreen;
    }

    public int getShockTime() {
        return shockTime;
    }

    public int getGesture5() {
        return gesture5;
    }

    public int getGesture6() {
        return gesture6;
    }

    public int getGesture7() {
        return gesture7;
    }

}
