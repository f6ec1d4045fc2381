/*
 * A plain mutable holder for the image's position and scale, shared and changed in place by the
 * controller and read by the redrawing listener.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview;

/**
 * Where the image stands in its view: its top-left corner and its scale (image pixels to view
 * pixels).
 */
public class State {
    public float x;
    public float y;
    public float zoom = 1f;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZoom() {
        return zoom;
    }
}
