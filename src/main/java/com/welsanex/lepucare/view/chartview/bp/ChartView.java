/*
 * Draws paired values taken from ChartItem objects (getSystolic and getDiastolic) as vertical
 * range bars. The values are grouped by hour, day or month over a window that ends at anchorDate.
 * setData stores the items, derives the data's date bounds and anchor, groups the items into
 * SampleItem buckets for the current range type and picks a y scale. onSizeChanged and
 * updateLayout fix the plot rectangle, and onDraw paints the title, background, axis labels and
 * bars from that shared state. Horizontal flings move anchorDate one window forward or back,
 * clamped to the data's dates, and rebuild the buckets; each bar is placed by matching its bucket
 * date against a slot list built with the same dates.
 */
package com.welsanex.lepucare.view.chartview.bp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own GestureDetector listener; only onDown and onFling do any work, while the other
 * callbacks are empty or decline the event.
 */
public class ChartView extends View implements GestureDetector.OnGestureListener {
    /**
     * Raw items as handed to setData; the caller's list itself is held, and when it is empty
     * onDraw shows the no-data message instead of the chart.
     */
    public List<ChartItem> dataItems;
    /**
     * One SampleItem per slot of the current window, oldest first; it is rebuilt from dataItems
     * whenever the range type or anchorDate changes.
     */
    public List<SampleItem> sampleItems;
    /**
     * Plot rectangle and margins in pixels, set by updateLayout; y grows downward, so plotTop is
     * smaller than plotBottom.
     */
    public float topMargin, bottomMargin, plotLeft, plotRight, plotTop, plotBottom;
    public int viewHeight, viewWidth;
    public Paint pointPaint;
    public Paint xLabelPaint;
    public Paint yLabelPaint;
    public Paint verticalGridPaint;
    public Paint horizontalGridPaint;
    public Paint areaPaint;
    public Paint firstLinePaint, secondLinePaint;
    public Path areaPath;
    public String titleText;
    public Paint titlePaint, titleDotPaint;
    public TextPaint noDataPaint;
    public Paint markerPaint;
    /**
     * Value range mapped onto plotBottom..plotTop; updateScale sets the bottom to 0 or 50 and the
     * top to 200 or 250.
     */
    public double minValue, maxValue;
    /**
     * Start of the day of the earliest item; it stays null until dated data arrives, and while it
     * is null backward flings do nothing.
     */
    public Date minDate;
    /**
     * Start of the day of the latest item, or the current time when there are no items; forward
     * flings never move anchorDate past it.
     */
    public Date maxDate;
    public byte flingDirection;
    /**
     * Last slot of the window: every bucket builder counts back from this date, so changing it and
     * rebuilding sampleItems scrolls the chart.
     */
    public Date anchorDate;
    /**
     * Holds one of the TYPE_ constants; it is 0, the day range, until the constructor switches it
     * to the month range.
     */
    public byte rangeType;
    public GestureDetector gDetector;

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Touches reach this detector through dispatchTouchEvent, which offers every event to it
        // first.
        gDetector = new GestureDetector(this.getContext(), this);
        firstLinePaint = new Paint();
        firstLinePaint.setAntiAlias(true);
        firstLinePaint.setStyle(Paint.Style.STROKE);
        firstLinePaint.setColor(getResources().getColor(R.color.colorAccent));
        firstLinePaint.setStrokeWidth(SizeUtils.dp2px(0.7f));
        secondLinePaint = new Paint();
        secondLinePaint.setAntiAlias(true);
        secondLinePaint.setStyle(Paint.Style.STROKE);
        secondLinePaint.setColor(getResources().getColor(R.color.colorPrimary));
        secondLinePaint.setStrokeWidth(SizeUtils.dp2px(0.7f));
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(getResources().getColor(R.color.colorAccent));
        xLabelPaint = new Paint();
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setStyle(Paint.Style.FILL);
        xLabelPaint.setColor(0xff35B099);
        xLabelPaint.setTextSize(SizeUtils.sp2px(12));
        xLabelPaint.setFakeBoldText(false);
        verticalGridPaint = new Paint();
        verticalGridPaint.setAntiAlias(true);
        verticalGridPaint.setStyle(Paint.Style.STROKE);
        verticalGridPaint.setColor(0xffddd7c1);
        verticalGridPaint.setStrokeWidth(0.7f);
        horizontalGridPaint = new Paint();
        horizontalGridPaint.setAntiAlias(true);
        horizontalGridPaint.setStyle(Paint.Style.STROKE);
        horizontalGridPaint.setColor(0xffddd7c1);
        horizontalGridPaint.setStrokeWidth(0.7f);
        yLabelPaint = new Paint();
        yLabelPaint.setAntiAlias(true);
        yLabelPaint.setStyle(Paint.Style.FILL);
        yLabelPaint.setColor(0xff35B099);
        yLabelPaint.setTextSize(SizeUtils.sp2px(12));
        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(0xfff1efe1);
        areaPath = new Path();
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(0xff35B099);
        titlePaint.setTextSize(SizeUtils.sp2px(16));
        titlePaint.setTextAlign(Paint.Align.RIGHT);
        titleDotPaint = new Paint();
        titleDotPaint.setAntiAlias(true);
        titleDotPaint.setColor(getResources().getColor(R.color.DarkGray));
        noDataPaint = new TextPaint();
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setColor(getResources().getColor(R.color.common_text));
        noDataPaint.setAntiAlias(true);
        noDataPaint.setTextSize(SizeUtils.sp2px(16));
        noDataPaint.setFakeBoldText(false);
        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(getResources().getColor(R.color.colorPrimary));
        markerPaint.setStrokeWidth(SizeUtils.dp2px(0.7f));
        dataItems = new ArrayList<>();
        sampleItems = new ArrayList<>();
        // The lists above must exist before this call because it rebuilds the samples; with no
        // data each bucket builder returns an empty list early, so the still-null anchorDate is
        // never read.
        setRangeType((byte) TYPE_MONTH);
    }

    /**
     * Number of x labels and vertical grid groups per range; getXLabelValues divides the slot
     * count by it to space the labels, e.g. 24 hourly slots / 4 labels = one label every 6 hours.
     */
    private int getCurLabelNum() {
        switch (rangeType) {
            case TYPE_DAY:
                return 4;
            case TYPE_WEEK:
                return 7;
            case TYPE_28DAY:
                return 4;
            case TYPE_MONTH:
                return 12;
            default:
                return 5;
        }
    }

    /**
     * Slots per window: the hours of one day, the days of a week or a 28-day span, or the months
     * of a year; an unknown range gives 0, which makes drawSamples draw nothing.
     */
    private int getCurSampleNum() {
        switch (rangeType) {
            case TYPE_DAY:
                return 24;
            case TYPE_WEEK:
                return 7;
            case TYPE_28DAY:
                return 28;
            case TYPE_MONTH:
                return 12;
        }

        return 0;
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Draws one bar pair per non-empty slot: a line between the largest and smallest high value
     * with dots at its ends, and a line between the largest and smallest low value with diamond
     * ends. A value v maps to plotBottom - (v - minValue) / (maxValue - minValue) * plot height,
     * so on the 50..200 scale v = 125 lands halfway up.
     */
    public final void drawSamples(Canvas canvas, List<SampleItem> sampleItems) {
        int count = getCurSampleNum();
        // A list shorter than the slot count, such as the empty list built when there is no data,
        // draws nothing, which keeps get(i) below in range.
        if (count > sampleItems.size())
            return;
        for (int i = 0; i < count; i++) {
            SampleItem sampleItem = sampleItems.get(i);
            // The bucket builders add a high and a low value together, so the two lists fill up in
            // step and an empty slot has both empty.
            if (sampleItem.getLowValues().size() == 0 && sampleItem.getHighValues().size() == 0)
                continue;
            // x is the centre of the slot whose date matches this bucket's date.
            float x = getXPosition(sampleItem.getDate());
            // The largest value gives the smaller y, so min1 is the upper end of the line and max1
            // the lower end.
            float min1 = (float) (plotBottom - ((sampleItem.getMaxHighValue() - minValue) / (maxValue - minValue) * (plotBottom - plotTop)));
            float max1 = (float) (plotBottom - ((sampleItem.getMinHighValue() - minValue) / (maxValue - minValue)) * (plotBottom - plotTop));
            canvas.drawLine(x, min1, x, max1, firstLinePaint);
            canvas.drawCircle(x, min1, 7.0f, pointPaint);
            canvas.drawCircle(x, max1, 7.0f, pointPaint);

            float min2 = (float) (plotBottom - ((sampleItem.getMaxLowValue() - minValue) / (maxValue - minValue) * (plotBottom - plotTop)));
            float max2 = (float) (plotBottom - ((sampleItem.getMinLowValue() - minValue) / (maxValue - minValue)) * (plotBottom - plotTop));
            canvas.drawLine(x, min2, x, max2, secondLinePaint);
            drawRotatedSquare(canvas, x, min2, 7.0f, markerPaint);
            drawRotatedSquare(canvas, x, max2, 7.0f, markerPaint);
        }

    }

    /**
     * Draws a square of half-side r turned 45 degrees about (cx, cy), which appears as a diamond;
     * the canvas is rotated back afterwards so later drawing is not left turned.
     */
    public final void drawRotatedSquare(Canvas canvas, float cx, float cy, float r, Paint paint) {
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.rotate(45, cx, cy);
        canvas.drawRect(oval, markerPaint);
        canvas.rotate(-45, cx, cy);
    }

    /**
     * The title is right-aligned to end at the view's right edge, with a dot of 4 dp radius placed
     * 5 dp left of the text and centred on the title line.
     */
    public final void drawTitle(Canvas canvas) {
        canvas.drawText(titleText, viewWidth, (topMargin + Utils.getFontAscent(titlePaint)), titlePaint);
        canvas.drawCircle(viewWidth - Utils.getTextWidth(titlePaint, titleText) - SizeUtils.dp2px(5), topMargin + Utils.getFontHeight(titlePaint) / 2, SizeUtils.dp2px(4), titleDotPaint);
    }

    public final void drawPlotArea(Canvas canvas) {
        // areaPath is reused on every frame, so it is cleared before the rectangle is traced
        // again.
        areaPath.reset();
        areaPath.moveTo(plotLeft, plotTop);
        areaPath.lineTo(plotRight, plotTop);
        areaPath.lineTo(plotRight, plotBottom);
        areaPath.lineTo(plotLeft, plotBottom);
        areaPath.close();
        canvas.drawPath(areaPath, areaPaint);
    }

    /**
     * noDataPaint's CENTER alignment centres the text on the middle x; the middle y is used as the
     * text baseline.
     */
    public final void drawNoData(Canvas canvas) {
        canvas.drawText(getContext().getResources().getString(R.string.no_data), viewWidth / 2.0f, viewHeight / 2.0f,
                noDataPaint);
    }

    /**
     * Splits the plot width into one group per label date and draws each label at the left edge of
     * its group, with a vertical grid line on every group boundary except the plot's left edge.
     */
    public final void drawXLabels(Canvas canvas) {
        List<Date> dateList = getXLabelValues();
        // The baseline sits one font descent above the bottom margin, so descenders stay clear of
        // the margin.
        float dY = viewHeight - bottomMargin - Utils.getFontDescent(xLabelPaint);
        float groupSpace = (plotRight - plotLeft) / dateList.size();
        for (int i = 0; i < dateList.size(); i++) {
            if (i > 0) {
                canvas.drawLine(plotLeft + i * groupSpace, plotBottom, plotLeft + i * groupSpace, plotTop,
                        verticalGridPaint);
            }
            canvas.drawText(formatXLabel(dateList.get(i)), plotLeft + i * groupSpace, dY, xLabelPaint);
        }
    }

    /**
     * Draws four horizontal grid lines at 0, 1/3, 2/3 and the full plot height. They are labelled
     * from a range widened by 3 on each side, with the bottom floored at 0. For minValue 50 and
     * maxValue 200 this gives 47, 99, 151 and 203, with integer division truncating the middle
     * two.
     */
    public final void drawYLabels(Canvas canvas) {
        LogUtils.i("drawYText:maxVal" + maxValue);
        int max = (int) (maxValue + 3);
        int min = (int) (minValue - 3);
        min = Math.max(min, 0);
        // Left alignment makes the labels start just right of plotRight, inside the strip that
        // updateLayout reserves for them.
        yLabelPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                drawYGridLine(canvas, min, i);
            } else if (i == 3) {
                drawYGridLine(canvas, max, i);
            } else {
                int val = (max - min) * i / 3 + min;
                drawYGridLine(canvas, val, i);
            }
        }
    }

    /**
     * The parameter named max is the label value for row i, which is the maximum only for the top
     * row.
     */
    public final void drawYGridLine(Canvas canvas, int max, int i) {
        String maxTxt = String.valueOf(max);
        // Row i sits i thirds of the plot height above plotBottom; the label uses y1 as its
        // baseline, so the text stands just above its line.
        float y1 = plotBottom - (i * (plotBottom - plotTop) / 3f);
        canvas.drawText(maxTxt, plotRight + SizeUtils.dp2px(6), y1, yLabelPaint);
        canvas.drawLine(plotLeft, y1, plotRight, y1, horizontalGridPaint);
    }

    /**
     * Picks one of four fixed y scales from the largest high value and the smallest low value over
     * all slots. The bottom drops to 0 when some low value is 55 or less, and the top rises to 250
     * when some high value is 195 or more; e.g. high 210 and low 60 give 50..250. With no values,
     * the defaults 194 and 56 fall just inside both thresholds, giving 50..200.
     */
    public final void updateScale() {
        float high = sampleItems.parallelStream().map(SampleItem::getHighValues).flatMap(Collection::stream).max(Float::compareTo).orElseGet(ChartView::getDefaultMaxValue);
        float low = sampleItems.parallelStream().map(SampleItem::getLowValues).flatMap(Collection::stream).min(Float::compareTo).orElseGet(ChartView::getDefaultMinValue);
        if (high >= 195 && low <= 55) {
            this.maxValue = 250;
            this.minValue = 0;
        } else if (high >= 195) {
            this.maxValue = 250;
            this.minValue = 50;
        } else if (low <= 55) {
            this.maxValue = 200;
            this.minValue = 0;
        } else {
            this.maxValue = 200;
            this.minValue = 50;

        }
    }

    /**
     * Returns the horizontal centre of the slot that holds date. The slot list is scanned for the
     * first entry in the same hour, day or month, and its index i gives plotLeft + i * space +
     * space / 2. For a week on a 700 px plot starting at 0, space is 100, so the fourth day (i =
     * 3) maps to 350. A date matching no slot falls back to slot 0.
     */
    public final float getXPosition(Date date) {
        int index = 0;
        float space;
        List<Date> xValues;
        switch (rangeType) {
            case TYPE_DAY:
                xValues = getXPositionValues();
                space = (plotRight - plotLeft) / (float) xValues.size();
                for (int i = 0; i < xValues.size(); i++) {
                    if (DateUtil.isSameHour(date, xValues.get(i))) {
                        index = i;
                        break;
                    }
                }
                return plotLeft + index * space + space / 2;
            case TYPE_WEEK:
                xValues = getXPositionValues();
                space = (plotRight - plotLeft) / (float) xValues.size();
                for (int i = 0; i < xValues.size(); i++) {
                    if (DateUtil.isSameDay(date, xValues.get(i))) {
                        index = i;
                        break;
                    }
                }
                return plotLeft + index * space + space / 2;
            case TYPE_28DAY:
                xValues = getXPositionValues();
                space = (plotRight - plotLeft) / (float) xValues.size();
                for (int i = 0; i < xValues.size(); i++) {
                    if (DateUtil.isSameDay(date, xValues.get(i))) {
                        index = i;
                        break;
                    }
                }

                return plotLeft + index * space + space / 2;
            case TYPE_MONTH:
                xValues = getXPositionValues();
                space = (plotRight - plotLeft) / (float) xValues.size();
                for (int i = 0; i < xValues.size(); i++) {
                    if (DateUtil.isSameMonth(date, xValues.get(i))) {
                        index = i;
                        break;
                    }
                }
                return plotLeft + index * space + space / 2;
            default:
                return plotLeft;
        }

    }


    /**
     * Produces the label text for each range: the hour of day, month and day, or the month alone.
     * With a Chinese default language numeric patterns are used; otherwise the month is an English
     * abbreviation through Locale.US.
     */
    public final String formatXLabel(Date date) {
        switch (rangeType) {
            case TYPE_DAY:
                return DateUtil.format(date, "HH", Locale.getDefault());
            case TYPE_WEEK:
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()))
                    return DateUtil.format(date, "MM-dd", Locale.getDefault());
                else
                    return DateUtil.format(date, "MMM.dd", Locale.US);
            case TYPE_28DAY:
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()))
                    return DateUtil.format(date, "MM-dd", Locale.getDefault());
                else
                    return DateUtil.format(date, "MMM.dd", Locale.US);
            case TYPE_MONTH:
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()))
                    return DateUtil.format(date, "MM", Locale.getDefault());
                else
                    return DateUtil.format(date, "MMM", Locale.US);
            default:
                return "";

        }

    }

    /**
     * Builds the x label dates. Day and 28-day ranges step back from the midnight after anchorDate
     * by slot count / label count: 6 hours gives 00, 06, 12 and 18 of the anchor day, and 7 days
     * gives the first day of each weekly group. Weeks list each of the last 7 days, and months
     * list anchorDate's month and the 11 before it.
     */
    private List<Date> getXLabelValues() {
        List<Date> dateValues = new ArrayList<>();
        int num = getCurLabelNum();
        if (rangeType == TYPE_DAY) {
            int pace = getCurSampleNum() / num;
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.HOUR_OF_DAY, -i * pace));
            }
        } else if (rangeType == TYPE_WEEK) {
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.DATE, -i));
            }
        } else if (rangeType == TYPE_28DAY) {
            int pace = getCurSampleNum() / num;
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.DATE, -i * pace));
            }
        } else if (rangeType == TYPE_MONTH) {
            int pace = getCurSampleNum() / num;
            for (int i = 0; i < num; i++) {
                dateValues.add(DateUtil.add(anchorDate, Calendar.MONTH, -i * pace));
            }
        }
        // The loops produce the newest date first; reversing puts the earliest date at the left
        // edge.
        Collections.reverse(dateValues);
        return dateValues;
    }

    /**
     * One date per slot, oldest first, in the same order the bucket builders produce them, so an
     * index found here is also that bucket's position.
     */
    private List<Date> getXPositionValues() {
        List<Date> dateValues = new ArrayList<>();
        int num = getCurSampleNum();
        if (rangeType == TYPE_DAY) {
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.HOUR_OF_DAY, -i));
            }
        } else if (rangeType == TYPE_WEEK) {
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.DATE, -i));
            }
        } else if (rangeType == TYPE_28DAY) {
            Date tomorrow = addDays(anchorDate, 1);
            for (int i = 1; i <= num; i++) {
                dateValues.add(DateUtil.add(tomorrow, Calendar.DATE, -i));
            }
        } else if (rangeType == TYPE_MONTH) {
            for (int i = 0; i < num; i++) {
                dateValues.add(DateUtil.add(anchorDate, Calendar.MONTH, -i));
            }
        }
        Collections.reverse(dateValues);
        return dateValues;
    }

    /**
     * Chooses the bucket builder for the current range; any type other than week, 28-day or month
     * falls through to hourly buckets.
     */
    public List<SampleItem> getDrawableList() {
        if (rangeType == TYPE_WEEK)
            return getLast7DaySamples();
        else if (rangeType == TYPE_28DAY)
            return getLast28DaySamples();
        else if (rangeType == TYPE_MONTH)
            return getMonthlySamples();
        else
            return getHourlySamples();
    }

    /**
     * Builds twelve monthly buckets ending with anchorDate's month; each bucket scans the whole
     * item list and collects every item in the same calendar month.
     */
    public final List<SampleItem> getMonthlySamples() {
        List<SampleItem> samples = new ArrayList<>();
        if (dataItems.size() == 0)
            return samples;

        Date tomorrow = anchorDate;

        for (int i = 11; i >= 0; i--) {
            SampleItem sItem = new SampleItem();
            sItem.date = DateUtil.add(tomorrow, Calendar.MONTH, -i);
            for (ChartItem item : dataItems) {
                if (DateUtil.isSameMonth(item.getLocalTime(), sItem.date)) {
                    sItem.addLowValue(item.getDiastolic());
                    sItem.addHighValue(item.getSystolic());
                }
            }

            samples.add(sItem);
        }
        return samples;
    }

    /**
     * Builds twenty-four hourly buckets covering anchorDate's calendar day, counted back from the
     * following midnight, so the first bucket starts at 00:00 and the last at 23:00.
     */
    public final List<SampleItem> getHourlySamples() {
        List<SampleItem> samples = new ArrayList<>();
        if (dataItems.size() == 0)
            return samples;

        Date tomorrow = addDays(anchorDate, 1);

        for (int i = 24; i >= 1; i--) {
            SampleItem sItem = new SampleItem();
            // Hour offsets stay within int range: at most 24 * 3600000, about 8.6e7.
            sItem.date = new Date(tomorrow.getTime() - i * 60 * 60 * 1000);
            for (ChartItem item : dataItems) {
                if (DateUtil.isSameHour(item.getLocalTime(), sItem.date)) {
                    sItem.addLowValue(item.getDiastolic());
                    sItem.addHighValue(item.getSystolic());
                }
            }

            samples.add(sItem);
        }

        return samples;
    }

    /**
     * Builds twenty-eight daily buckets, from 27 days before anchorDate's day up to that day;
     * items are matched by calendar day.
     */
    public final List<SampleItem> getLast28DaySamples() {
        List<SampleItem> samples = new ArrayList<>();
        if (dataItems.size() == 0)
            return samples;

        Date tomorrow = DateUtil.getStartOfDay(anchorDate);

        for (int i = 27; i >= 0; i--) {
            SampleItem sItem = new SampleItem();
            sItem.date = DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem item : dataItems) {
                if (DateUtil.isSameDay(item.getLocalTime(), sItem.date)) {
                    sItem.addLowValue(item.getDiastolic());
                    sItem.addHighValue(item.getSystolic());
                }
            }

            samples.add(sItem);
        }

        return samples;
    }

    /**
     * Builds seven daily buckets ending with anchorDate's day, in the same way as the 28-day list.
     */
    public final List<SampleItem> getLast7DaySamples() {
        List<SampleItem> samples = new ArrayList<>();
        if (dataItems.size() == 0)
            return samples;

        Date tomorrow = DateUtil.getStartOfDay(anchorDate);

        for (int i = 6; i >= 0; i--) {
            SampleItem sItem = new SampleItem();
            sItem.date = DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem item : dataItems) {
                if (DateUtil.isSameDay(item.getLocalTime(), sItem.date)) {
                    sItem.addLowValue(item.getDiastolic());
                    sItem.addHighValue(item.getSystolic());
                }
            }

            samples.add(sItem);
        }
        return samples;

    }

    /**
     * Returning true claims the gesture, so dispatchTouchEvent consumes the down event and the
     * rest of the swipe keeps arriving until onFling fires.
     */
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
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * The plot margins depend on the view size, so the layout is recomputed whenever the size
     * changes.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        updateLayout();
    }

    /**
     * Branches on dataItems rather than sampleItems, so any data at all shows the grid and labels,
     * even when the current window holds no values.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTitle(canvas);
        if (dataItems.size() == 0) {
            drawPlotArea(canvas);
            drawNoData(canvas);
        } else {
            drawPlotArea(canvas);
            drawXLabels(canvas);
            drawYLabels(canvas);
            drawSamples(canvas, sampleItems);
        }
    }

    /**
     * Range type codes: 0 day, 1 week, 2 for the 28-day span, 3 month.
     */
    private final static int TYPE_WEEK = 1;
    private final static int TYPE_MONTH = 0b11;
    private final static int TYPE_28DAY = 0b10;

    private final static int TYPE_DAY = 0;

    /**
     * Rebuilds the samples even when the type is unchanged.
     */
    public void setRangeType(byte rt) {
        if (rangeType != rt) {
            rangeType = rt;
        }
        reloadSamples();

    }

    /**
     * Both bounds are truncated to the start of their day, matching the midnight dates that
     * addDays produces in shiftWindow.
     */
    private void setMaxDate(Date date) {
        this.maxDate = DateUtil.getStartOfDay(date);
    }

    private void setMinDate(Date date) {
        this.minDate = DateUtil.getStartOfDay(date);
    }

    /**
     * Refills sampleItems in place, then rescales, relayouts and redraws; rescaling must come
     * after the refill because updateScale reads the new samples.
     */
    public final void reloadSamples() {
        sampleItems.clear();
        sampleItems.addAll(getDrawableList());
        updateScale();
        updateLayout();
        invalidate();
    }

    /**
     * Derives the data bounds and resets anchorDate to the latest day, so new data always opens at
     * its newest window. With no items, maxDate is the current time and minDate keeps its previous
     * value.
     */
    public final void updateDateRange() {
        maxDate = new Date();

        dataItems.parallelStream().map(ChartItem::getLocalTime).max(Date::compareTo).ifPresent(ChartView.this::setMaxDate);
        dataItems.parallelStream().map(ChartItem::getLocalTime).min(Date::compareTo).ifPresent(ChartView.this::setMinDate);
        anchorDate = maxDate;
    }

    /**
     * updateDateRange must run first, because the bucket builders count back from the anchorDate
     * it sets. The list is kept, not copied, and is read again on each later rebuild.
     */
    public void setData(List<ChartItem> items) {
        this.dataItems = items;
        updateDateRange();
        sampleItems = getDrawableList();
        updateScale();
        invalidate();
    }


    /**
     * Returned as a boxed Float so the method can act as the supplier passed to orElseGet in
     * updateScale.
     */
    public static Float getDefaultMaxValue(){
        return 194f;
    }

    public static Float getDefaultMinValue(){
        return 56f;
    }

    /**
     * Minimum horizontal travel, in pixels, between a fling's first and last points; vertical
     * travel and velocity are not checked.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    // Direction 0 (swipe left) moves the window to later dates, 1 (swipe right) to earlier dates
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1.x - e2.x is positive when the finger moved left; e.g. going from 400 to 250 gives
        // 150, which passes the 120 threshold.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
            flingDirection = 0;
            shiftWindow();
            return true;
        } else if (e1.getX() - e2.getX() < -SWIPE_MIN_DISTANCE) {
            flingDirection = 1;
            shiftWindow();
            return true;
        }
        // Shorter swipes are left unhandled.
        return false;
    }

    /**
     * Moves anchorDate by one window (a day, 7 days, 28 days or a year), then rebuilds the buckets
     * and the scale. Forward steps stop at maxDate and backward steps at minDate; e.g. a weekly
     * step from day 1 with maxDate on day 5 would reach day 8, so the anchor is set to day 5
     * instead.
     */
    public final void shiftWindow() {
        if (flingDirection == 0) {
            if (rangeType == TYPE_DAY) {
                // In the day range a forward step goes to the next midnight, and the step is
                // refused when that midnight lies beyond maxDate.
                Date tomorrow = addDays(anchorDate, 1);
                if (maxDate.before(tomorrow)) {
                    return;
                }
                anchorDate = tomorrow;
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            } else if (rangeType == TYPE_WEEK) {
                Date weekBegin = addDays(anchorDate, 7);
                if (maxDate.before(weekBegin)) {
                    anchorDate = maxDate;
                } else {
                    anchorDate = weekBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            } else if (rangeType == TYPE_28DAY) {
                Date monthBegin = addDays(anchorDate, 28);
                if (maxDate.before(monthBegin)) {
                    anchorDate = maxDate;
                } else {
                    anchorDate = monthBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            } else if (rangeType == TYPE_MONTH) {
                Date yearBegin = addYears(anchorDate, 1);
                if (maxDate.before(yearBegin)) {
                    anchorDate = maxDate;
                } else {
                    anchorDate = yearBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            }
        } else {
            // Without dated data there is no lower bound, so backward steps are ignored.
            if (minDate == null)
                return;
            if (rangeType == TYPE_DAY) {
                Date yesterday = addDays(anchorDate, -1);
                if (minDate.after(yesterday)) {
                    anchorDate = minDate;
                } else {
                    anchorDate = yesterday;
                    sampleItems = getDrawableList();
                    updateScale();
                    invalidate();
                }
            } else if (rangeType == TYPE_WEEK) {
                Date lastWeekBegin = addDays(anchorDate, -7);
                if (minDate.after(lastWeekBegin)) {
                    anchorDate = minDate;
                } else {
                    anchorDate = lastWeekBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            } else if (rangeType == TYPE_28DAY) {
                Date lastMonthBegin = addDays(anchorDate, -28);
                if (minDate.after(lastMonthBegin)) {
                    anchorDate = minDate;
                } else {
                    anchorDate = lastMonthBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            } else if (rangeType == TYPE_MONTH) {
                Date yearBegin = addYears(anchorDate, -1);
                if (minDate.after(yearBegin)) {
                    anchorDate = minDate;
                } else {
                    anchorDate = yearBegin;
                }
                sampleItems = getDrawableList();
                updateScale();
                invalidate();
            }
        }
        // Redraws again on every path that reaches this point; the early returns above skip it.
        invalidate();
    }


    /**
     * Shifts by whole calendar days in the default time zone, then sets hour, minute and second to
     * 0; e.g. 14:30 on day 5 plus 1 gives 00:00 on day 6, and a negative count steps back.
     */
    public final Date addDays(Date date, int count) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, count);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    /**
     * Works like addDays but steps by calendar years.
     */
    public final Date addYears(Date date, int count) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, count);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    /**
     * Offers every event to the gesture detector first; an event it consumes skips normal
     * dispatch, so the view's own touch handling sees only the events the detector declines.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if ((gDetector != null)
                && (gDetector.onTouchEvent(event))) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Computes the plot rectangle from the current view size, which is still 0 before the first
     * onSizeChanged.
     */
    public final void updateLayout() {
        topMargin = SizeUtils.dp2px(8);
        bottomMargin = SizeUtils.dp2px(18);
        // The title band sits above the plot, and the y-label ascent leaves room for the top
        // label, which is drawn with its baseline on the top grid line.
        plotTop = topMargin + Utils.getFontHeight(titlePaint) + topMargin + Utils.getFontAscent(yLabelPaint);
        plotBottom = viewHeight - bottomMargin - Utils.getFontHeight(xLabelPaint) - SizeUtils.dp2px(3);
        plotLeft = (0.0f);

        // The right strip fits three digits plus the 6 dp gap that drawYGridLine leaves before
        // each label; the largest label, 253, fits.
        plotRight = viewWidth - Utils.getTextWidth(yLabelPaint, "000") - SizeUtils.dp2px(6);
    }
}
