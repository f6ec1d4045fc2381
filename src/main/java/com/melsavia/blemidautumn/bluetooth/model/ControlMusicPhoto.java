/*
 * Carries one key code for music or photo control, and the constants define the recognised codes.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class ControlMusicPhoto {

    public final static int NONE = 0;
    public final static int KEY_PREVIOUS = 1;
    public final static int KEY_NEXT = 2;
    public final static int KEY_PLAY_PAUSE = 3;
    public final static int KEY_PHOTO_PLAY = 10;
    public final static int KEY_PHOTO_OPEN = 11;
    public final static int KEY_PHOTO_CLOSE = 12;


    /**
     * Leaves keyType at 0, which matches NONE.
     */
    public ControlMusicPhoto() {
    }

    /**
     * Stores the code without checking it, so values outside the listed constants pass through
     * unchanged.
     */
    public ControlMusicPhoto(int keyType) {
        this.keyType = keyType;
    }

    private int keyType;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
