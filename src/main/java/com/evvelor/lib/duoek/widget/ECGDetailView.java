/*
 * Draws a raw ECG sample array as rows of trace wrapping across a grid of evenly spaced lines,
 * with a 1 mV calibration pulse at the start of the first row. The constructor derives the
 * horizontal and row scale from the given pixel width, then scans the samples to choose scaleStep,
 * the millivolt span of one grid row, which onDraw then uses for the grid and the trace. Touches
 * go through dispatchTouchEvent. That method blocks the parent from stealing horizontal drags and
 * passes events to a GestureDetector, which consumes horizontal scrolls and logs horizontal
 * flings.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.v2.utils.Logger;

/**
 * Displays an ECG waveform with a 1 mV calibration pulse.
 */
public class ECGDetailView extends View implements GestureDetector.OnGestureListener {

    public interface OnPageScrolledListener {
    }


    public final float originX = 0;
    public final float originY = 0;

    public final int step = 1;
    public final float labelX = 20;
    public final float pulseStartX = 13;
    public final float pulseEndX = 46;


    /**
     * Multiplies a raw sample value to get millivolts.
     */
    public final double mvPerUnit = 0.00246722181327641;

    /**
     * Candidate full row spans in millivolts, from largest to smallest: 8, 4, 2 and 1. Half the
     * first one, 4 mV, is also the clamp on the measured peaks.
     */
    public final double[] voltageSteps = {4 * 2, 2 * 2, 1 * 2, 0.5 * 2};
    public double scaleStep;

    public double minValue;
    public double maxValue;
    public final float margin = 10;

    public Paint gridPaint;
    public Paint tracePaint;
    public Paint titlePaint;
    public Paint cursorPaint;



    public ViewGroup parent;

    public float downX, downY, touchX, touchY;
    public GestureDetector gestureDetector;




    /**
     * Samples equal to this marker are left out of the min/max scan and are not drawn.
     */
    public int invalidValue = -32768;

    public int pixelWidth;

    public float gridSpacing;//grid spacing

    public int[] samples;

    /**
     * With an empty array the constructor returns before the scale, paints and gesture detector
     * are set up, so those stay at defaults. onDraw returns early for empty samples and never
     * touches them.
     */
    public ECGDetailView(Context context, int[] draws, int pixelWidth) {
        super(context);
        Logger.debug(ECGDetailView.class, "Y.LENGTH == " + draws.length);

        samples = draws;
        if (samples.length == 0) {
            Logger.debug(ECGDetailView.class, "Initialization failed");
            return;
        }

        this.pixelWidth = pixelWidth;
        initScale();
        initPaints();

        getMinAndMax();
        initGestureDetector(context);
    }

