/*
 * Draws one lead of a 16-bit ECG record by widening the samples to floats and handing them to
 * ScaleEcgViewBg, which owns drawing, paging and zoom. The subclass replaces the paints and sets
 * the sample rate once after construction. It also copies the parent's visibleSamples and
 * bufferSamples into its public counts whenever speed or wave parameters change, so callers read
 * them without reaching into the parent.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paged ECG wave of one lead of a TH12 / ER3 record (CustomEcgDetailActivity): the rows, grid,
 * drag and seek handling of ScaleEcgViewBg over 16-bit samples at the device's rate (125 Hz for
 * type 36, 250 Hz otherwise). displayPointCount is the samples that fit on screen, pointsPerRow
 * the samples of one row; both follow the paper speed.
 */
public class TH12FilterEcgViewBg extends ScaleEcgViewBg {
    public int displayPointCount;
    public int pointsPerRow;

    public TH12FilterEcgViewBg(Context context, long startTime, short[] data, int length, int width, int height,
                               int zoomPosition, boolean scrollable, int deviceType) {
        super(context, startTime, toPoints(data), length, width, height, zoomPosition, scrollable, 1f);
        // An empty record skips setCurrentWaveParam, and with it the count update this constructor
        // would trigger.
        if (data.length > 0) {
            // Passes the parent's current adcGain unchanged; only the sample rate comes from the
            // device type.
            setCurrentWaveParam(adcGain, deviceType == 36 ? 125 : 250);
        }
    }

    private static float[] toPoints(short[] data) {
        float[] points = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            // Widening a short to a float is exact, so every raw value is kept.
            points[i] = data[i];
        }
        return points;
    }

    /** Millivolts per sample unit. */
    public void setMvData(float mvPerUnit) {
        // Stored as its reciprocal, units per millivolt: 0.005 mV per unit gives an adcGain of
        // 200. A zero argument yields infinity.
        adcGain = 1f / mvPerUnit;
        postInvalidate();
    }

    @Override
    public void initPaints() {
        // Super runs first so its other paints exist; the wave, major grid and time paints it made
        // are then replaced.
        super.initPaints();
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStrokeWidth(2);
        majorGridPaint = new Paint();
        majorGridPaint.setColor(Color.parseColor("#4DFF0000"));
        majorGridPaint.setStyle(Paint.Style.STROKE);
        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(Color.DKGRAY);
    }

    @Override
    public void setCurrentSpeedPosition(float currentSpeed) {
        super.setCurrentSpeedPosition(currentSpeed);
        syncCounts();
    }

    @Override
    public void setCurrentWaveParam(float adcGain, float sampleRate) {
        super.setCurrentWaveParam(adcGain, sampleRate);
        syncCounts();
    }

    private void syncCounts() {
        // Copied after the super call has recomputed the parent's values, so the counts match the
        // new speed or rate.
        pointsPerRow = visibleSamples;
        displayPointCount = bufferSamples;
    }

    @Override
    public void setCurrentZoomPosition(int zoomPosition) {
        // Assigned before the super call, so the field already holds the new position while the
        // super method runs.
        this.zoomPosition = zoomPosition;
        super.setCurrentZoomPosition(zoomPosition);
    }

    /** Steps to the next amplitude (0.5, 1, 2 x, then back) and returns its position. */
    public int switchZoomPosition() {
        // The modulo wraps the last position back to 0; with three levels, position 2 steps to 0.
        setCurrentZoomPosition((zoomPosition + 1) % zoomLevels.length);
        return zoomPosition;
    }

    public interface OnPageScrolledListener extends ScaleEcgViewBg.OnPageScrolledListener {
    }
}
