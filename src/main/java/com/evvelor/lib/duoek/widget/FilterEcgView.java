/*
 * A scrolling ECG strip chart: raw short samples are drawn as stacked rows, each row one page of
 * samples (10 seconds at samplesPerSecond), under grid lines with a timestamp label and, on the
 * first page, a calibration pulse. The data constructors set the page sizes from the device type,
 * then initPaints, calculateScale and getMinAndMax prepare paints, row geometry and currentZoom,
 * which drawing needs. onDraw starts at startIndex and shifts everything by yOffset. Vertical
 * drags move yOffset, step startIndex by whole pages when it passes a row height, and keep an
 * attached SeekBar in step.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evvelor.v2.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FilterEcgView extends View {

    /**
     * These four sizes are static and the nine-argument constructor reassigns them, so the last
     * such view built sets them for every instance; for device type 14 they become 150, 1500, 9000
     * and 10500.
     */
    public static int samplesPerSecond = 125;
    public static int samplesPerPage = 10 * samplesPerSecond; // 10 seconds per page
    public static int windowSize = 60 * samplesPerSecond;    // 60 seconds window
    public static int totalWindowSize = windowSize + samplesPerPage;

    public Paint wavePaint;
    public Paint textPaint;
    public Paint calibrationPaint;
    public Paint gridPaint;
    public OnPageScrolledListener pageScrolledListener;
    public ViewGroup parentGroup;
    /**
     * Pixel shift added to every drawn y; onTouchEvent mostly keeps it within one row height so
     * that startIndex carries whole pages.
     */
    public float yOffset;
    public SeekBar seekBar;
    /**
     * Seconds since the epoch of the first grid line, set during drawAxis.
     */
    public long firstLineTime;
    public int gridLineCount;
    public float pointStep;
    public float mvScale;
    public float gridStep;
    public float drawWidth;
    /**
     * Pixel height of one waveform row, which is also the spacing of the grid lines.
     */
    public float rowHeight;
    /**
     * Multiplier read from zoomLevels[zoomIndex]; it scales the waveform and the calibration
     * label.
     */
    public double currentZoom;

    public final float offsetX = 0.0F;
    public final float offsetY = 0.0F;

    public final int defaultZoom = 1;
    /**
     * Zero means calculateScale derives row height from the width instead of dividing this height
     * into six rows.
     */
    public float totalHeight = 0.0F;
    public final float calibrationWidth = 20.0F;
    public final float calibrationStartX = 13.0F;
    public final float calibrationEndX = 46.0F;
    public final double voltsPerCount = 2.46722181327641E-3D;
    public final double[] zoomLevels = {0.5D, 1.0D, 2.0D};
    public final float gridSize = 10.0F;

    public int zoomIndex = 1;
    public boolean hasFilter = true;
    /**
     * Index of the first sample drawn; drags move it in steps of samplesPerPage.
     */
    public int startIndex = 0;

    public float lastTouchY = 0f;
    public boolean touching = false;
    public float scrollDelta = 0f;
    public float dragDelta = 0f;
    public boolean touchable = true;
    public int deviceType;
    public short[] samples;
    public long startTime;
    public int totalPoints;
    public float sampleRate;

    public FilterEcgView(Context context) {
        this(context, (AttributeSet) null);
    }

    public FilterEcgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterEcgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the current static page sizes without resetting them. sampleRate becomes the drawing
     * width in calculateScale. With an empty array nothing else is set up, and onDraw then only
     * logs.
     */
    public FilterEcgView(Context context, short[] samples, int sampleRate, int initialZoomLevel) {
        super(context);
        int sampleCount = samples.length;
        Logger.debug(FilterEcgView.class, "Y.LENGTH == " + sampleCount);
        this.zoomIndex = initialZoomLevel;
        this.samples = samples;

        if (samples.length == 0) {
            Logger.debug(FilterEcgView.class, "Initialization failed");
        } else {
            this.totalPoints = samples.length;
            this.sampleRate = sampleRate;
            this.initPaints();
            this.initResources(context);
            this.calculateScale();
            this.getMinAndMax();
        }
    }

    /**
     * Device types 12, 13 and any unknown type get 125 samples per second; only 14 gets 150.
     * pointCount, not ecgData.length, bounds drawing, so it must not exceed the array length.
     */
    public FilterEcgView(Context context, long recordingStartTimeMs, short[] ecgData, int pointCount, float sampleRate, float viewHeight, int initialZoomLevel, boolean isFiltered, int deviceTypeCode) {
        super(context);
        this.deviceType = deviceTypeCode;
        if (deviceTypeCode == 12 || deviceTypeCode == 13) {
            samplesPerSecond = 125;
            samplesPerPage = samplesPerSecond * 10;
            windowSize = samplesPerSecond * 60;
            totalWindowSize = windowSize + samplesPerPage;
        } else if (deviceTypeCode == 14) {
            samplesPerSecond = 150;
            samplesPerPage = samplesPerSecond * 10;
            windowSize = samplesPerSecond * 60;
            totalWindowSize = windowSize + samplesPerPage;
        } else {
            samplesPerSecond = 125;
            samplesPerPage = samplesPerSecond * 10;
            windowSize = samplesPerSecond * 60;
            totalWindowSize = windowSize + samplesPerPage;
        }
        int sampleCount = ecgData.length;
        Logger.debug(FilterEcgView.class, "Y.LENGTH == " + sampleCount);
        this.zoomIndex = initialZoomLevel;
        this.samples = ecgData;
        this.totalHeight = viewHeight;
        if (ecgData.length == 0) {
            Logger.debug(FilterEcgView.class, "Initialization failed");
        } else {
            this.startTime = recordingStartTimeMs;
            this.totalPoints = pointCount;
            this.sampleRate = sampleRate;
            this.hasFilter = isFiltered;
            this.initPaints();
            this.initResources(context);
            this.calculateScale();
            this.getMinAndMax();
        }
    }

    public int getCurrentZoomPosition() {
        return this.zoomIndex;
    }

    public short[] getCurPageFilterData() {
        // Same count as drawWaveform. For example, with totalPoints 10000, startIndex 9000 and
        // totalWindowSize 8750 the count is 1000, giving samples 9000 to 9999.
        int count = Math.min(Math.min(totalWindowSize, this.totalPoints), this.totalPoints - this.startIndex);
        short[] samples = this.samples;
        int from = this.startIndex;
        return Arrays.copyOfRange(samples, from, count + from);
    }

    public void setYOffSetInPoints(float yOffset) {
        LogUtils.i("offset points", yOffset);
        // Turns a sample offset into a pixel offset of whole and partial rows, negative to move
        // up; 625 points with a 1250-sample page gives minus half a row height.
        this.yOffset = -this.rowHeight * (yOffset / (float) samplesPerPage);
    }

    private void setFirstLineTime(long time) {
        this.firstLineTime = time;
    }

    public long getFirstLineTime() {
        return this.firstLineTime;
    }

    public void setStartPoint(int startIndex) {
        this.startIndex = startIndex;
    }

    public float getProgressPercent() {
        // Example: totalPoints 15000, windowSize 7500 and startIndex 3750 give 0.5. Recordings no
        // longer than the window always report 0.
        if (this.totalPoints <= windowSize) {
            return 0.0F;
        } else {
            return (float) this.startIndex / (this.totalPoints - windowSize);
        }
    }

    public void setCurrentZoomPosition(int position) {
        // position must be 0, 1 or 2, or the array lookup throws. postInvalidate lets this be
        // called off the UI thread.
        this.currentZoom = this.zoomLevels[position];
        this.zoomIndex = position;
        this.postInvalidate();
    }

    public void setSeekBar(SeekBar bar) {
        this.seekBar = bar;
        // Resets progress to 0 whatever startIndex currently is.
        bar.setProgress(0);
    }

    public interface OnPageScrolledListener {
    }

    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
        this.pageScrolledListener = listener;
    }

    public void setParent(ViewGroup parent) {
        this.parentGroup = parent;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public final void initResources(Context context) {
    }

    public void initPaints() {
        this.gridPaint = new Paint();
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStyle(Paint.Style.FILL);
        this.gridPaint.setStrokeWidth(1.5F);
        this.gridPaint.setColor(Color.parseColor("#f2f2f2"));
        this.wavePaint = new Paint();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setTextSize(15.0F);
        this.wavePaint.setStyle(Paint.Style.FILL);
        this.wavePaint.setStrokeWidth(1.5F);
        this.wavePaint.setColor(Color.parseColor("#4E596F"));
        this.textPaint = new Paint();
        this.textPaint.setTextSize(36.0F);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(1.5F);
        this.textPaint.setColor(Color.parseColor("#999999"));
        this.calibrationPaint = new Paint();
        this.calibrationPaint.setAntiAlias(true);
        this.calibrationPaint.setStyle(Paint.Style.STROKE);
        this.calibrationPaint.setStrokeWidth(4.0F);
        this.calibrationPaint.setColor(Color.argb(255, 48, 100, 0));
    }

    public void calculateScale() {
        // The width is the sampleRate passed in. Dividing by page minus one puts the first sample
        // at x 0 and the last sample of a page at the right edge; a width of 1080 with 1250-sample
        // pages gives a step of about 0.865.
        this.drawWidth = this.sampleRate;
        // one page row holds samplesPerSecond * 10 points across the width
        this.pointStep = this.sampleRate / (samplesPerSecond * 10 - 1) * 1.0F;
        this.gridStep = 10.0F;
        // Without a height, a width of 1080 gives mvScale about 246.9 and a row height about
        // 266.9. With a height of 1200 the rows are 200 high and mvScale is 200 minus 120, which
        // is 80.
        if (this.totalHeight == 0.0F) {
            this.mvScale = (float) (this.sampleRate * 8.0F / 35.0);
            this.rowHeight = this.mvScale + this.gridSize * 2.0F;
        } else {
            this.rowHeight = this.totalHeight / 6.0F;
            this.mvScale = this.rowHeight - this.gridSize * 2.0F * 6.0F;
        }

        this.gridLineCount = 16;
    }

    public void getMinAndMax() {
        // Must run before the first draw, since drawWaveform and drawCalibration both read
        // currentZoom.
        this.currentZoom = this.zoomLevels[this.zoomIndex];
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.samples != null && this.samples.length != 0) {
            this.drawAxis(canvas);
            this.drawWaveform(canvas, this.samples);
        } else {
            Logger.debug(FilterEcgView.class, "no data to draw");
        }

    }

    public final void drawCalibration(Canvas canvas) {
        float baseY = this.rowHeight / 2.0F + this.yOffset;
        // topY minus yOffset is the baseline minus half of mvScale. That matches the waveform's
        // pixel height for 1 mV at zoom 1, so the pulse stays a fixed size while its label
        // changes.
        float topY = this.yOffset + (float) (baseY - this.mvScale * 0.5);
        canvas.drawLine(0.0F, baseY, calibrationStartX, baseY, this.wavePaint);
        canvas.drawLine(calibrationStartX, baseY, calibrationStartX, topY - this.yOffset, this.wavePaint);
        canvas.drawLine(calibrationStartX, topY - this.yOffset, calibrationStartX + calibrationWidth, topY - this.yOffset, this.wavePaint);
        canvas.drawLine(calibrationStartX + calibrationWidth, baseY, calibrationStartX + calibrationWidth, topY - this.yOffset, this.wavePaint);
        canvas.drawLine(calibrationStartX + calibrationWidth, baseY, calibrationEndX, baseY, this.wavePaint);
        double gain = 1.0 / this.currentZoom;
        // Zoom 0.5 gives "2mV", zoom 1 gives "1mV", and zoom 2 gives 0.5, which is not above 0.5,
        // so it prints "0.5mV".
        canvas.drawText(gain > 0.5 ? (int) gain + "mV" : gain + "mV", 5.0F, baseY + 20.0F, this.wavePaint);
    }

    public void drawAxis(Canvas canvas) {
        // Eight lines cover the six-row layout plus partly scrolled rows. Row k of the waveform
        // lies between line k and line k+1.
        for (int row = 0; row < 8; ++row) {
            canvas.drawLine(0.0F, this.rowHeight * row + this.yOffset, 0.0F + this.drawWidth, this.rowHeight * row + this.yOffset, this.gridPaint);
            Logger.debug(FilterEcgView.class, "axis pos " + this.rowHeight * row + this.yOffset);
            if (row == 0) {
                // Integer seconds: startIndex 2500 at 125 per second with a start time of
                // 1,000,000 ms gives 20 + 1000 = 1020.
                this.setFirstLineTime((long) this.startIndex / (long) samplesPerSecond + TimeUnit.MILLISECONDS.toSeconds(this.startTime));
                // wavePaint's text size here is what drawCalibration uses for its label.
                this.wavePaint.setTextSize(SizeUtils.dp2px(12.0F));
            } else {
                int elapsedSeconds = this.startIndex / samplesPerSecond;
                TimeUnit.MILLISECONDS.toSeconds(this.startTime);
            }
            // The label 20 px above line r shows the start time of row r-1, the row just above it,
            // which is 10 seconds per row. Row 0 therefore shows a time 10 seconds before
            // startIndex.
            long sec = (long) this.startIndex / (long) samplesPerSecond + TimeUnit.MILLISECONDS.toSeconds(this.startTime) + (long) row * 10L - 10L;
            Date date = new Date(TimeUnit.SECONDS.toMillis(sec));
            this.textPaint.setTextSize(SizeUtils.dp2px(12.0F));
            Logger.debug(FilterEcgView.class, "time " + sec);
            // Formats in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            canvas.drawText(format.format(date), 50, this.rowHeight * row + this.yOffset - 20, this.textPaint);
        }

        // The calibration pulse appears only while the view is on its first page.
        if (this.startIndex < samplesPerPage) {
            this.drawCalibration(canvas);
        }

    }

    public void drawWaveform(Canvas canvas, short[] wav) {
        // Draws at most totalWindowSize samples, the 60-second window plus one page, so the last
        // rows can spill below a six-row view.
        int count = Math.min(Math.min(totalWindowSize, this.totalPoints), this.totalPoints - this.startIndex);
        float lastX = 0.0F;
        float lastValue = 0.0F;
        float lastY = 0.0F;
        int column = 0;
        int rowTop = 0;

        for (int index = 0; index < count; ++index) {
            float x = column * this.pointStep + 0.0F;
            float mv;
            // raw sample to millivolts, depending on the device type
            if (this.deviceType != 12 && this.deviceType != 13) {
                if (this.deviceType == 14) {
                    mv = wav[this.startIndex + index] / 330.0F;
                } else {
                    mv = (float) (wav[this.startIndex + index] * 1806.3000000000002 / 732119.04);
                }
            } else {
                mv = wav[this.startIndex + index] * 0.00309F;
            }

            // Centre of the current row minus the scaled millivolts, so positive values rise. With
            // row height 200, mvScale 80, zoom 1 and 1 mV, the first row gives y = 100 - 40 = 60.
            float y = (float) (this.rowHeight / 2.0 + rowTop - this.currentZoom * 1.0 * 0.5 * this.mvScale * mv) + this.yOffset;
            if (index == 0) {
                // Sentinels so that no line joins the first sample to anything before it.
                lastValue = 32767.0F;
                lastX = 32767.0F;
                lastY = 32767.0F;
            }

            // 32767 marks a gap: no segment is drawn to or from it
            if (lastX != 32767.0F && wav[this.startIndex + index] != 32767 && lastValue != 32767.0F) {
                canvas.drawLine(lastX, lastY, x, y, this.wavePaint);
            }

            lastValue = wav[this.startIndex + index];
            ++column;
            // The sample that reaches the right edge is drawn at the end of one row and then at
            // column 0 of the next, without a line between the two.
            if (x >= this.drawWidth + 0.0F) {
                // row is full: move to the next row and draw this sample again at its start
                rowTop = (int) (rowTop + this.rowHeight);
                --index;
                y = 32767.0F;
                lastX = 32767.0F;
                lastValue = 32767.0F;
                column = 0;
            } else {
                lastX = x;
            }

            lastY = y;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.touchable) {
            return false;
        } else {
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP. A down runs the drag block with a zero
            // delta, and an up clears touching first, so it moves nothing.
            if (event.getAction() == 0) {
                this.lastTouchY = event.getY();
                this.touching = true;
            }

            if (event.getAction() == 1) {
                this.touching = false;
            }

            if (this.touching) {
                float touchY = event.getY();
                this.dragDelta = touchY - this.lastTouchY;
                this.lastTouchY = touchY;
                // At the first page, a downward pull larger than the remaining negative offset is
                // ignored, so the top can't be dragged past.
                if (this.startIndex == 0 && Math.abs(this.yOffset) < this.dragDelta && this.dragDelta > 0.0F) {
                    return true;
                }

                // Upward drags stop once no more than one window of samples is left after
                // startIndex.
                if (this.dragDelta < 0.0F && this.totalPoints - this.startIndex <= windowSize) {
                    return true;
                }

                // A downward drag that would take a negative offset past zero steps back one page
                // and adds a row height to the offset first. With rowHeight 200, offset -10, delta
                // 30 and startIndex 1250, this gives startIndex 0 and offset -180.
                if (this.yOffset < 0.0F && this.dragDelta > 0.0F && this.yOffset + this.dragDelta > 0.0F && this.startIndex >= samplesPerPage) {
                    this.startIndex -= samplesPerPage;
                    if (this.yOffset > 0.0F) {
                        this.yOffset = (float) ((double) this.rowHeight - Math.abs(this.yOffset));
                    } else {
                        this.yOffset = (float) (-((double) this.rowHeight + Math.abs(this.yOffset)));
                    }
                }

                this.yOffset = (float) ((double) this.yOffset + (double) this.dragDelta);
                // Wraps whole rows into startIndex: an offset of -230 with rowHeight 200 advances
                // one page and leaves -30, while +230 goes back one page and leaves 30 - 200 =
                // -170.
                if (Math.abs(this.yOffset) > (double) this.rowHeight) {
                    float remainder = Math.abs(this.yOffset) % this.rowHeight;
                    if (this.yOffset < 0.0F) {
                        this.startIndex += samplesPerSecond * 10;
                    } else {
                        this.startIndex -= samplesPerSecond * 10;
                    }

                    if (this.yOffset > 0.0F) {
                        this.yOffset = remainder - this.rowHeight;
                    } else {
                        this.yOffset = -remainder;
                    }
                }

                Logger.debug(FilterEcgView.class, "yOffSet " + this.yOffset);
                if (this.seekBar != null) {
                    // Maps progress to the bar's range and only sets it when it changes.
                    int progress = (int) (this.getProgressPercent() * (float) this.seekBar.getMax());
                    if (progress != this.seekBar.getProgress()) {
                        this.seekBar.setProgress(progress);
                    }

                    LogUtils.i("progress", progress, this.getProgressPercent());
                }

                // invalidate is fine here because touch events arrive on the UI thread.
                this.invalidate();
            }

            return true;
        }
    }
}
