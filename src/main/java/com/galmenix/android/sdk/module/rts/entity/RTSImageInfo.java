/*
 * Holds an image path with its current width and height, and keeps the size it was created with.
 * swapSize exchanges the current width and height, and resetSize restores the original size.
 */
package com.galmenix.android.sdk.module.rts.entity;

public class RTSImageInfo {
    public String path;
    public float width;
    public float height;
    public float originalHeight;
    public float originalWidth;
    public RTSImageInfo(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.originalHeight = height;
        this.originalWidth = width;
    }

    /**
     * Two calls in a row return to the previous size. resetSize restores the constructor values no
     * matter how many swaps came before.
     */
    public void swapSize() {
        float temp = width;
        width = height;
        height = temp;
    }

    public void resetSize() {
        height = originalHeight;
        width = originalWidth;
    }
}