    public final void initGestureDetector(Context context) {
        if (context == null) {
            return;
        }
        gestureDetector = new GestureDetector(context, this);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the view's normal touch handling still run after the
                // detector has seen the event.
                ECGDetailView.getGestureDetector(ECGDetailView.this).onTouchEvent(event);
                return false;
            }
        });
    }

    public void setOnPageScrolledListener(OnPageScrolledListener listener) {

    }






    public float drawWidth;
    public float xScale;
    public int gridGap;




    public void initScale() {
        drawWidth = pixelWidth;
        // A row holds about 875 sample columns across the full width, and a row is 8/35 of the
        // width tall. For example, pixelWidth 1050 gives xScale 1.2 and gridSpacing 240.
        xScale = (float) (pixelWidth / 875.0) * 1.0F;
        gridSpacing = (float) (pixelWidth * 8 / 35.0);
        gridGap = 16;
    }








    public void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1.5f);
        gridPaint.setColor(Color.argb(255, 204, 204, 204));

        tracePaint = new Paint();
        tracePaint.setAntiAlias(true);
        tracePaint.setTextSize(15f);
        tracePaint.setStyle(Paint.Style.FILL);
        tracePaint.setStrokeWidth(1.5f);
        tracePaint.setColor(Color.argb(255, 0, 0, 0));

        titlePaint = new Paint();
        titlePaint.setTextSize(25f);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setStrokeWidth(1.8f);
        titlePaint.setColor(Color.argb(255, 204, 204, 204));
        titlePaint.setFakeBoldText(true);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(4f);
        cursorPaint.setColor(Color.argb(255, 48, 100, 0));
    }







    public void getMinAndMax() {
        // The start values are outside any clamped range, so the first valid sample replaces both
        // of them.
        double maxMv = -100d, minMv = 100f;
        for (int i = 0; i < samples.length; i++) {
            if (samples[i] == invalidValue) {
                continue;
            }
            double mv = samples[i] * mvPerUnit;
            if (maxMv < mv) {
                maxMv = mv;
            }
            if (minMv > mv) {
                minMv = mv;
            }
        }

        //Get the maximum and minimum limit
        this.maxValue = Math.min(maxMv, voltageSteps[0] / 2);
        this.minValue = Math.max(minMv, -voltageSteps[0] / 2);

        //Calculate the most reasonable voltage scale step
        for (int i = 0; i < voltageSteps.length; i++) {
            // The loop does not break, so later, smaller steps overwrite earlier ones, leaving the
            // smallest span that still covers the range. A range of 1.5 mV passes 8, 4 and 2 but
            // not 1, giving 2. The clamped range is never above 8, so scaleStep is always set and
            // never zero.
            if (maxValue - minValue <= voltageSteps[i]) {
                scaleStep = voltageSteps[i];
            }
        }


        double centerVol = (this.maxValue + this.minValue) / 2;

        //Adjust the range according to the scale
        this.maxValue = centerVol + this.scaleStep;
        this.minValue = (this.maxValue + this.minValue) / 2 - this.scaleStep;
    }

    public void drawGrid(Canvas canvas) {


        // Ten horizontal lines, one gridSpacing apart, starting at the top edge.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(0, i * gridSpacing, 0 + drawWidth, i * gridSpacing, gridPaint);
        }

        float translateY = gridSpacing / 2;
        // The baseline sits mid-row, and the pulse rises by the pixel height of 1 mV, which is
        // gridSpacing/scaleStep. With gridSpacing 240 and scaleStep 2 that is 120 px, so the top
        // is at 0.
        float calibrationY = (float) (translateY - (1 / scaleStep * gridSpacing));

        canvas.drawLine(0, translateY, pulseStartX, translateY, tracePaint);
        canvas.drawLine(pulseStartX, translateY, pulseStartX, calibrationY, tracePaint);
        canvas.drawLine(pulseStartX, calibrationY, 33, calibrationY, tracePaint);
        canvas.drawLine(33, translateY, 33, calibrationY, tracePaint);
        canvas.drawLine(33, translateY, pulseEndX, translateY, tracePaint);

        canvas.drawText(1 + "mV", 1 * 5, translateY + 20, tracePaint);
    }

    public void drawWaveform(Canvas canvas, int[] draws) {
        float startY = 0;
        float startX = 0;

        int drawOriginY = 0;
        int column = 0;

        // The first row starts at x 56 to clear the pulse, and later rows start at x 0. With
        // xScale 1.2 and width 1050 the first row wraps at column 829 (829 × 1.2 + 56 ≥ 1050), and
        // later rows wrap at column 875.
        for (int i = 0; i < draws.length; i++) {
            float stopX;
            if (drawOriginY == 0) {
                // the first row starts after the calibration pulse
                stopX = column * xScale + 56;
            } else {
                stopX = column * xScale + originX;
            }
            float stopY = (float) (gridSpacing / 2.0 + drawOriginY - (1 / scaleStep * gridSpacing) * draws[i] * mvPerUnit);

            if (i == 0) {
                startY = 0;
                startX = 0;
            }

            // A zero start marks the first point of a row, which only seeds the position, so no
            // segment joins the end of one row to the start of the next.
            if (0 != startX && 0 != startY && draws[i] != invalidValue) {

                canvas.drawLine(startX, startY, stopX, stopY, tracePaint);
            }
            if (draws[i] == invalidValue) {
                // An invalid sample draws nothing but holds the previous height, so the next valid
                // sample connects from that level.
                stopY = startY;
            }
            column++;
            if (stopX >= drawWidth + originX) {
                // wrap to the next row
                drawOriginY += gridSpacing;
                startX = 0;
                startY = 0;
                column = 0;
            } else {
                startY = stopY;
                startX = stopX;
            }

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            downX = touchX;
            downY = touchY;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = event.getX();
            touchY = event.getY();
            // keep horizontal drags away from the parent
            if (Math.abs(downX - touchX) > Math.abs(downY - touchY)) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        // A consumed event never reaches super, so the touch listener set in initGestureDetector
        // does not run for it; onDown returning true makes this the case for every down event.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setParent(ViewGroup parent){
        this.parent = parent;
    }










    @Override
    public void onDraw(Canvas canvas) {
        if (samples == null || samples.length == 0) {
            Logger.debug(ECGDetailView.class, "no data to draw");
            return;
        }
        canvas.drawColor(Color.WHITE);

        drawGrid(canvas);
        drawWaveform(canvas, samples);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only scrolls that move more horizontally than vertically are consumed.
        return Math.abs(e1.getX()-e2.getX())>Math.abs(e1.getY()-e2.getY());
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float xx = Math.abs(e1.getX()-e2.getX());
        float yy = Math.abs(e1.getY()-e2.getY());
        if(xx<yy){return false;}
        // A mostly horizontal fling of more than 120 px in either direction is logged and
        // consumed; shorter ones are not.
        if((e1.getX()-e2.getX())>120){
            LogTool.log("左划");
            return true;
        }else if((e1.getX()-e2.getX())<-120){
            LogTool.log("右划");
            return true;
        }
        return false;
    }

    public static GestureDetector getGestureDetector(ECGDetailView view) {
        return view.gestureDetector;
    }




}
