/*
 * Plain holder for an x,y point, here used as the view-space result of ImageAction.toImagePoint.
 */
package com.galmenix.android.sdk.module.rts.entity;

public class HPath {
    public float x;
    public float y;

    public HPath(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
