/*
 * Decodes one reply holding the goal of one sport type.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the goal of one sport type (reply 0x1c to getSportGoles): the type, then the goal (4 bytes)
 */
public class SportGoal {

    private int sportType;
    private int goal;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        sportType = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        // The goal spans bytes 5 to 8, so the frame needs at least 9 bytes for the whole goal to
        // come from real data.
        goal = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 9));
    }

    public int getSportType() {
        return sportType;
    }

    public int getGoal() {
        return goal;
    }

}
