/*
 * Draws fine grid lines every gridSize pixels and bolder lines every five cells, then a square
 * pulse labelled 1mV whose baseline sits halfway down the view. gridSize is a fifth of the
 * measured height, so it stays 0 until onMeasure stores the view size and recomputes it, and the
 * grid and pulse scale with the height. The paints are built once in the constructor and reused on
 * each draw.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HeaderRefreshTimeView extends View {

    public Paint textPaint, pulsePaint, minorGridPaint, majorGridPaint;

    /**
     * The minor color has the same RGB as the major color with a lower alpha, so the fine lines
     * show fainter.
     */
    public int gridSize, minorGridColor = Color.parseColor("#40FF7F50"), majorGridColor = Color.parseColor("#FFFF7F50");
    public int viewWidth, viewHeight;

    public HeaderRefreshTimeView(Context context) {
        this(context, null);
    }

    public HeaderRefreshTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRefreshTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGridSize();
        initPaints();
    }

    public final void drawGrid(Canvas canvas) {
        // Minor lines are drawn first so the major lines, at every fifth position, paint over
        // them.
        for (int x = 0; x < viewWidth; x += gridSize) canvas.drawLine(x, 0, x, viewHeight, minorGridPaint);
        for (int y = 0; y < viewHeight; y += gridSize) canvas.drawLine(0, y, viewWidth, y, minorGridPaint);

        for (int x = 0; x < viewWidth; x += gridSize * 5) canvas.drawLine(x, 0, x, viewHeight, majorGridPaint);
        for (int y = 0; y < viewHeight; y += gridSize * 5) canvas.drawLine(0, y, viewWidth, y, majorGridPaint);
    }

    public final void drawCalibrationPulse(Canvas canvas) {
        // Negative because canvas y grows downward, so the pulse rises ten grid cells above its
        // baseline.
        float height = -gridSize * 10;
        Path calibrationPath = new Path();
        calibrationPath.moveTo(15, 0);
        calibrationPath.lineTo(30, 0);
        calibrationPath.lineTo(30, height);
        calibrationPath.lineTo(50, height);
        calibrationPath.lineTo(50, 0);
        calibrationPath.lineTo(65, 0);
        canvas.drawPath(calibrationPath, pulsePaint);
        // The text baseline sits textSize plus 5 pixels below the pulse baseline, which puts the
        // label under the pulse.
        canvas.drawText("1mV", 15, 5 + textPaint.getTextSize(), textPaint);
    }

    public final void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.8f);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);

        pulsePaint = new Paint();
        pulsePaint.setAntiAlias(true);
        pulsePaint.setStyle(Paint.Style.STROKE);
        pulsePaint.setStrokeWidth(2f);
        pulsePaint.setColor(Color.BLACK);

        minorGridPaint = new Paint();
        minorGridPaint.setAntiAlias(true);
        minorGridPaint.setStyle(Paint.Style.FILL);
        minorGridPaint.setStrokeWidth(1f);
        minorGridPaint.setColor(minorGridColor);

        majorGridPaint = new Paint();
        majorGridPaint.setAntiAlias(true);
        majorGridPaint.setStyle(Paint.Style.FILL);
        majorGridPaint.setStrokeWidth(1f);
        majorGridPaint.setColor(majorGridColor);
    }

    public final void updateGridSize() {
        gridSize = viewHeight / 5;
    }


    @Override
    public void onDraw(Canvas canvas) {
        drawGrid(canvas);
        // Moves the origin down 2.5 cells, half the height, which becomes the pulse baseline. It
        // runs after drawGrid so the grid is not shifted.
        canvas.translate(0, gridSize * 5 / 2);
        drawCalibrationPulse(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Recomputed here because the constructor ran before any size was known. A measured height
        // of 200 gives gridSize 40 and major lines every 200 pixels.
        updateGridSize();
    }
}
