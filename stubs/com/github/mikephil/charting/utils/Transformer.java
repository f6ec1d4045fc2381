// Stand-in for MPAndroidChart 2.x utils.Transformer: maps (x index, value) to pixels in the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin, mDeltaX = 1f, mYMin, mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mDeltaX = deltaX == 0 ? 1f : deltaX;
        mDeltaY = deltaY == 0 ? 1f : deltaY;
        mYMin = yChartMin;
    }

    public float xToPixel(float x) {
        float raw = (x - mXMin) / mDeltaX * mViewPortHandler.contentWidth();
        return mViewPortHandler.contentLeft() + raw * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
    }

    /**
     * Ignores the touch matrix, so vertical zoom and pan never move y, while the library's
     * Transformer passes both axes through that matrix.
     */
    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mDeltaY * mViewPortHandler.contentHeight();
    }

    public float pixelToX(float px) {
        float raw = (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / mViewPortHandler.getScaleX();
        return mXMin + raw / mViewPortHandler.contentWidth() * mDeltaX;
    }

    /** Transforms an array of (x, y) value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }
}
