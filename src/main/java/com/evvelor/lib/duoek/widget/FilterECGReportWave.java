/*
 * Draws a static ECG report strip for one Record: a two-level grid, a calibration pulse, up to 950
 * filtered wave samples from startPoint, and beat labels with interval and rate numbers. Size,
 * gain and window are set by the constructor, as the view is built in code. drawWave picks its
 * samples on each draw and wraps the trace onto rows 240 px apart. drawLabels maps beat positions
 * into the same window, offset and xScale as the first wave row, so the labels line up with it.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.Utils;
import com.evvelor.v2.utils.Logger;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * ECG波形绘制的自定义view
 */

public class FilterECGReportWave extends View {
    public final static String logTag = FilterECGReportWave.class.getSimpleName();

    public Paint textPaint;
    public final double unitScale = 0.00246722181327641;

    //x轴缩放
    public float xScale;

    public float viewWidth,viewHeight;

    //增益
    public int gain = 1;

    public Record record;
    //画哪个fragment
    public int fragmentIndex = 0;
    //startPoint是每个fragment的起点
    public int startPoint = 0;

    public int drawDataSize = 0;


    public int maxSample = Short.MAX_VALUE;
    public int minSample = Short.MIN_VALUE;


    /**
     * The short form draws fragment 1 from sample 0.
     */
    public FilterECGReportWave(Context context, Record record, float viewWidth, float viewHeight, int gain) {
        this(context, record,viewWidth, viewHeight,gain, 1,0);
    }

