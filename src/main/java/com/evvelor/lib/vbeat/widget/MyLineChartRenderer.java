/*
 * Draws the line data offscreen. drawData keeps one ARGB bitmap sized to the target canvas and
 * clears it each pass. It lets the parent renderer draw into that bitmap, then copies the result
 * onto the real canvas. The bitmap and its canvas are reused until the canvas size changes.
 */
package com.evvelor.lib.vbeat.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of HrChart that draws the lines into a bitmap of the chart's size and then copies
 * it onto the view; releaseBitmap frees that bitmap when the chart leaves the window.
 */
public class MyLineChartRenderer extends LineChartRenderer {
    private Bitmap drawBitmap;
    private Canvas bitmapCanvas;

    public MyLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        int width = c.getWidth();
        int height = c.getHeight();
        // A canvas with no area can't back a bitmap, since createBitmap rejects zero sizes.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            releaseBitmap();
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(drawBitmap);
        }
        // Clearing each pass keeps lines from the previous frame out of this one.
        drawBitmap.eraseColor(Color.TRANSPARENT);
        super.drawData(bitmapCanvas);
        c.drawBitmap(drawBitmap, 0, 0, mRenderPaint);
    }

    public void releaseBitmap() {
        if (bitmapCanvas != null) {
            // Detaching the bitmap before recycle keeps the canvas from pointing at a freed
            // bitmap.
            bitmapCanvas.setBitmap(null);
            bitmapCanvas = null;
        }
        if (drawBitmap != null) {
            drawBitmap.recycle();
            drawBitmap = null;
        }
    }
}
