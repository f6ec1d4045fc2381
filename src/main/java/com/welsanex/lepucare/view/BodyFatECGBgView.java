/*
 * Draws ECG-style graph paper: thin lines every 1/gridScale px and heavier lines every 5 cells,
 * arranged around the vertical centre. The number of lines comes from the view's physical size in
 * millimetres, derived from display density. Each onDraw refreshes width, height and centre from
 * the current layout and then draws the grid.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorRes;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.util.BodyFatDataController;

public class BodyFatECGBgView extends View {

    public Paint majorGridPaint;
    public Paint minorGridPaint;
    public float gridScale;

    public int viewWidth;
    public int viewHeight;
    public int centerY;

    public Paint textPaint;
    @ColorRes
    public int majorGridColor = R.color.colorf2f2f2;
    @ColorRes
    public int minorGridColor = R.color.colord7d7d7;


    public BodyFatECGBgView(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public BodyFatECGBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public BodyFatECGBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    public final void initPaints() {
        // Read once when the paints are built; later changes to BodyFatDataController.lastValue do
        // not reach an existing view. Cell spacing is 1/gridScale px, so a larger value packs the
        // grid tighter.
        gridScale = BodyFatDataController.lastValue; // ecg波形的缩放比例
        majorGridPaint = new Paint();
        majorGridPaint.setStyle(Paint.Style.STROKE);
        majorGridPaint.setStrokeWidth(2);

        minorGridPaint = new Paint();
        minorGridPaint.setColor(getContext().getResources().getColor(minorGridColor));
        minorGridPaint.setStyle(Paint.Style.STROKE);
        minorGridPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(32);
        textPaint.setColor(getContext().getResources().getColor(R.color.Black));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(4);
    }

    public final void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        centerY = viewHeight / 2;
    }


    public final void initAttrs(AttributeSet attrs, int defStyle) {
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateSize();
        drawGrid(canvas);
    }

    public final void drawGrid(Canvas canvas) {
        majorGridPaint.setColor(getContext().getResources().getColor(majorGridColor));
        minorGridPaint.setColor(getContext().getResources().getColor(minorGridColor));
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Height in millimetres: px / xdpi gives inches, times 25.4 gives mm; e.g. 400 px at 320
        // xdpi is 1.25 in, 31.75 mm, truncated to 31.
        int baseLine = (int) ((viewHeight / dm.xdpi) * 25.4);

        // Half the millimetre count is used per side of the centre, e.g. 31 gives 15 minor and 3
        // major steps.
        int linesY = baseLine / 2;
        int linesYs = linesY / 5;

        // Each pass draws the line i cells below centre; i = 0 is the centre line itself.
        for (int i = 0; i < linesY; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(0, 1f / gridScale * 1 * i + centerY);
            minorPath.lineTo(viewWidth, 1f / gridScale * 1 * i + centerY);

            // Above centre only the first linesY - 8 offsets are drawn, e.g. 7 of 15; with linesY
            // of 8 or less nothing extra is drawn above.
            if (i < linesY - 8) {
                minorPath.moveTo(0, -1f / gridScale * 1 * i + centerY);
                minorPath.lineTo(viewWidth, -1f / gridScale * 1 * i + centerY);
            }
            canvas.drawPath(minorPath, minorGridPaint);
        }
        // Major lines every 5 cells: i runs to linesYs inclusive below centre, and the last offset
        // is skipped above.
        for (int i = 0; i < linesYs + 1; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(0, 1f / gridScale * 5 * i + centerY);
            minorPath.lineTo(viewWidth, 1f / gridScale * 5 * i + centerY);

            if (i < linesYs) {
                minorPath.moveTo(0, -1f / gridScale * 5 * i + centerY);
                minorPath.lineTo(viewWidth, -1f / gridScale * 5 * i + centerY);
            }
            canvas.drawPath(minorPath, majorGridPaint);
        }

        // Same px-to-mm conversion for width; linesXs is that figure divided by 5 before
        // truncation.
        int linesX = (int) ((viewWidth / dm.xdpi) * 25.4);
        int linesXs = (int) ((viewWidth / dm.xdpi) * 25.4 / 5);

        // Vertical lines span from the top-most minor horizontal line (offset linesY - 9) to the
        // bottom-most (offset linesY - 1).
        float minY = centerY - (linesY - 9) / gridScale;
        float maxY = centerY + (linesY - 1) / gridScale;

        // Vertical minor lines start at x 0 and step one cell per millimetre counted.
        for (int i = 0; i < linesX; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(1f * i / gridScale, minY);
            minorPath.lineTo(1f * i / gridScale, maxY);
            canvas.drawPath(minorPath, minorGridPaint);
        }
        for (int i = 0; i < linesXs + 1; i++) {
            Path minorPath = new Path();

            minorPath.moveTo(1f * (i * 5) / gridScale, minY);
            minorPath.lineTo(1f * (i * 5) / gridScale, maxY);

            canvas.drawPath(minorPath, majorGridPaint);
        }
    }

}
