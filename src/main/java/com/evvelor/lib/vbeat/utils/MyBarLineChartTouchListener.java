/*
 * Remembers the last finger x and the last two-finger distance across touch events. Each move
 * becomes a horizontal translate or scale, applied the same way to both matrices and then pushed
 * into both charts' viewports. Drag and pinch never change y. The listener consumes every event,
 * so the charts' own gesture handling doesn't run.
 */
package com.evvelor.lib.vbeat.utils;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * One touch listener for two charts that share a time axis: a one-finger drag moves both and a
 * two-finger pinch zooms both horizontally, by applying the same change to each chart's touch
 * matrix.
 */
public class MyBarLineChartTouchListener<A extends BarLineChartBase<?>, B extends BarLineChartBase<?>>
        implements View.OnTouchListener {
    private final A chartA;
    private final B chartB;
    private final Matrix matrixA;
    private final Matrix matrixB;
    private float lastX;
    private float lastSpan;

    public MyBarLineChartTouchListener(A chartA, B chartB, Matrix matrixA, Matrix matrixB) {
        this.chartA = chartA;
        this.chartB = chartB;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Starting distance for the pinch; the first two-finger move compares against it.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // A zero span (both fingers at the same x) would divide by zero or collapse
                    // the scale, so that step is skipped.
                    if (lastSpan > 0 && span > 0) {
                        // Ratio of the new span to the old one. Fingers moving from 100 px apart
                        // to 120 px give 1.2, which zooms in around the midpoint between them.
                        float scale = span / lastSpan;
                        float px = (event.getX(0) + event.getX(1)) / 2f;
                        matrixA.postScale(scale, 1f, px, 0f);
                        matrixB.postScale(scale, 1f, px, 0f);
                        apply();
                    }
                    lastSpan = span;
                } else {
                    float dx = event.getX() - lastX;
                    matrixA.postTranslate(dx, 0f);
                    matrixB.postTranslate(dx, 0f);
                    apply();
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                // When a finger lifts, the drag continues from the one that stays. If pointer 0
                // left, pointer 1's x becomes the base, so the next one-finger move doesn't jump.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
        return true;
    }

    private void apply() {
        // refresh copies each matrix into its chart's viewport and, with true, redraws the chart.
        chartA.getViewPortHandler().refresh(matrixA, chartA, true);
        chartB.getViewPortHandler().refresh(matrixB, chartB, true);
    }

    private static float span(MotionEvent event) {
        return Math.abs(event.getX(0) - event.getX(1));
    }
}
