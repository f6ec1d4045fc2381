/*
 * Holds one process-wide static value that views read without a reference to the screen that sets
 * it.
 */
package com.welsanex.lepucare.view.o2;

/**
 * Values shared between an oximetry detail screen and the chart views it lays out: the height, in
 * pixels, at which the vibration marks are drawn.
 */
public class PhoneGlobal {
    /**
     * Zero until a screen assigns it.
     */
    public static float vibeMarkHeight;
}
