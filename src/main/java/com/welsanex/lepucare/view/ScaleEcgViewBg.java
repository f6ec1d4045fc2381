/*
 * Draws an ECG recording on a paper-style chart. The chart has a millimetre grid and horizontal
 * row lines with timestamps, and the sample array is wrapped into rows that are each visibleWidth
 * pixels wide. updateScale turns the screen's xdpi and the paper speed into samples per row,
 * pixels per sample and row height. onDraw then runs drawGrid, drawTimeAxis and drawWaveform,
 * which all read the shared startPoint and yOffset. Vertical drags in onTouchEvent move yOffset;
 * each time it passes a whole row, startPoint moves by one row of samples and an optional SeekBar
 * is updated to match.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evvelor.lib.duoek.widget.FilterEcgMarkView;
import com.evvelor.v2.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScaleEcgViewBg extends View {
    public final float offsetX = 0;
    public final float offsetY = 0;
    public float amplitudeFactor = 1;//波幅度系数
    public final int unitFactor = 1;
    public int dataLength;
    public float[] dataPoints;
    public Paint backgroundPaint, wavePaint, markPaint;
    public Paint majorGridPaint, minorGridPaint, timePaint;
    public ScaleEcgViewBg.OnPageScrolledListener pageScrollListener;
    public boolean touchEnabled = true;
    public double amplitudeScale;
    /**
     * These are defaults for a 10 s row at 250 Hz, and updateScale replaces all three.
     * cacheSamples caps how many samples one frame draws.
     */
    public int visibleSamples = (int) (250 * 10f), bufferSamples = (int) (10f * 4 * 250), cacheSamples = visibleSamples + bufferSamples;
    public float visibleWidth, xStep, visibleSeconds = 10;
    public long firstLineTime;
    /**
     * Pixel shift added to every row, label and the calibration pulse; onTouchEvent mostly keeps
     * it between -gridSpacing and 0.
     */
    public float yOffset;
    public float viewWidth;
    public float gridHeight = 0;
    public float pulseWidth = 20;
    public float pulseLead = 13;
    /**
     * Computed once from the initial 20 and 13, which gives 46; updateScale changes pulseWidth and
     * pulseLead but not this.
     */
    public final float totalPulseWidth = pulseWidth + pulseLead * 2;
    public int sampleRate = 250;
    public float lineMargin;
    public float gridSpacing, baseMargin;
    public final double baseScaleFactor = 0.00246722181327641;
    public final double[] zoomLevels = {0.5, 1, 2};
    public final float minGridSize = 10;
    public float paperSpeed = 6.25f;
    public float mmPerPixel;
    /**
     * Index into dataPoints of the first sample in the top row.
     */
    public int startPoint;
    public int zoomPosition = 1;
    public boolean scrollable = true;
    public int pageCount;
    public int labelCount;
    public float lastTouchY = 0;
    public boolean touchActive = false;
    public float pendingDelta = 0;
    public float touchDeltaY = 0;
    public float adcGain = 2000;
    /**
     * Y positions already drawn this frame, so a row line reached by several loop passes is drawn
     * only once.
     */
    public HashSet<Float> drawnLines = new HashSet<>();
    public Float lastLineY = 0f;
    public long startTime;
    public SeekBar seekBar;
    public ViewGroup parentGroup;

    public ScaleEcgViewBg(Context context) {
        this(context, null);
    }

    public ScaleEcgViewBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleEcgViewBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * wind is the view width and height is the grid height, both in pixels. With no points, only
     * zoom, data and grid height are set and the paints stay null, which is fine because onDraw
     * skips empty data. Otherwise the order matters: updateScale needs viewWidth and dataLength,
     * and getMinAndMax needs zoomPosition, which must be 0 to 2.
     */
    public ScaleEcgViewBg(Context context, long startTime, float[] points, int totalPoints, float wind, float height, int zoomPosition, boolean scrollable, float amplitudeFactor) {
        super(context);
        Logger.debug(ScaleEcgViewBg.class, "Y.LENGTH == " + points.length);
        this.zoomPosition = zoomPosition;

        this.dataPoints = points;
        this.gridHeight = height;

        if (points.length == 0) {
            Logger.debug(ScaleEcgViewBg.class, "Initialization failed");
        } else {
            this.amplitudeFactor = amplitudeFactor;
            this.startTime = startTime;
            dataLength = totalPoints;
            viewWidth = wind;
            this.scrollable = scrollable;
            initPaints();
            updateScale();
            getMinAndMax();
        }
    }


    private void setFirstLineTime(long firstLineTime) {
        this.firstLineTime = firstLineTime;
    }

    public void drawTimeAxis(Canvas canvas) {
        drawnLines.clear();
        for (int lineIndex = 0; lineIndex < labelCount; lineIndex++) {
            Logger.debug(ScaleEcgViewBg.class, "axis pos " + gridSpacing * lineIndex + yOffset);

            // For lineIndex above zero this gives y = yOffset + divIndex * gridSpacing / 5, so a
            // line at every fifth of a row from the top down to row lineIndex; the set stops
            // repeats from being redrawn.
            for (int divIndex = 0; divIndex <= lineIndex * 5; divIndex++) {
                lastLineY = gridSpacing * lineIndex / (lineIndex * 5) * divIndex + yOffset;
                if (!drawnLines.contains(lastLineY)) {
                    drawnLines.add(lastLineY);
                    canvas.drawLine(0, lastLineY, 0 + visibleWidth, lastLineY, majorGridPaint);
                }
            }

            // Whole seconds: the label at boundary lineIndex shows when row lineIndex - 1 starts.
            // With 2500 samples per row, 250 Hz and startPoint 0, index 1 gives start + 0 s, index
            // 2 gives start + 10 s and index 0 gives start - 10 s.
            long currentTimeSeconds = ((visibleSamples * (lineIndex - 1) + startPoint) / sampleRate) + TimeUnit.MILLISECONDS.toSeconds(startTime);
            if (lineIndex == 0) {
                setFirstLineTime(currentTimeSeconds);
            }
            Date date = new Date(TimeUnit.SECONDS.toMillis(currentTimeSeconds));
            timePaint.setTextSize(SizeUtils.dp2px(12));
            wavePaint.setTextSize(SizeUtils.dp2px(12));

            Logger.debug(ScaleEcgViewBg.class, "time " + currentTimeSeconds);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            // The text baseline sits 20 px above the boundary, inside the bottom of the row it
            // dates.
            canvas.drawText(simpleDateFormat.format(date), 50, lineIndex * gridSpacing + yOffset - 20, timePaint);
            // Stops early for short recordings: with 6000 points, 6000 / 2500 is 2, so labels are
            // drawn for indices 0 to 3 and then the loop ends.
            if (dataPoints.length / 2500 < lineIndex) {
                break;
            }
        }

        // The speed text and calibration pulse appear only while the first row is still in view.
        if (startPoint < visibleSamples) {
            canvas.drawText("" + paperSpeed + "mm/s", viewWidth - 280, gridSpacing + yOffset - 20, timePaint);
            drawCalibrationPulse(canvas);
        }
    }

    /**
     * Draws minor vertical lines every millimetre and major ones every 5 mm across viewWidth, plus
     * minor horizontal lines every millimetre down gridHeight; the major horizontal lines come
     * from drawTimeAxis.
     */
    public void drawGrid(Canvas canvas) {
        // The bound is the width in millimetres plus one, so the last line reaches the right edge.
        for (int iWidth = 0; iWidth < viewWidth / (1 / mmPerPixel) + 1; iWidth++) {
            Path path = new Path();
            path.moveTo(iWidth / mmPerPixel, 0);
            path.lineTo(iWidth / mmPerPixel, gridHeight);
            canvas.drawPath(path, minorGridPaint);
        }
        for (int iWidth = 0; iWidth < (viewWidth / (5 / mmPerPixel)) + 1; iWidth++) {
            float x = (float) (iWidth * 5) / mmPerPixel;
            Path path = new Path();
            path.moveTo(x, 0);
            path.lineTo(x, gridHeight);
            canvas.drawPath(path, majorGridPaint);
        }
        for (int iWidth = 0; iWidth < gridHeight / (1 / mmPerPixel); iWidth++) {
            Path path = new Path();
            path.moveTo(0, 1 / mmPerPixel * iWidth);
            path.lineTo(viewWidth, iWidth * (1 / mmPerPixel));
            canvas.drawPath(path, minorGridPaint);
        }
    }

    public void drawWaveform(Canvas canvas, float[] dataPoints) {
        // Draws at most cacheSamples samples and never reads past the end of the recording.
        int endPoint = Math.min(Math.min(cacheSamples, dataLength), (dataLength - startPoint));
        float prevX = 0, prevXPixel = 0, prevY = 0;
        int pageOffset = 0;
        int sampleOffset = 0;

        // 32767 marks a gap: no line is drawn to or from such a point
        for (int i = 0; i < endPoint; ) {
            int dataIndex = startPoint + i;
            float xPixel = offsetX + sampleOffset * xStep;

            if (dataIndex < 0 || dataIndex > dataPoints.length - 1) {
                break;
            }
            // The row baseline is three fifths down the row. Each unit of sample / adcGain rises
            // 10 mm times amplitudeScale and amplitudeFactor; for example, sample 2000 with
            // adcGain 2000 and both factors 1 sits 10 mm above the baseline.
            float yValue = (float) (gridSpacing / 5.0 * 3.0 + pageOffset - amplitudeFactor * amplitudeScale * (1 / mmPerPixel * 10) * (dataPoints[dataIndex] / adcGain)) + yOffset;
            // Sentinels on the first sample, so no line joins anything to it.
            if (i == 0) prevXPixel = prevX = prevY = 32767;
            if (prevXPixel != 32767 && dataPoints[dataIndex] != 32767 && prevX != 32767) {
                canvas.drawLine(prevXPixel, prevY, xPixel, yValue, wavePaint);
            }
            prevX = dataPoints[dataIndex];
            ++sampleOffset;
            ++i;
            // The sample that reaches the right edge is drawn there. Then i is stepped back, so
            // the same sample is drawn again at x 0 of the next row, one gridSpacing lower, and
            // the sentinels keep the two rows from being joined.
            if (xPixel >= offsetX + visibleWidth) {
                pageOffset = (int) (pageOffset + gridSpacing);
                sampleOffset = 0;
                i--;
                prevX = 32767;
                prevXPixel = 32767;
                prevY = 32767;
                continue;
            }

            prevY = yValue;
            prevXPixel = xPixel;
        }
    }

    /**
     * Draws a square pulse 2/5 of gridSpacing high (10 mm when gridSpacing is 25 mm), with
     * pulseLead of flat line before and after a top that is pulseWidth long.
     */
    public final void drawCalibrationPulse(Canvas canvas) {
        float pulseBaseY = gridSpacing / 5 * 3 + yOffset;
        float pulseMidY = gridSpacing / 5 + yOffset;

        canvas.drawLine(0 + offsetX, pulseBaseY, offsetX + pulseLead, pulseBaseY, wavePaint);
        canvas.drawLine(offsetX + pulseLead, pulseBaseY, offsetX + pulseLead, pulseMidY, wavePaint);
        canvas.drawLine(offsetX + pulseLead, pulseMidY, offsetX + pulseLead + pulseWidth, pulseMidY, wavePaint);
        canvas.drawLine(offsetX + pulseLead + pulseWidth, pulseBaseY, offsetX + pulseLead + pulseWidth, pulseMidY, wavePaint);
        canvas.drawLine(offsetX + pulseLead + pulseWidth, pulseBaseY, offsetX + pulseLead * 2 + pulseWidth, pulseBaseY, wavePaint);

        // The pulse height is fixed, so the label gives its value at the current zoom: levels 0.5,
        // 1 and 2 give 2mV, 1mV and 0.5mV.
        double pulseAmplitude = 1 / amplitudeScale;
        String pulseLabel = pulseAmplitude > 0.5 ? (int) pulseAmplitude + "mV" : pulseAmplitude + "mV";
        canvas.drawText(pulseLabel, 5, pulseMidY - 20, wavePaint);
    }

    /**
     * Example: width 1080 px at xdpi 432 gives 0.0588 mm per pixel and 17 px per mm, so 63.5 mm.
     * At 6.25 mm/s that is 10.16 s, which is 2540 samples per row at 250 Hz, with 10160 buffer
     * samples and an xStep of about 0.425 px. Run this again after viewWidth, paperSpeed,
     * sampleRate or dataLength change.
     */
    public final void updateScale() {
        float inchPerPixel = 25.4f / getResources().getDisplayMetrics().xdpi;
        float mmPerPixel = inchPerPixel;
        this.mmPerPixel = mmPerPixel;
        float visibleWidth = viewWidth;
        float oneMM = 1 / mmPerPixel;

        // 1px = 25.4/xdpi mm, 1mm = 1/(25.4/xdpi) px
        visibleSeconds = (visibleWidth / oneMM) / paperSpeed;

        visibleSamples = (int) (visibleSeconds * sampleRate);
        bufferSamples = (int) (visibleSeconds * 4 * sampleRate);
        cacheSamples = visibleSamples + bufferSamples;

        this.visibleWidth = visibleWidth;
        // Dividing by samples minus one puts the first sample of a row at x 0 and the last at
        // about visibleWidth.
        xStep = 1.0f * (visibleWidth / (visibleSeconds * sampleRate - 1.0f));

        // The calibration pulse follows the display density: 1 mm leads and a 3 mm top.
        pulseLead = oneMM;
        pulseWidth = oneMM * 3;

        // 计算网格行间距：gridHeight为0时按宽度的8/35计算；否则按5mm网格对齐
        lineMargin = 2 * 1;

        if (gridHeight == 0) {
            baseMargin = (visibleWidth * 8 / 35);
            gridSpacing = baseMargin + 2 * lineMargin;
        } else {
            gridSpacing = 5 / mmPerPixel * 5;
            baseMargin = gridSpacing - 4 * 2 * lineMargin;
        }

        pageCount = (int) Math.ceil(dataLength * 1.0f / visibleSamples);
        labelCount = 6;
    }


    /**
     * The draw methods assume the paints exist, and only the data constructor creates them.
     */
    public void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(2f);
        backgroundPaint.setColor(Color.parseColor("#f2f2f2"));
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setTextSize(15f);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(1.5f);
        wavePaint.setColor(Color.parseColor("#4E596F"));

        timePaint = new Paint();
        timePaint.setTextSize(36f);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setStrokeWidth(1.5f);
        timePaint.setColor(Color.parseColor("#999999"));

        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(Color.argb(255, 48, 100, 0));

        majorGridPaint = new Paint();
        majorGridPaint.setColor(Color.parseColor("#4DFF0000"));
        majorGridPaint.setStyle(Paint.Style.STROKE);
        majorGridPaint.setStrokeWidth(2);

        minorGridPaint = new Paint();
        minorGridPaint.setColor(Color.parseColor("#1AFF0000"));
        minorGridPaint.setStyle(Paint.Style.STROKE);
        minorGridPaint.setStrokeWidth(1);
    }

    public int getCurrentZoomPosition() {
        return zoomPosition;
    }

    public void getMinAndMax() {
        // zoomPosition outside 0 to 2 throws here.
        amplitudeScale = zoomLevels[zoomPosition];
    }

    public float getProgressPercent() {
        // The scrollable range ends bufferSamples before the end. Example: with 20000 samples and
        // a 10000-sample buffer, startPoint 5000 gives 0.5.
        return dataLength <= bufferSamples ? 0 : ((float) startPoint) / ((float) (dataLength - bufferSamples));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This covers the XML constructors and the empty-data constructor, where the paints were
        // never created.
        if (dataPoints == null || dataPoints.length == 0) {
            Logger.debug(ScaleEcgViewBg.class, "no data to draw");
        } else {
            drawGrid(canvas);

            drawTimeAxis(canvas);
            drawWaveform(canvas, dataPoints);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While touch is enabled every event is consumed, so ACTION_DOWN starts the gesture. Any
        // later event before ACTION_UP counts as a move, and ACTION_UP ends the gesture before it
        // is applied.
        if (!touchEnabled) return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            touchActive = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchActive = false;
        }
        if (touchActive) {
            float currentY = event.getY();
            touchDeltaY = currentY - lastTouchY;
            lastTouchY = currentY;

            // At the very start, ignore a downward drag that would pull the first row below its
            // resting place.
            if (startPoint == 0 && Math.abs(yOffset) < touchDeltaY && touchDeltaY > 0)
                return true;

            // Ignore upward drags once no more than bufferSamples remain after startPoint.
            if (touchDeltaY < 0 && (dataLength - startPoint) <= bufferSamples)
                return true;

            // A downward drag that would take a negative yOffset past zero steps back one row and
            // wraps yOffset to the matching negative shift, so the picture stays continuous.
            if (yOffset < 0 && touchDeltaY > 0 && (touchDeltaY + yOffset) > 0 && startPoint > visibleSamples) {
                startPoint -= visibleSamples;

                if (yOffset > 0) {
                    yOffset = gridSpacing - Math.abs(yOffset);
                } else {
                    yOffset = -(gridSpacing - Math.abs(yOffset));
                }
            }

            yOffset += touchDeltaY;

            // Crossing a whole row moves startPoint by one row of samples and keeps the remainder.
            // Example: with gridSpacing 400, yOffset -410 moves forward a row and leaves -10,
            // while 410 moves back a row and leaves 10 - 400 = -390.
            if (Math.abs(yOffset) > gridSpacing) {
                float gridLossPerTick = Math.abs(yOffset) % gridSpacing;

                if (yOffset < 0)
                    startPoint = (int) (startPoint + visibleSeconds * sampleRate);
                else
                    startPoint = (int) (startPoint - visibleSeconds * sampleRate);

                if (yOffset > 0) {
                    yOffset = gridLossPerTick - gridSpacing;
                } else {
                    yOffset = -gridLossPerTick;
                }

            }

            if (startPoint < 0) {
                startPoint = 0;
            }

            Logger.debug(FilterEcgMarkView.class, "yOffSet " + yOffset);
            if (seekBar != null) {
                int progress = (int) (getProgressPercent() * (float) seekBar.getMax());
                if (progress != seekBar.getProgress()) {
                    seekBar.setProgress(progress);
                }
                LogUtils.i("progress", progress, getProgressPercent());
            }
            invalidate();
        }
        return true;
    }


    public void setCurrentSpeedPosition(float currentSpeed) {
        // paperSpeed is in mm/s; it sets the samples per row, so updateScale runs before the
        // redraw.
        paperSpeed = currentSpeed;
        LogUtils.i("setCurrentSpeedPosition", currentSpeed);
        updateScale();
        invalidate();
    }

    public void setCurrentWaveParam(float adcGain, float sampleRate) {
        this.adcGain = adcGain;
        // The rate is truncated to an integer; postInvalidate allows calls from a non-UI thread.
        this.sampleRate = (int) sampleRate;
        updateScale();
        postInvalidate();
    }

    public void setCurrentZoomPosition(int zoomPosition) {
        // zoomPosition must be 0 to 2.
        this.zoomPosition = zoomPosition;
        this.amplitudeScale = zoomLevels[zoomPosition];
        postInvalidate();
    }

    public void setOnPageScrolledListener(OnPageScrolledListener onPageScrolledListener) {
        pageScrollListener = onPageScrolledListener;
    }

    public void setParent(ViewGroup parent) {
        parentGroup = parent;
    }

    public void setSeekBar(SeekBar seekBar) {
        // seekBar must be non-null; it starts at 0, and onTouchEvent moves it later.
        this.seekBar = seekBar;
        seekBar.setProgress(0);
    }

    public void setStartPoint(int scrollX) {
        // Does not redraw; call invalidate afterwards.
        startPoint = scrollX;
    }


    public void setYOffSetInPoints(float points) {
        LogUtils.i("offset points", points);
        // Turns a sample count into a fraction of a row in pixels: 1250 points with 2500 per row
        // moves the rows up by half of gridSpacing.
        yOffset = -gridSpacing * (points / (float) visibleSamples);
    }

    public interface OnPageScrolledListener {
    }
}
