package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Single-lead ECG preview drawn on paper-style grid (1 mm minor, 5 mm major squares). Samples are
 * raw file values: dividing by the wave gain gives millivolts, the gain setting (mm/mV) gives the
 * height and the paper speed (mm/s) with the sample rate gives the horizontal step. The trace
 * starts at the left edge and is cut at the right edge of the view.
 */
public class EcgViewPath extends View {

    public float[] leadData = new float[0];
    /** mm per mV */
    public float mmPerMv = 10;
    /** paper speed, mm per second */
    public float speed = 25;
    /** raw sample value per mV */
    public float currentWaveGain = 2000;
    /** samples per second */
    public float currentWaveRate = 250;

    public Paint wavePaint, minorGridPaint, majorGridPaint;
    public Path wavePath = new Path();

    public EcgViewPath(Context context) {
        this(context, null);
    }

    public EcgViewPath(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgViewPath(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2f);
        minorGridPaint = new Paint();
        minorGridPaint.setColor(Color.parseColor("#40FF7F50"));
        minorGridPaint.setStrokeWidth(1f);
        majorGridPaint = new Paint();
        majorGridPaint.setColor(Color.parseColor("#FFFF7F50"));
        majorGridPaint.setStrokeWidth(1.5f);
    }

    public void setLeadData(float[] leadData) {
        this.leadData = leadData == null ? new float[0] : leadData;
        invalidate();
    }

    public void setMmPerMv(float mmPerMv) {
        this.mmPerMv = mmPerMv;
        invalidate();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        invalidate();
    }

    public void setCurrentWaveGain(float currentWaveGain) {
        this.currentWaveGain = currentWaveGain;
        invalidate();
    }

    public void setCurrentWaveRate(float currentWaveRate) {
        this.currentWaveRate = currentWaveRate;
        invalidate();
    }

    /** Pixels per millimetre of the screen. */
    public float getPxPerMm() {
        return getResources().getDisplayMetrics().xdpi / 25.4f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pxPerMm = getPxPerMm();
        drawGrid(canvas, pxPerMm);
        drawWave(canvas, pxPerMm);
    }

    public final void drawGrid(Canvas canvas, float pxPerMm) {
        int width = getWidth();
        int height = getHeight();
        int index = 0;
        for (float x = 0; x <= width; x += pxPerMm, index++) {
            canvas.drawLine(x, 0, x, height, index % 5 == 0 ? majorGridPaint : minorGridPaint);
        }
        index = 0;
        for (float y = 0; y <= height; y += pxPerMm, index++) {
            canvas.drawLine(0, y, width, y, index % 5 == 0 ? majorGridPaint : minorGridPaint);
        }
    }

    public final void drawWave(Canvas canvas, float pxPerMm) {
        if (leadData.length == 0 || currentWaveGain == 0 || currentWaveRate == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float stepX = speed * pxPerMm / currentWaveRate;
        float pxPerUnit = mmPerMv * pxPerMm / currentWaveGain;
        wavePath.reset();
        for (int i = 0; i < leadData.length; i++) {
            float x = i * stepX;
            if (x > getWidth()) {
                break;
            }
            float y = centerY - leadData[i] * pxPerUnit;
            if (i == 0) {
                wavePath.moveTo(x, y);
            } else {
                wavePath.lineTo(x, y);
            }
        }
        canvas.drawPath(wavePath, wavePaint);
    }
}
