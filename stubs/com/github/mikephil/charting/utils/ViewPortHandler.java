// Stand-in for MPAndroidChart 2.x utils.ViewPortHandler: the content rectangle inside the chart view and its zoom.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth, mChartHeight;
    protected final Matrix mMatrixTouch = new Matrix();
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft(), offsetTop = offsetTop(), offsetRight = offsetRight(), offsetBottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentTop() { return mContentRect.top; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public Matrix getMatrixTouch() { return mMatrixTouch; }

    /** Takes over a new touch matrix (zoom/pan), limited to the maximum x scale, and redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        // Only the x scale is clamped, to between 1 and the maximum; the library's refresh also
        // limits the y scale and the translation so content cannot be panned past its edges.
        v[Matrix.MSCALE_X] = Math.max(1f, Math.min(mMaxScaleX, v[Matrix.MSCALE_X]));
        mMatrixTouch.setValues(v);
        if (invalidate && chart != null) chart.invalidate();
        return mMatrixTouch;
    }

    public float getScaleX() { float[] v = new float[9]; mMatrixTouch.getValues(v); return v[Matrix.MSCALE_X]; }
    public float getTransX() { float[] v = new float[9]; mMatrixTouch.getValues(v); return v[Matrix.MTRANS_X]; }
    public void setMaximumScaleX(float xScale) { mMaxScaleX = xScale; }
    /**
     * Looks at x alone; the library also needs the y scale at its minimum.
     */
    public boolean isFullyZoomedOut() { return getScaleX() <= 1f; }
}
