/*
 * Filters ECG samples one at a time. Between calls it keeps the previous input and output and a
 * ring of the last five high-passed values. Run init before each recording, then call
 * filteringMain once per sample. Each call returns the high-passed value or, when smooth is set,
 * the average over the ring.
 */
package com.melsavia.blemidautumn.bluetooth;

/**
 * the ecg filter of the 250 Hz samples: a first-order high-pass removes the baseline wander, and a
 * 5-point moving average smooths the muscle noise when asked
 */
public class Filtering {

    //pole of the high-pass, a cut-off of about 0.3 Hz at 250 Hz
    private static final double HIGH_PASS_POLE = 0.992;
    private static final int SMOOTH_POINTS = 5;

    private double lastInput;
    private double lastOutput;
    private boolean started;
    private final double[] window = new double[SMOOTH_POINTS];
    private int windowIndex;
    private int windowCount;

    //resets the filter state before a recording
    public void init() {
        lastInput = 0;
        lastOutput = 0;
        started = false;
        windowIndex = 0;
        windowCount = 0;
    }

    public int filteringMain(int sample, boolean smooth) {
        //the first sample only sets the baseline
        double highPassed = started ? HIGH_PASS_POLE * (lastOutput + sample - lastInput) : 0;
        started = true;
        lastInput = sample;
        lastOutput = highPassed;
        // The ring is filled even when smooth is false, so turning smoothing on mid-recording
        // averages recent values at once.
        window[windowIndex] = highPassed;
        windowIndex = (windowIndex + 1) % SMOOTH_POINTS;
        if (windowCount < SMOOTH_POINTS) {
            windowCount++;
        }
        if (!smooth) {
            return (int) Math.round(highPassed);
        }
        double sum = 0;
        // Until five values exist, only the filled slots are averaged: after the outputs 0 and
        // 3.968 the result is 1.984, rounded to 2. After init, old ring values are never read,
        // because the count restarts and each slot is rewritten before it is counted.
        for (int i = 0; i < windowCount; i++) {
            sum += window[i];
        }
        return (int) Math.round(sum / windowCount);
    }
}
