/*
 * Draws one fragment of an ER2-family record on a report page. It converts the record for the
 * FilterECGReportWave superclass, which draws the grid, ruler and labels, and overrides drawWave
 * to draw the record's filtered samples itself. toMv turns each raw sample into millivolts
 * according to deviceType, and drawWave lays the samples out left to right, wrapping into rows
 * below each other. startPoint, xScale and viewWidth come from the superclass.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.RecordBeanChangeXUtil;
import com.evvelor.v2.utils.Logger;

/**
 * Report wave strip of one fragment of an ER2-family record (AiReportModel.inflateEr2ReportView):
 * the grid, ruler and labels of FilterECGReportWave over the record's filtered wave data. The
 * device type (val of the report) picks the sample-to-millivolt factor: 12/13 (BP2), 14 (PC80B),
 * anything else ER2.
 */
public class FilterEr2ECGReportWave extends FilterECGReportWave {
    public Er2Record er2Record;
    public int deviceType;

    public FilterEr2ECGReportWave(Context context, Er2Record record, float viewWidth, float viewHeight, int gain,
                                  int fragmentIndex, int startPoint, int deviceType) {
        // A null record gives the superclass null as well, and drawWave then draws nothing.
        super(context, record == null ? null : RecordBeanChangeXUtil.convertToRecord(record),
                viewWidth, viewHeight, gain, fragmentIndex, startPoint);
        this.er2Record = record;
        this.deviceType = deviceType;
    }

    /** Millivolts of one raw sample for this record's device type. */
    public float toMv(short sample) {
        // Examples: type 12 maps 1000 units to 3.09 mV; type 14 maps 330 to 1 mV; any other type
        // maps 1000 to about 2.467 mV.
        if (deviceType == 12 || deviceType == 13) {
            return sample * 0.00309F;
        } else if (deviceType == 14) {
            return sample / 330.0F;
        }
        return (float) (sample * 1806.3000000000002 / 732119.04);
    }

    /**
     * Draws 950 samples from startPoint in rows of viewWidth, 60 px per millivolt, rows 240 px
     * apart, the first row after the ruler's 30 px indent. Short.MAX_VALUE marks a gap.
     */
    @Override
    public void drawWave(Canvas canvas) {
        Logger.debug(FilterEr2ECGReportWave.class, "drawWave");
        if (er2Record == null || er2Record.getFilterWaveData() == null) {
            LogUtils.i("record or wave data is null");
            return;
        }
        // The samples are read from the record on every draw, so a changed array shows on the next
        // redraw.
        short[] waveData = er2Record.getFilterWaveData();

        // A new Paint on every call; only this method uses it.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.5F);
        paint.setColor(Color.argb(255, 0, 0, 0));

        float startX = 0, startY = 0, stopX, stopY;
        float sampleNum = 0;
        int rulerInitialX = 30;
        int rulerFinalY = 180;
        int rulerGap = 240;
        int m = 0;
        float lastSample = 0;
        // Clamped so a fragment near the end of the record stops at the last sample.
        int end = Math.min(startPoint + 950, waveData.length);
        for (int i = startPoint; i < end; i++) {
            // Only the first row starts after the 30 px ruler indent; later rows start at x = 0.
            stopX = (m != 0 ? 0 : rulerInitialX) + (sampleNum * xScale);
            short sample = waveData[i];
            // 60 px per mV, measured up from y = 180 on row m, shifted down 240 px for each row. A
            // 1 mV sample on row 1 lands at 180 - 60 + 240 = 360.
            stopY = rulerFinalY - toMv(sample) * 6F * 10F + m * rulerGap;

            // When the point falls past the right edge, drawing moves to the next row at x = 0,
            // and no line joins the end of one row to the start of the next.
            if (stopX >= viewWidth) {
                lastSample = sample;
                m++;
                startY = stopY + rulerGap;
                stopY = startY;
                startX = 0;
                stopX = 0;
                sampleNum = 0;
            }

            // startX is 0 only at the first point and right after a wrap, so no segment is drawn
            // from x = 0. A gap value at either end of a segment leaves it out.
            if (startX != 0 && sample != Short.MAX_VALUE && lastSample != Short.MAX_VALUE) {
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }

            lastSample = sample;
            sampleNum++;
            startX = stopX;
            startY = stopY;
        }
    }
}
