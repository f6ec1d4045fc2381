/*
 * User profile read back from the band at fixed offsets from byte 4. Frames of type 1 and 2 share
 * this layout; other types leave the fields unchanged.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the user profile on the band (reply 0x21), laid out as setUserProfile writes it; unit 0 is metric
 */
public class IWUserInfo {

    private int gender;
    private int age;
    /**
     * Raw unit byte; height and weight are stored in whatever unit it names, with no conversion.
     */
    private int unit;
    private int height;
    private int weight;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        gender = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        age = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        unit = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        // Height is a single byte at 7, but weight spans two bytes, 8-9, so the frame needs 10
        // bytes.
        height = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        weight = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 10));
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getUnit() {
        return unit;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

}
