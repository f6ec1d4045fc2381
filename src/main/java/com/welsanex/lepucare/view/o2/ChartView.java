/*
 * Draws a line chart of daily or monthly averages for a fixed window ending now. onDraw first lays
 * horizontal grid lines from minY to maxY, with the labels that labelMask selects. It then takes
 * the 7, 30 or 12 dates from getSampleDates, spreads them evenly across the width and labels them.
 * For each date it averages the items with sampleValue and maps the result to a pixel row with
 * valueToY. setValueAxis and setRangeType change the state onDraw reads and trigger a redraw.
 * Positive screenW and screenH fix the measured size.
 */
package com.welsanex.lepucare.view.o2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.welsanex.lepucare.ble.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Trend chart of one oximeter value (oxygen score, drop count or minimum oxygen) over the last
 * week, month or year. Points of the same day (week and month range) or month (year range) are
 * averaged into one sample; samples without data are left out of the line.
 */
public class ChartView extends View {

    /** Range types: last 7 days, last 30 days, last 12 months. */
    public static final byte RANGE_WEEK = 1;
    public static final byte RANGE_MONTH = 2;
    public static final byte RANGE_YEAR = 3;

    /**
     * Never null after construction: a null list becomes an empty one.
     */
    public List<ChartItem> items;
    /** Which value the items hold (1 score, 2 drops, 3 minimum oxygen); kept for the caller. */
    public byte dataType;
    public byte rangeType = RANGE_WEEK;
    /**
     * When positive, used as the measured width and height instead of the layout's spec sizes.
     */
    public int screenW;
    public int screenH;
    /** Start time of the earliest record, or -1 without records. */
    public long startTimeInMillis;

    public float maxY = 100f;
    public float minY = 0f;
    /** Number of horizontal grid lines (the bottom and top lines included). */
    public int lineCount = 6;
    /** Bit i set: the label of grid line i (counted from the bottom) is drawn. */
    public int labelMask = -1;

    public Paint gridPaint, labelPaint, linePaint, pointPaint;
    public float leftPadding = 80f, rightPadding = 30f, topPadding = 30f, bottomPadding = 60f;

    public ChartView(Context context, List<ChartItem> items, byte dataType, int screenW, int screenH, long startTimeInMillis) {
        super(context);
        this.items = items == null ? new ArrayList<>() : items;
        this.dataType = dataType;
        this.screenW = screenW;
        this.screenH = screenH;
        this.startTimeInMillis = startTimeInMillis;

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#E5E5E5"));
        gridPaint.setStrokeWidth(1f);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#A4AEBD"));
        labelPaint.setTextSize(24f);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#3F7FFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.parseColor("#3F7FFF"));
    }

    /**
     * Sets the value axis: top and bottom values, the number of grid lines and which of their labels
     * are shown (bit mask, bit 0 for the bottom line).
     */
    public void setValueAxis(float maxY, float minY, int lineCount, int labelMask) {
        this.maxY = maxY;
        this.minY = minY;
        // At least two lines, so onDraw's division by lineCount - 1 is never by zero.
        this.lineCount = Math.max(2, lineCount);
        this.labelMask = labelMask;
        invalidate();
    }

