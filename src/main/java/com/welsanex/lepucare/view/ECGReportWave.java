package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * ECG wave for the printable report: the samples are laid out in rows of 7 seconds across the
 * canvas width, each row on its own band of paper-style grid. Raw sample values divided by the
 * wave gain give millivolts; the gain setting (mm/mV) and paper speed (mm/s) set the scale, with
 * one row (7 s at the given speed) spanning the canvas width.
 */
public class ECGReportWave extends View {

    public static final float SECONDS_PER_ROW = 7f;

    public float[] leadData;
    public float mmPerMv;
    public float speed;
    public float canvasWidth;
    public float canvasHeight;
    public float waveRate;
    public float waveGain;

    public Paint wavePaint, minorGridPaint, majorGridPaint;

    public ECGReportWave(Context context, float[] leadData, float mmPerMv, float speed, float canvasWidth,
                         float canvasHeight, float waveRate, float waveGain) {
        super(context);
        this.leadData = leadData == null ? new float[0] : leadData;
        this.mmPerMv = mmPerMv;
        this.speed = speed;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.waveRate = waveRate;
        this.waveGain = waveGain;

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(1.5f);
        minorGridPaint = new Paint();
        minorGridPaint.setColor(Color.parseColor("#40FF7F50"));
        minorGridPaint.setStrokeWidth(0.5f);
        majorGridPaint = new Paint();
        majorGridPaint.setColor(Color.parseColor("#FFFF7F50"));
        majorGridPaint.setStrokeWidth(1f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) canvasWidth, (int) canvasHeight);
    }

    /** Pixels per millimetre: one row of SECONDS_PER_ROW seconds at the paper speed fills the width. */
    public float getPxPerMm() {
        return speed <= 0 ? 0 : canvasWidth / (SECONDS_PER_ROW * speed);
    }

    public int getRowCount() {
        if (waveRate <= 0) return 0;
        return (int) (leadData.length / (SECONDS_PER_ROW * waveRate)) + 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pxPerMm = getPxPerMm();
        if (pxPerMm <= 0) return;
        drawGrid(canvas, pxPerMm);
        drawWave(canvas, pxPerMm);
    }

    public final void drawGrid(Canvas canvas, float pxPerMm) {
        int index = 0;
        for (float x = 0; x <= canvasWidth; x += pxPerMm, index++) {
            canvas.drawLine(x, 0, x, canvasHeight, index % 5 == 0 ? majorGridPaint : minorGridPaint);
        }
        index = 0;
        for (float y = 0; y <= canvasHeight; y += pxPerMm, index++) {
            canvas.drawLine(0, y, canvasWidth, y, index % 5 == 0 ? majorGridPaint : minorGridPaint);
        }
    }

    public final void drawWave(Canvas canvas, float pxPerMm) {
        int rows = getRowCount();
        if (rows == 0 || waveGain == 0) return;
        int samplesPerRow = (int) (SECONDS_PER_ROW * waveRate);
        float rowHeight = canvasHeight / rows;
        float stepX = canvasWidth / (SECONDS_PER_ROW * waveRate);
        float pxPerUnit = mmPerMv * pxPerMm / waveGain;
        Path path = new Path();
        for (int row = 0; row < rows; row++) {
            int start = row * samplesPerRow;
            int end = Math.min(leadData.length, start + samplesPerRow);
            if (start >= end) break;
            float baseline = rowHeight * row + rowHeight / 2f;
            path.reset();
            for (int i = start; i < end; i++) {
                float x = (i - start) * stepX;
                float y = baseline - leadData[i] * pxPerUnit;
                if (i == start) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, wavePaint);
        }
    }
}
