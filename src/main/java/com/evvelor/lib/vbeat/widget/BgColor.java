/*
 * Immutable value holding a start value, an end value and a color int. Nothing here checks that
 * start is below end, so the values are kept exactly as given.
 */
package com.evvelor.lib.vbeat.widget;

/** A background band of HrChart: the value range it covers and its color. */
public class BgColor {
    private final float startValue;
    private final float endValue;
    private final int color;

    public BgColor(float startValue, float endValue, int color) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.color = color;
    }

    public float getStartValue() {
        return startValue;
    }

    public float getEndValue() {
        return endValue;
    }

    public int getColor() {
        return color;
    }
}