    /** Switches the time range (RANGE_WEEK, RANGE_MONTH or RANGE_YEAR) and redraws. */
    public void setRangeType(byte rangeType) {
        this.rangeType = rangeType;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored; without a fixed size, the spec's size is taken as it is.
        int w = screenW > 0 ? screenW : MeasureSpec.getSize(widthMeasureSpec);
        int h = screenH > 0 ? screenH : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** Sample dates of the current range, oldest first, ending today (or this month). */
    public List<Date> getSampleDates() {
        List<Date> dates = new ArrayList<>();
        Date today = DateUtil.getStartOfDay(new Date());
        if (rangeType == RANGE_YEAR) {
            Calendar c = Calendar.getInstance();
            c.setTime(today);
            c.set(Calendar.DAY_OF_MONTH, 1);
            // i counts down so the list runs oldest first: from eleven months back up to the
            // current month, twelve dates in all.
            for (int i = 11; i >= 0; i--) {
                dates.add(DateUtil.add(c.getTime(), Calendar.MONTH, -i));
            }
        } else {
            // Week and month ranges hold one date per day, 7 or 30 of them.
            int days = rangeType == RANGE_MONTH ? 30 : 7;
            for (int i = days - 1; i >= 0; i--) {
                dates.add(DateUtil.add(today, Calendar.DAY_OF_MONTH, -i));
            }
        }
        return dates;
    }

    /** Average of the items falling in the sample's day (or month), or NaN when there are none. */
    public float sampleValue(Date sampleDate) {
        float sum = 0;
        int count = 0;
        for (ChartItem item : items) {
            if (item == null || item.date == null) continue;
            // The year range groups by month, the other ranges by day.
            boolean same = rangeType == RANGE_YEAR ? DateUtil.isSameMonth(item.date, sampleDate)
                    : DateUtil.isSameDay(item.date, sampleDate);
            if (same) {
                sum += item.value;
                count++;
            }
        }
        // NaN marks an empty bucket, which onDraw skips. Items with a null date never count.
        return count == 0 ? Float.NaN : sum / count;
    }

    public float valueToY(float value) {
        float chartH = getHeight() - topPadding - bottomPadding;
        float range = maxY - minY;
        // A flat axis puts every value on the bottom line instead of dividing by zero.
        if (range == 0) return getHeight() - bottomPadding;
        // Values outside minY to maxY are clamped to the edge lines. With minY 0, maxY 100, a
        // height of 400 and the default paddings, chartH is 310 and the value 75 lands at 30 + 310
        // * 25 / 100 = 107.5.
        float v = Math.max(minY, Math.min(maxY, value));
        return topPadding + chartH * (maxY - v) / range;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float chartW = getWidth() - leftPadding - rightPadding;
        // grid lines and value labels
        for (int i = 0; i < lineCount; i++) {
            // Evenly spaced values from minY at i = 0 to maxY at the last line; 0 to 100 with six
            // lines gives 0, 20, 40, 60, 80 and 100.
            float value = minY + (maxY - minY) * i / (lineCount - 1);
            float y = valueToY(value);
            canvas.drawLine(leftPadding, y, getWidth() - rightPadding, y, gridPaint);
            if (((labelMask >> i) & 1) == 1) {
                // Whole values print without a decimal part: 20.0 becomes "20", while 2.5 stays
                // "2.5".
                String label = (value == (int) value) ? String.valueOf((int) value) : String.valueOf(value);
                // Right-aligned 10 px left of the chart; adding a third of the text size roughly
                // centres the text on the line.
                canvas.drawText(label, leftPadding - labelPaint.measureText(label) - 10, y + labelPaint.getTextSize() / 3, labelPaint);
            }
        }

        List<Date> dates = getSampleDates();
        int n = dates.size();
        // With seven samples and a chart width of 600, the samples are 100 px apart; a single
        // sample sits at the left edge.
        float stepX = n > 1 ? chartW / (n - 1) : 0;
        SimpleDateFormat format = new SimpleDateFormat(rangeType == RANGE_YEAR ? "MM" : "MM/dd", Locale.getDefault());
        // date labels: every day for a week, every fifth day for a month, every month for a year
        int labelStep = rangeType == RANGE_MONTH ? 5 : 1;
        for (int i = 0; i < n; i++) {
            // Counted from the last sample, so the newest date is always labelled; in the 30-day
            // range, indices 29, 24, 19, 14, 9 and 4 get labels.
            if ((n - 1 - i) % labelStep != 0) continue;
            String label = format.format(dates.get(i));
            float x = leftPadding + i * stepX;
            canvas.drawText(label, x - labelPaint.measureText(label) / 2, getHeight() - bottomPadding / 3, labelPaint);
        }

        // value line through the samples with data
        Path path = new Path();
        boolean started = false;
        // sampleValue scans every item for each sample, so drawing costs the number of samples
        // times the number of items.
        for (int i = 0; i < n; i++) {
            float value = sampleValue(dates.get(i));
            if (Float.isNaN(value)) continue;
            float x = leftPadding + i * stepX;
            float y = valueToY(value);
            // Only the first sample with data starts the path; later ones are joined by lineTo, so
            // a sample without data is bridged by a straight segment between its neighbours.
            if (!started) {
                path.moveTo(x, y);
                started = true;
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 5f, pointPaint);
        }
        // An empty path is never drawn; the dots are already on the canvas, so the line is drawn
        // over them.
        if (started) canvas.drawPath(path, linePaint);
    }
}
