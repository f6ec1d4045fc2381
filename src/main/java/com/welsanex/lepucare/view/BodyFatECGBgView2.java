/*
 * Draws the same ECG-style grid as BodyFatECGBgView, but with fixed line counts instead of ones
 * based on physical size. Horizontal lines sit symmetrically around the vertical centre, and
 * vertical lines fill the full width. Each onDraw refreshes the size from the current layout
 * before drawing.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.util.BodyFatDataController;

public class BodyFatECGBgView2 extends View {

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


    public BodyFatECGBgView2(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public BodyFatECGBgView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public BodyFatECGBgView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    public final void initPaints() {
        // Read once here; the grid keeps this scale for the life of the view.
        gridScale = BodyFatDataController.lastValue;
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


        // Minor lines at 0..19 cells above and below centre; at i = 0 both sides trace the centre
        // line.
        for (int i = 0; i < 20; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(0, 1f / gridScale * 1 * i + centerY);
            minorPath.lineTo(viewWidth, 1f / gridScale * 1 * i + centerY);

            minorPath.moveTo(0, -1f / gridScale * 1 * i + centerY);
            minorPath.lineTo(viewWidth, -1f / gridScale * 1 * i + centerY);

            canvas.drawPath(minorPath, minorGridPaint);
        }
        // Major lines at 0, 5, 10, 15 and 20 cells each side, so the outermost major lies one cell
        // beyond the outermost minor.
        for (int i = 0; i < 5; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(0, 1f / gridScale * 5 * i + centerY);
            minorPath.lineTo(viewWidth, 1f / gridScale * 5 * i + centerY);

            minorPath.moveTo(0, -1f / gridScale * 5 * i + centerY);
            minorPath.lineTo(viewWidth, -1f / gridScale * 5 * i + centerY);

            canvas.drawPath(minorPath, majorGridPaint);
        }



        // Vertical lines span 20 cells each side, matching the outermost major horizontal lines;
        // e.g. gridScale 0.1 gives 10 px cells and a span of 200 px either way.
        float minY = centerY - 5 / gridScale * 4;
        float maxY = centerY + 5 / gridScale * 4;

        // The loop bound is width / cell size + 1 so the last line reaches the right edge; with
        // width 1080 and 10 px cells, lines fall at 0..1080.
        for (int i = 0; i < viewWidth/(1 /gridScale) + 1; i++) {
            Path minorPath = new Path();
            minorPath.moveTo(1f * i / gridScale, minY);
            minorPath.lineTo(1f * i / gridScale, maxY);
            canvas.drawPath(minorPath, minorGridPaint);
        }
        // Major verticals every 5 cells; 1080 / 50 = 21.6, so i runs to 21 and the last line sits
        // at 1050.
        for (int i = 0; i < viewWidth/(5/gridScale) + 1; i++) {
            Path minorPath = new Path();

            minorPath.moveTo(1f * (i * 5) / gridScale, minY);
            minorPath.lineTo(1f * (i * 5) / gridScale, maxY);

            canvas.drawPath(minorPath, majorGridPaint);
        }
    }

}
