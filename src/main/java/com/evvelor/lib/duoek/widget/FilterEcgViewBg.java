/*
 * Subclass of ScaleEcgViewBg for ER2-family recordings. The constructor widens the 16-bit samples
 * to floats for the superclass, then sets paper speed and gain. Whenever speed or wave parameters
 * change, the overrides copy the superclass's visibleSamples and bufferSamples into pointsPerLine
 * and pointsPerScreen, so callers can read row and screen sizes from public fields. Zoom goes
 * through setCurrentZoomPosition, which keeps this class's zoomPosition matching the superclass.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;

import com.welsanex.lepucare.view.ScaleEcgViewBg;

/**
 * Paged, filtered ECG wave of an ER2-family record (Er2EcgDetailActivity): the rows, grid, drag
 * and seek handling of ScaleEcgViewBg over 16-bit samples at the given rate and paper speed.
 * pointsPerLine is the samples of one row, pointsPerScreen the samples that fit on screen; both
 * follow the paper speed and the sample rate. Samples are converted to millivolts the way
 * FilterEcgView does for the same device types (32767 marks a gap).
 */
public class FilterEcgViewBg extends ScaleEcgViewBg {
    public int deviceType;
    public int pointsPerScreen;
    public int pointsPerLine;

    public FilterEcgViewBg(Context context, long startTime, short[] data, int length, int width, int height,
                           int zoomPosition, boolean scrollable, int deviceType, int sampleRate, float speed) {
        // The conversion runs inside the super call because the superclass takes the samples as
        // floats and must be built first.
        super(context, startTime, toPoints(data), length, width, height, zoomPosition, scrollable, 1f);
        this.deviceType = deviceType;
        // Set again after the super call so that switchZoomLevel starts from the position given
        // here.
        this.zoomPosition = zoomPosition;
        // With an empty recording, paper speed and wave parameters are not set, so the two counts
        // keep whatever they held before.
        if (data.length > 0) {
            paperSpeed = speed;
            setCurrentWaveParam(unitsPerMv(deviceType), sampleRate);
        }
    }

    private static float[] toPoints(short[] data) {
        float[] points = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            points[i] = data[i];
        }
        return points;
    }

    /** Raw sample units per millivolt, as FilterEcgView converts them per device type. */
    private static float unitsPerMv(int deviceType) {
        // Types 12 and 13 give 1 / 0.00309 ≈ 323.6 units per mV, type 14 gives 330, and any other
        // type uses the ratio of the two constants below.
        if (deviceType == 12 || deviceType == 13) {
            return 1f / 0.00309f;
        } else if (deviceType == 14) {
            return 330f;
        }
        return (float) (732119.04 / 1806.3000000000002);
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
        // Both counts come from the superclass after its own recalculation, so this must run after
        // the super call.
        pointsPerLine = visibleSamples;
        pointsPerScreen = bufferSamples;
    }

    @Override
    public void setCurrentZoomPosition(int zoomPosition) {
        // Stored before the superclass reacts, so that anything the superclass does with the new
        // position sees the same value here.
        this.zoomPosition = zoomPosition;
        super.setCurrentZoomPosition(zoomPosition);
    }

    /** Steps to the next amplitude (0.5, 1, 2 x, then back) and returns its position. */
    public int switchZoomLevel() {
        // Wraps with the size of zoomLevels: with three levels, position 2 goes back to 0.
        setCurrentZoomPosition((zoomPosition + 1) % zoomLevels.length);
        return zoomPosition;
    }

    /**
     * Subclass of the superclass listener, so callers can refer to the listener through this
     * class.
     */
    public interface OnPageScrolledListener extends ScaleEcgViewBg.OnPageScrolledListener {
    }
}
