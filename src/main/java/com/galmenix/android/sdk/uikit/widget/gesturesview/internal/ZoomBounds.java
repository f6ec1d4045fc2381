/*
 * Works out the fit scale of an image in its area and returns it, with the four sizes, in a new
 * ZoomInfo on each call.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview.internal;

/**
 * The fit of an image in its area: the scale at which the whole image shows, centred.
 */
public final class ZoomBounds {

    public static class ZoomInfo {
        public float areaWidth;
        public float areaHeight;
        public float imageWidth;
        public float imageHeight;
        /** The scale at which the image fits the area. */
        public float scale;
    }

    private ZoomBounds() {
    }

    /**
     * The fit scale is 1 while either size is still unknown.
     */
    public static ZoomInfo calculate(float areaWidth, float areaHeight, float imageWidth, float imageHeight) {
        ZoomInfo info = new ZoomInfo();
        info.areaWidth = areaWidth;
        info.areaHeight = areaHeight;
        info.imageWidth = imageWidth;
        info.imageHeight = imageHeight;
        // The smaller ratio makes the tighter side fit: an area 1080 by 1920 and an image 2160 by
        // 1080 give min(0.5, 1.78), so 0.5.
        info.scale = areaWidth > 0 && areaHeight > 0 && imageWidth > 0 && imageHeight > 0
                ? Math.min(areaWidth / imageWidth, areaHeight / imageHeight) : 1f;
        return info;
    }
}
