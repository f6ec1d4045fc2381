/*
 * Keeps three MPAndroidChart charts in step by editing their touch matrices directly instead of
 * letting each chart handle its own gestures. onTouch records the finger position, or the distance
 * between two fingers. It turns each move into a horizontal translation, or a horizontal scale
 * about the fingers' midpoint, and applies the same change to all three matrices. Each matrix is
 * then handed back to its chart's viewport handler. The last position and span are kept between
 * events, so the listener must receive the whole gesture from down to up.
 */
package com.welsanex.lepucare.view.o2;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * One touch listener for the three charts of an oximetry record (pulse rate, SpO2, movement) that
 * share a time axis: a one-finger drag moves all three and a two-finger pinch zooms all three
 * horizontally, by applying the same change to each chart's touch matrix.
 */
public class MyBarLineChartTouchListener implements View.OnTouchListener {
    private final BarLineChartBase<?> chartA;
    private final BarLineChartBase<?> chartB;
    private final BarLineChartBase<?> chartC;
    private final Matrix matrixA;
    private final Matrix matrixB;
    private final Matrix matrixC;
    private float lastX;
    private float lastSpan;

    /**
     * Mind the argument order: the first two charts, then the three matrices, then the third
     * chart. Each matrix pairs with the chart of the same letter.
     */
    public MyBarLineChartTouchListener(BarLineChartBase<?> chartA, BarLineChartBase<?> chartB,
                                       Matrix matrixA, Matrix matrixB, Matrix matrixC,
                                       BarLineChartBase<?> chartC) {
        this.chartA = chartA;
        this.chartB = chartB;
        this.chartC = chartC;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.matrixC = matrixC;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch; its starting span is the horizontal distance
                // between the first two pointers.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // A span of 0, set after a finger lifts, skips one move so the ratio is never
                    // taken against zero.
                    if (lastSpan > 0 && span > 0) {
                        // Ratio of the new span to the old one: fingers moving from 200 to 220 px
                        // apart scale all charts by 1.1. The y scale stays at 1, so only the time
                        // axis zooms.
                        float scale = span / lastSpan;
                        float px = (event.getX(0) + event.getX(1)) / 2f;
                        matrixA.postScale(scale, 1f, px, 0f);
                        matrixB.postScale(scale, 1f, px, 0f);
                        matrixC.postScale(scale, 1f, px, 0f);
                        apply();
                    }
                    lastSpan = span;
                } else {
                    // A single-finger drag moves by the change since the previous event, then
                    // stores the new x so each move adds only its own step.
                    float dx = event.getX() - lastX;
                    matrixA.postTranslate(dx, 0f);
                    matrixB.postTranslate(dx, 0f);
                    matrixC.postTranslate(dx, 0f);
                    apply();
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                // The remaining finger becomes the drag anchor, so the charts do not jump when the
                // pinch turns back into a drag.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view's own onTouchEvent does not run.
        return true;
    }

    private void apply() {
        // Each chart's viewport handler takes its matrix and, with true, redraws the chart.
        chartA.getViewPortHandler().refresh(matrixA, chartA, true);
        chartB.getViewPortHandler().refresh(matrixB, chartB, true);
        chartC.getViewPortHandler().refresh(matrixC, chartC, true);
    }

    private static float span(MotionEvent event) {
        return Math.abs(event.getX(0) - event.getX(1));
    }
}
