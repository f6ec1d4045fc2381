/*
 * Custom View that draws a whole ZX ECG record at a fixed size given in the constructor. onDraw
 * splits the height evenly into one row per 1280 samples, draws the row lines, scales every row by
 * the same factor taken from the record's largest absolute sample, then draws each row as one
 * path. When touchable, a touch asks parentView not to intercept the gesture; setTouchable turns
 * that off. The public fields can be changed directly and take effect on the next draw.
 */
package com.evvelor.lib.duoek.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;

/**
 * Filtered ZX ECG record drawn as rows of 10 seconds (128 samples per second, 1280 samples per
 * row) over a light grid. Each row is scaled to the largest absolute sample of the record, so the
 * trace fills 40% of a row height either side of the row's baseline at zoom level 1.
 */
public class ZxFilterEcgView extends View {

    public static final int SAMPLES_PER_SECOND = 128;
    public static final int SAMPLES_PER_ROW = SAMPLES_PER_SECOND * 10;

    public long startTime;
    public short[] data;
    public int pointCount;
    public float viewWidth;
    public float viewHeight;
    public int zoomLevel;
    /**
     * Stored only; onDraw draws the same way whatever its value.
     */
    public boolean filtered;

    public boolean touchable = true;
    public ViewGroup parentView;

    public Paint wavePaint, gridPaint;

    public ZxFilterEcgView(Context context, long startTime, short[] data, int pointCount, int viewWidth,
                           int viewHeight, int zoomLevel, boolean filtered) {
        super(context);
        this.startTime = startTime;
        // Null data is replaced by an empty array, so drawing shows only the grid.
        this.data = data == null ? new short[0] : data;
        // Clamped so the drawing loops never read past the end of the array.
        this.pointCount = Math.min(pointCount, this.data.length);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Zoom levels below 1 are raised to 1, so the trace never vanishes or flips.
        this.zoomLevel = Math.max(1, zoomLevel);
        this.filtered = filtered;

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(1.5f);
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#40FF7F50"));
        gridPaint.setStrokeWidth(1f);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setParent(ViewGroup parent) {
        this.parentView = parent;
    }

    public int getRowCount() {
        // For example, 3000 samples give ceil(2.34) = 3 rows, and 0 samples still give 1 row.
        return Math.max(1, (int) Math.ceil(pointCount / (double) SAMPLES_PER_ROW));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view is always exactly the size passed to the
        // constructor.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }
        if (parentView != null) {
            // Asks the parent not to intercept this gesture, so a scrolling parent does not take
            // the touch away.
            parentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rows = getRowCount();
        float rowHeight = viewHeight / rows;
        // rows + 1 lines, so both the top and the bottom edge of every row are drawn.
        for (int r = 0; r <= rows; r++) {
            canvas.drawLine(0, r * rowHeight, viewWidth, r * rowHeight, gridPaint);
        }
        if (pointCount == 0) {
            return;
        }
        // Starting at 1 keeps the division below defined when every sample is 0.
        int maxAbs = 1;
        for (int i = 0; i < pointCount; i++) {
            maxAbs = Math.max(maxAbs, Math.abs((int) data[i]));
        }
        // Example: a row height of 200 px, zoom 1 and a peak of 500 give 0.16 px per unit, so the
        // peak sample reaches 80 px from the baseline.
        float scale = rowHeight * 0.4f * zoomLevel / maxAbs;
        // A row always covers 1280 sample widths, so a short last row ends partway across the
        // view.
        float stepX = viewWidth / SAMPLES_PER_ROW;
        Path path = new Path();
        for (int r = 0; r < rows; r++) {
            int start = r * SAMPLES_PER_ROW;
            int end = Math.min(pointCount, start + SAMPLES_PER_ROW);
            // Each row's zero line is its vertical middle.
            float baseline = rowHeight * (r + 0.5f);
            path.reset();
            for (int i = start; i < end; i++) {
                float x = (i - start) * stepX;
                float y = baseline - data[i] * scale;
                // Each row starts a new subpath, so no line joins the end of one row to the start
                // of the next.
                if (i == start) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, wavePaint);
        }
    }
}