    public FilterECGReportWave(Context context, Record record, float viewWidth, float viewHeight, int gain, int fragmentIndex, int startPoint) {
        super(context);
        // A null context or record returns before any field or paint is set.
        if (context == null || record == null) {
            return;
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.record = record;
        this.gain = gain;
        this.fragmentIndex = fragmentIndex;
        this.startPoint = startPoint;

        // Horizontal pixels per sample: 950 samples span 1140 px before any row wrap.
        xScale = 1.2F * 1;
        initPaint();

        Logger.debug(logTag, "FilterECGReportWave");
        Logger.debug(logTag, "FilterECGReportWave fragmentIndex == " + fragmentIndex);
        Logger.debug(logTag, "FilterECGReportWave startPoint == " + startPoint);
        Logger.debug(logTag, "FilterECGReportWave drawDataSize == " + drawDataSize);
    }

    public void drawGrid(Canvas canvas) {
        Logger.debug(FilterECGReportWave.class, "drawGrid");
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setStrokeWidth(1F);
        paint1.setColor(Color.parseColor("#FED4E8"));

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeWidth(1.5F);
        paint2.setColor(Color.parseColor("#FF8384"));

        int lineDistance = 6;
        int lineX = (int) (viewWidth / lineDistance);
        int lineY = (int) (viewHeight / lineDistance);
        LogUtils.i("列数" + lineX + "行数" + lineY);
        float startX, startY;
        startX = 0;
        for (float j = 0; j <= lineX; j++) {
            if (j == lineX) {
                startX = startX - paint1.getStrokeWidth();
            }
            canvas.drawLine(startX, 0, startX, viewHeight, paint1);
            startX += lineDistance;
        }
        startY = 0;
        for (float j = 0; j <= lineY; j++) {
            if (j == lineY) {
                startY = startY - paint1.getStrokeWidth();
            }
            canvas.drawLine(0, startY, viewWidth, startY, paint1);
            startY += lineDistance;
        }

        // 遍历列
        startX = 0;
        // Integer division sets the major count: 166/5 is 33, so the last major line moves from
        // 990 to 988.5.
        for (float j = 0; j <= lineX / 5; j++) {
            if (j == lineX / 5) {
                startX = (startX - paint2.getStrokeWidth());
            }
            canvas.drawLine(startX, 0, startX, viewHeight, paint2);
            startX += lineDistance * 5;
        }
        // 遍历行
        startY = 0;
        for (float j = 0; j <= lineY / 5; j++) {
            if (j == lineY / 5) {
                startY = (startY - paint2.getStrokeWidth());
            }
            canvas.drawLine(0, startY, viewWidth, startY, paint2);
            startY += lineDistance * 5;
        }
    }

    public final void drawLabels(Canvas canvas) {
        // fragmentIndex must index the fragment list, and getPosList() must be sorted ascending
        // for binarySearch.
        FragmentListItem fragmentListItem = record.getFragmentList().get(fragmentIndex);
        int i = Collections.binarySearch(record.getPosList(), Integer.valueOf(fragmentListItem.getStartPose()), Integer::compareTo);
        int startIndex;
        // A miss returns -(insertion point)-1, so startIndex is the first position at or after the
        // start; in [100,300,500] a start of 200 gives i=-2 and startIndex 1.
        if (i < 0) {
            startIndex = Math.abs(i) - 1;
        } else {
            startIndex = i;
        }
        i = Collections.binarySearch(record.getPosList(), Integer.valueOf(fragmentListItem.getEndPose()), Integer::compareTo);
        int endIndex;
        // On a miss endIndex is the last position before the end; an end of 450 gives i=-3 and
        // endIndex 1. If no position lies in between, endIndex is below startIndex and nothing is
        // drawn.
        if (i < 0) {
            endIndex = Math.abs(i) - 1 - 1;
        } else {
            endIndex = i;
        }
        List<Integer> posList = record.getPosList();
        List<String> labelList = record.getLabelList();
        textPaint.setTextSize(15f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int lastPosFrag = -1;
        float deltaXStart = -1, deltaXEnd;
        String labelText;
        for (int k = startIndex; k <= endIndex; k++) {
            int pos = posList.get(k);
            // Positions are halved into startPoint's index space; one past the 950-sample window
            // ends the loop, and x takes the first row's 30 px offset.
            int posFrag = pos / 2;
            if (posFrag - startPoint > 950) {
                return;
            }
            labelText = labelList.get(k);
            float deltaX = (posFrag - startPoint) * xScale;
            deltaX += 30;

            textPaint.setTypeface(Typeface.DEFAULT_BOLD);

            canvas.drawText(labelText, deltaX, 15.0f, textPaint);
            // Each later label also gets the gap to the previous raw position, centred between the
            // two: four times the gap at y=45 and 60000 divided by that at y=15; positions 300 and
            // 500 give 800 and 75.
            if (lastPosFrag != -1) {
                int length = (pos - lastPosFrag) * 4;
                deltaXEnd = deltaX;
                textPaint.setTypeface(Typeface.SANS_SERIF);
                canvas.drawText(String.valueOf(length), (deltaXStart + deltaXEnd) / 2, 45F, textPaint);
                canvas.drawText(String.valueOf((int) (60F / ((float) length / 1000F))),
                        (deltaXStart+deltaXEnd)/2,15F,textPaint);
            }
            lastPosFrag = pos;
            deltaXStart = deltaX;
        }

    }
    /**
     * 在Y轴上画标尺
     */
    public void drawRuler(Canvas canvas) {
        Logger.debug(FilterECGReportWave.class, "drawRuler");
        Paint paintRuler = new Paint();
        paintRuler.setAntiAlias(true);
        paintRuler.setStyle(Paint.Style.FILL);
        paintRuler.setColor(Color.argb(255, 0, 0, 0));

        // The pulse starts and ends on y=180, the first row's baseline in drawWave, and rises 60
        // px, ten minor squares; it ends at x=30, where the first wave row starts.
        canvas.drawLine(0, 180, 4.5f, 180, paintRuler);
        canvas.drawLine(4.5f, 180, 4.5f, 120, paintRuler);
        canvas.drawLine(4.5f, 120, 25.5f, 120, paintRuler);
        canvas.drawLine(25.5f, 180, 25.5f, 120, paintRuler);
        canvas.drawLine(25.5f, 180, 30, 180, paintRuler);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(25F);
        paint.setStrokeWidth(2.5F);
        paint.setColor(Color.argb(255, 0, 0, 0));
        paint.setTextAlign(Paint.Align.CENTER);

    }

    /**
     * 画波形图
     */
    public void drawWave(Canvas canvas) {
        Logger.debug(FilterECGReportWave.class, "drawWave");
        if (record == null) {
            LogUtils.i("record is null");
            return;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.5F);
        paint.setColor(Color.argb(255, 0, 0, 0));

        short[] tmpFilterWaveData = new short[0];

        // Records whose names start with "E" are decoded from the raw file on each draw, and
        // others supply filtered samples already; a missing file leaves the array empty, which
        // ends the method.
        if (record.getFileName().startsWith("E")) {
            File dataFile = RecordUtil.getRawEr1File(record);
            if (dataFile.exists()) {
                byte[] bufData = FileDriver.readFile(dataFile.getParentFile(), dataFile.getName());

                // Each byte pair, low byte first, becomes one sample; an odd trailing byte is
                // dropped by the integer division.
                short[] sampleData = new short[bufData.length / 2];
                for (int k = 0; k < sampleData.length; k++) {
                    byte lowByte = bufData[2 * k];
                    byte highByte = bufData[2 * k + 1];
                    sampleData[k] = Utils.bytesToShortWithSentinel(lowByte, highByte);
                }
                tmpFilterWaveData = DuoekHomeActivity.filterShortSamples(sampleData);
            }
        }else{
            tmpFilterWaveData = record.getFilterWaveData();
        }

        if (tmpFilterWaveData.length == 0) {
            return;
        }
        float startX = 0, startY = 0, stopX, stopY = 0;
        float sampleNum = 0;
        int rulerInitialX = 30;
        int rulerFinalY = 180;
        int rulerGap = 240;
        // current row of the wave
        int m = 0;

        float lastSample = 0;
        // Reads up to 950 samples from startPoint, stopping at the end of the data.
        for (int i = startPoint; i < Math.min(startPoint + 950, tmpFilterWaveData.length); i ++) {
            // Only the first row starts after the 30 px ruler; later rows start at x=0.
            stopX = (m != 0 ? 0 : rulerInitialX) + (sampleNum * xScale);
            if (tmpFilterWaveData[i] == Short.MAX_VALUE) {
                LogUtils.i(i, "null value found");
            }
            short sample = tmpFilterWaveData[i];
            // A zero sample sits at y=180 plus 240 px per row; other values move it by a fixed
            // factor times 60 px.
            stopY = rulerFinalY - (float) (sample * 1806.3000000000002 / 732119.04) * 6F * 10F + m * rulerGap;


            // At the view's width the current sample moves one row gap down and x and the row
            // count restart at 0; a width of 1000 fits sampleNum 0 to 808 on the first row,
            // leaving 141 of 950 for the second.
            if (stopX >= viewWidth) {
                lastSample = sample;
                m++;
                startY = stopY + rulerGap;
                stopY = startY;
                startX = 0;
                stopX = 0;
                sampleNum = 0;
            }

            // startX of 0 means no previous point on this row, so no segment ends there;
            // Short.MAX_VALUE at either end also leaves a gap.
            if(startX!=0&&sample!=Short.MAX_VALUE && lastSample !=Short.MAX_VALUE){
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }

            lastSample = tmpFilterWaveData[i];
            sampleNum++;
            startX = stopX;
            startY = stopY;
        }

    }

    public final void initPaint() {
        textPaint = new Paint();
    }

    public int getDrawDataSize(){
        return drawDataSize;
    }

    /**
     * The grid and ruler are painted first, so the wave and labels are drawn over them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.debug(FilterECGReportWave.class, "绘制ECG波形");
        drawGrid(canvas);
        drawRuler(canvas);
        drawWave(canvas);
        drawLabels(canvas);
    }

}
