/*
 * Draws a line chart of dated measurements for a week, month or year range, with a draggable
 * vertical cursor that picks the nearest point and shows its value and date. setData or
 * setRangeType turns chartItems into one SampleItem per day or month via getDrawableList, then
 * calcValueRange finds the value bounds that valueToY and drawYLabels both pad by 3. onSizeChanged
 * stores the size and calcLayout derives the side margins from the width of "0". Each onDraw draws
 * the axis and labels, then drawSampleLines rebuilds pointItems, which the cursor, point selection
 * and tooltip all read. Dragging moves scrollOffset, clamped between the first and last point, and
 * redraws.
 */
package com.welsanex.lepucare.view.bfchartview;

import com.welsanex.lepucare.view.chartview.bodyfat.ChartItem;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChartView extends View {

    public Context context;

    public Paint axisPaint; // 画坐标轴的画笔
    public Paint labelPaint; // 画坐标轴上的文字
    public Paint shadePaint; // 画阴影
    public Paint linePaint; // 画折线
    public Paint fillPaint; // 填充折线底部颜色
    public Paint pointPaint; // 折线上的点
    public Paint tooltipPaint; // toolTips
    public TextPaint emptyTextPaint; // 居中的白色文字画笔
    /**
     * Chosen by setData and compared with Const.TYPE_WEIGHT to pick line, fill and point colours
     * and the tooltip unit.
     */
    public byte dataType;


    public Path xAxisPath;
    public Path cursorPath;
    public Path linePath;
    public Path fillPath;


    // 0:日 1:周 2:月 3:年
    public byte rangeType = 1;
    /**
     * Anchor for the sample builders: week and month samples step back from the start of this day,
     * year samples step back by months from it. setRangeType resets it only when the range
     * changes.
     */
    public Date baseDate = new Date();

    /**
     * View的长宽
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    //Y轴最大值
    public double maxValue;

    //Y轴最小值
    public double minValue;

    //左边距相对于“0”字符宽度的倍数
    public float yLabelMarginFactor = 0.5f;

    //右边距相对于“0”字符宽度的倍数
    public float labelSpacingFactor = 3f;


    /**
     * View的Left和right边距
     */
    public float chartLeft = 60f;
    public float chartTop = 0f;

    public float chartRight = 0f;
    public float chartBottom = 0f;
    public float contentWidth;
    //底部边距：单位 - px
    public float bottomMargin = SizeUtils.dp2px(20);

    public Point selectedPoint;
    public PointItem selectedItem;

    public float pointRadius = 18f;

    /**
     * X pixel of the cursor line. Zero means unset: onDraw then snaps it to the last (newest)
     * point, and refreshSamples sets it back to zero.
     */
    public int scrollOffset;

    /**
     * Raw screen X of the previous touch event, so each move adds only the delta since the last
     * event.
     */
    public int lastTouchX;


    /**
     * Index into pointItems, not sampleItems: pointItems holds only valid samples, so the two
     * indexes differ when samples are skipped.
     */
    public int selectedIndex;


    public List<ChartItem> chartItems = new ArrayList<>(); // 要显示的原始数据列表
    public List<SampleItem> sampleItems = new ArrayList<>(); // 采样后，要显示的数据列表 - 根据rangeType，周-月-年

    /**
     * Rebuilt on every drawSampleLines call. Each entry keeps the pixel position, the clamped
     * value and the sample date.
     */
    public List<PointItem> pointItems = new ArrayList<>(); // View上的点


    /**
     * The dataType argument is not stored here. The field is set by setData.
     */
    public ChartView(Context context, byte dataType) {
        super(context);
        this.context = context;
        initPaints();
    }

    /**
     * 根据rangeType获取其X轴标尺上的标签数量
     * @return 标签数量
     */
    private int getCurLabelNum() {
        // Falls back to 5 only for a rangeType outside 0 to 3.
        int count = 5; // 默认5
        switch (rangeType) {
            case 3:
                count = 12;
                break;
            case 2:
                count = 7;
                break;
            case 1:
                count = 7;
                break;
            case 0:
                count = 24;
                break;
        }
        return count;
    }

    /**
     * 根据rangeType获取其抽样数据的数量
     * @return 样本数量
     */
    private int getCurSampleNum() {
        // getXLabelValues divides this count to space month and year labels. An unknown rangeType
        // gives 0.
        int count = 0;
        switch (rangeType) {
            case 3:
                count = 12;
                break;
            case 2:
                count = 30;
                break;
            case 1:
                count = 7;
                break;
            case 0:
                count = 24;
                break;
        }
        return count;
    }

    private List<Date> getXLabelValues() {
        List<Date> xAxis = new ArrayList<>();

        // Each call re-anchors the labels to the current time, independent of the baseDate used by
        // the sample builders.
        baseDate = new Date();

        int labelCount = getCurLabelNum();
        if (rangeType == 1) {
            for (int i = 0; i < labelCount; i++) {
                xAxis.add(DateUtil.add(baseDate, Calendar.DAY_OF_MONTH, -i));
            }
        }
        if (rangeType == 2) {
            int sampleNum = getCurSampleNum();
            // Month: 30 / (7 - 1) = 5, so labels fall 0, 5, 10 ... 30 days back, giving 7 labels.
            int offset = sampleNum / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                xAxis.add(DateUtil.add(baseDate, Calendar.DAY_OF_MONTH, -i * offset));
            }
        }
        if (rangeType == 3) {
            int sampleNum = getCurSampleNum();
            // Year: 12 / 12 = 1, so labels fall on each of the last 12 months.
            int offset = sampleNum / labelCount;
            for (int i = 0; i < labelCount; i++) {
                xAxis.add(DateUtil.add(baseDate, Calendar.MONTH, -i * offset));
            }
        }
        // Dates were collected newest first. Reversing puts the oldest on the left, matching the
        // sample order.
        Collections.reverse(xAxis);
        return xAxis;
    }

    public final float calcLabelY(String yVal, int index) {
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        Rect rect = new Rect();
        labelPaint.getTextBounds(yVal, 0, yVal.length(), rect);
        float height = fontMetrics.bottom - fontMetrics.top;
        float width = rect.width();
        // Works out to -fontMetrics.top. Subtracting half the font height below then puts the
        // text's vertical centre on the tick line.
        float textYCenterOffset = (height - height) / 2 + height - fontMetrics.bottom;
        // Plot height split into 3 gaps, so indexes 0 to 3 go from the axis to the top, the same
        // span valueToY maps values onto.
        float labelH = (viewHeight - bottomMargin - Utils.getFontHeight(labelPaint)) / 3; // 文字高度+padding
        return viewHeight - bottomMargin + (textYCenterOffset - height / 2) - index * labelH;
    }


    public final void drawXAxis(Canvas canvas) {
        xAxisPath.reset();
        // The axis sits bottomMargin above the view bottom and is dashed through axisPaint's
        // 10-on, 5-off effect.
        xAxisPath.moveTo(0, viewHeight - bottomMargin);
        xAxisPath.lineTo(contentWidth, viewHeight - bottomMargin);
        canvas.drawPath(xAxisPath, axisPaint);
    }

    public final void drawSelectedPoint(Canvas canvas) {
        if (selectedPoint != null) {
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);
            // A white circle is drawn first, then a circle of the same radius in the type colour
            // at the same spot.
            if (dataType == Const.TYPE_WEIGHT){
                pointPaint.setColor(Color.parseColor("#27D6C0"));
            } else {
                pointPaint.setColor(Color.parseColor("#FFAB39"));
            }

            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);
        }
    }

    public final void drawSampleLines(Canvas canvas) {
        // 1. 连接线
        linePath.reset();
        fillPath.reset(); // 不从X轴开始填充
        pointItems.clear();
        String sampleLengthStr = "" + sampleItems.size(); // 采样数量
        // Points are spread evenly across sample slots, not valid samples. For a week, 7 slots
        // give 6 gaps, so a missing day leaves a gap at its own x position. Needs at least one
        // sample, since get(0) follows.
        float xInterval = (chartRight - chartLeft) / (sampleItems.size() - 1); // 每点x的间隔
        // Seed for the highest plotted value, which sets where the fill gradient starts.
        double maximum = sampleItems.get(0).getValue();

        int fstIdx = sampleItems.size() - 1;
        Point firstPoint = null;
        // Running count of valid samples reached so far. It is compared with the total in
        // isNthValidSample to find the last one.
        int noSlot = 0; // 已遍历的有效点数量

        for (int i = 0; i < sampleItems.size(); i++) {
            SampleItem sampleItem = sampleItems.get(i);

            LogUtils.i("sampleItem value:" + sampleItem.getValue());
            if (!sampleItem.isValid()) { // 过滤无效点
                continue;
            }
            noSlot++;

            // fstIdx starts at the last slot, so the first valid index met replaces it. That
            // sample starts both paths instead of drawing a segment.
            if (fstIdx > i) { // 找出第一个有效点
                fstIdx = i;
            }
            double tmp;
            // Values at or below zero are plotted on the Y minimum, and the clamped value is also
            // what the tooltip shows.
            if (sampleItems.get(i).getValue() <= 0 ) {
                tmp = 0;
            } else {
                tmp = sampleItems.get(i).getValue();
            }
            float pointApartX = chartLeft + i * xInterval;
            float pointY = valueToY(tmp);
            pointPaint.setColor(Color.WHITE);
            if (i == fstIdx) {
                linePath.moveTo(pointApartX, pointY);
                fillPath.moveTo(pointApartX, pointY);
                firstPoint = new Point((int) (pointApartX),(int)pointY);
                canvas.drawCircle(pointApartX, pointY, 4, pointPaint);
            } else {
                linePath.lineTo(pointApartX, pointY);
                fillPath.lineTo(pointApartX, pointY);
                canvas.drawCircle(pointApartX, pointY, 4, pointPaint);

                // isNthValidSample counts only valid samples with a value above zero. When this
                // running count reaches that total, the fill path is closed: down to the view
                // bottom, back to the first point's x, and up to the first point.
                if (isNthValidSample(noSlot)) { // 到达最后一个有效点时闭合填充区域
                    fillPath.lineTo(pointApartX, viewHeight);
                    fillPath.lineTo(firstPoint.x, viewHeight);
                    fillPath.lineTo(firstPoint.x, firstPoint.y);
                    linePath.lineTo(pointApartX, pointY);
                    fillPath.close();
                }
            }
            if (tmp > maximum) {
                maximum = tmp;
            }
            // Only valid samples reach here, so pointItems grows in sample order but skips invalid
            // slots.
            Point point = new Point((int) (pointApartX), (int) (pointY));
            PointItem pointItem = new PointItem(point, tmp, sampleItems.get(i).date);
            pointItems.add(pointItem);

        }

        float shadeY = valueToY(maximum);
        if (dataType == Const.TYPE_WEIGHT) {
            fillPaint.setColor(getResources().getColor(R.color.colorPrimary20));
        } else {
            fillPaint.setColor(Color.parseColor("#FFAB39"));
        }
        // Vertical gradient from the type colour at the highest point down to fully transparent at
        // the axis.
        fillPaint.setShader(new LinearGradient(0, shadeY + linePaint.getStrokeWidth(), 0, viewHeight - bottomMargin, fillPaint.getColor(), Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP));
        // With one valid point, fillPath holds only a moveTo, so nothing is filled.
        if (noSlot > 1) { // 至少两个有效点时才填充
            canvas.drawPath(fillPath, fillPaint);
        }

        if (dataType == Const.TYPE_WEIGHT) {
            linePaint.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            linePaint.setColor(Color.parseColor("#FFAB39"));
        }

        canvas.drawPath(linePath, linePaint);
    }

    public final void drawTooltip(Canvas canvas) {
        if (null == selectedItem) return;

        // The tooltip is drawn left of the point when the selected date is in the current day
        // (week or month range) or month (year range), so text for the newest, rightmost point
        // stays inside the view.
        boolean rightAlign = isSamePeriod(new Date(), pointItems.get(selectedIndex).getDate());
        tooltipPaint.setTextAlign(rightAlign ? Paint.Align.RIGHT : Paint.Align.LEFT);
        String unitStr;
        if (dataType == Const.TYPE_WEIGHT) {
            unitStr = context.getString(R.string.monitor_bodyfat_bfIndex_s);
        } else {
            unitStr = "%";
        }
        // Value plus unit, with the unit string resource for weight and "%" otherwise.
        String valueStr = selectedItem.getValue() + unitStr;
        int offset = 20;
        canvas.drawText(valueStr, selectedPoint.x + (rightAlign ? -offset : offset),
                selectedPoint.y + 4, tooltipPaint);

        String dateStr = formatTooltipDate(selectedItem.getDate());
        // The date line is drawn 40 px above the value line, except for the year range.
        if (rangeType != 3) {
            canvas.drawText(dateStr, selectedPoint.x + (rightAlign ? -offset : offset),
                    selectedPoint.y - 40, tooltipPaint);
        }
    }

    public final void drawCursor(Canvas canvas) {
        cursorPath.reset();
        if (pointItems != null && pointItems.size() > 0) {
            // Runs from one label height below the top down to the axis, at the cursor x.
            cursorPath.moveTo(scrollOffset, Utils.getFontHeight(labelPaint));
            cursorPath.lineTo(scrollOffset, viewHeight - bottomMargin);
            // The colour change stays on the shared axisPaint, so any later axis drawing with this
            // paint is black too.
            axisPaint.setColor(getResources().getColor(R.color.Black));
            canvas.drawPath(cursorPath, axisPaint);
        }
    }

    public final void drawXLabels(Canvas canvas) {

        List<Date> dates = getXLabelValues();
        // Baseline raised by the font descent, so descenders stay inside the view.
        float y = viewHeight - Utils.getFontDescent(labelPaint); // view的底部向上去一个标签的高度
        // Spacing matches drawSampleLines when label and sample counts match. The first label is
        // left-aligned 5 dp from the edge and the last is centred on chartRight.
        float xInterval = (chartRight - chartLeft) / (dates.size() - 1); //每个xAxis的间隔
        for (int i = 0; i < dates.size(); i++) {
            if (i == 0) {
                String info0 = formatXLabel(dates.get(i));
                float offset = SizeUtils.dp2px(5F);
                labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(info0, offset, y, labelPaint);
            } else if (i == dates.size() - 1) {
                String infoi = formatXLabel(dates.get(i));
                float offset = chartRight;
                labelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(infoi, offset, y, labelPaint);
            } else {
                String info = formatXLabel(dates.get(i));
                float offset = chartLeft + i * xInterval;
                labelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(info, offset, y, labelPaint);
            }
        }
    }

    /**
     * Range 0 (day) gets an empty list, so it has no samples to plot.
     */
    public List<SampleItem> getDrawableList() {
        if (rangeType == 1) {
            return buildWeekSamples();
        } else if (rangeType == 2) {
            return buildMonthSamples();
        } else if (rangeType == 3) {
            return buildYearSamples();
        } else {
            return new ArrayList<>();
        }
    }


    public final void drawYLabels(Canvas canvas) {
        LogUtils.i("drawYText:maxVal" + maxValue);
        //最大值 + 3
        int maxT = (int) (maxValue + 3);
        //最小值 - 3，不小于0
        int minT = Math.max((int)(minValue - 3), 0);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 4; i++) { // y 轴有4个刻度
            if (i == 0) {
                // Example: max 72.4 and min 65.8 give minT 62 and maxT 75. The middle ticks are
                // 13*1/3+62 = 66 and 13*2/3+62 = 70 with integer division, so they are not exactly
                // evenly spaced.
                drawYLabel(canvas, minT, i);
            } else if (i == 3) {
                drawYLabel(canvas, maxT, i);
            } else {
                drawYLabel(canvas, (maxT - minT) * i / 3 + minT, i);
            }
        }
    }

    public final void drawYLabel(Canvas canvas, int value, int index) {
        String info = String.valueOf(value);
        // Right-aligned at the view's right edge, since labelPaint is set to RIGHT before the
        // loop.
        int offset = viewWidth;
        canvas.drawText(info, offset, calcLabelY(info, index), labelPaint);
    }


    public final List<SampleItem> buildMonthSamples() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> samples = new ArrayList<>();
        Date date = DateUtil.getStartOfDay(baseDate);
        // Builds 31 daily slots, from 30 days back up to today, oldest first.
        for (int i = 30; i >= 0; i--) {
            SampleItem sample = new SampleItem();
            // The days are stepped back by calendar day from the start of today.
            sample.date = DateUtil.add(date, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                // An item counts for a day if it falls on that day and strictly after its midnight
                // start, so an item stamped exactly at midnight is not matched. update is called
                // for every match in list order.
                if (DateUtil.isSameDay(chartItem.getDate(), sample.date) && sample.date.before(chartItem.getDate())) {
                    // Items with a value of 0 or less never mark a slot valid.
                    if (chartItem.getValue() > 0) {
                        sample.update(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            samples.add(sample);
        }
        return samples;
    }

    public final List<SampleItem> buildWeekSamples() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> samples = new ArrayList<>();
        Date date = DateUtil.getStartOfDay(baseDate);
        // Seven daily slots from six days back to today, oldest first, matched by the same
        // same-day, after-midnight rule as the month build.
        for (int i = 6; i >= 0; i--) {
            SampleItem sample = new SampleItem();
            sample.date = DateUtil.add(date, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameDay(chartItem.getDate(), sample.date) && sample.date.before(chartItem.getDate())) {
                    if (chartItem.getValue() > 0) {
                        sample.update(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            samples.add(sample);
        }
        return samples;
    }


    public final List<SampleItem> buildYearSamples() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> samples = new ArrayList<>();
        // Unlike the day builds, months step back from baseDate itself, not from the start of its
        // day, and match by isSameMonth.
        Date baseDate = this.baseDate;
        for (int i = 11; i >= 0; i--) {
            List<SampleItem> monthList = new ArrayList<>();
            double totalValue = 0;
            SampleItem sample = new SampleItem();
            sample.date = DateUtil.add(baseDate, Calendar.MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameMonth(chartItem.getDate(), sample.date)) {
                    if (chartItem.getValue() > 0) {
                        SampleItem sampleItem = new SampleItem();
                        sampleItem.update(chartItem.getDate(), chartItem.getValue(), true);
                        monthList.add(sampleItem);
                    }
                }
            }
            if (monthList.size() > 0) {
                for (int j = 0; j < monthList.size(); j++) {
                    totalValue += monthList.get(j).getValue();
                }

                // US symbols keep the decimal point a '.', so parseDouble can read the text back.
                DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                // Averages the month's positive values and rounds to one decimal with
                // DecimalFormat's default half-even mode. For example, 60.0 and 60.5 average
                // 60.25, which becomes 60.2.
                double aver = Double.parseDouble(decimalFormat.format(totalValue / monthList.size()));// 均值

                // If the rounded average is 0.0, update is not called and the sample stays as
                // constructed.
                if (aver > 0) {
                    sample.update(sample.date, aver,true);
                    LogUtils.i("monthList.size():" + monthList.size() + "totalValue:" + totalValue + "aver:" + Double.parseDouble(decimalFormat.format(totalValue / monthList.size())));
                }
            } else {
                // Months without data are marked invalid with -1, and the drawing and range code
                // skip them.
                sample.update(sample.date, -1,false);
            }
            samples.add(sample);
        }
        return samples;
    }

    /**
     * values 转为 y 坐标
     *
     * @param value 待转换的values
     * @return y坐标
     */
    public final float valueToY(double value) {
        int maxT = (int) (maxValue + 3);
        int minT = Math.max((int)(minValue - 3), 0);
        // Linear map from [minT, maxT] onto the plot height above the axis. With bounds 62 and 75,
        // the value 68.5 lands (6.5 / 13) = half the height above the axis.
        double pointApartY = (value - minT) / (maxT - minT) * (viewHeight - bottomMargin - Utils.getFontHeight(labelPaint));
        return (float) (viewHeight - bottomMargin - pointApartY);
    }

    public final void initPaints() {

        // Dashes are 10 px on and 5 px off, with phase 10.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 5}, 10);
        axisPaint = new Paint(); // 坐标轴的画笔
        // reset restores the default paint settings before the style, colour and dash effect are
        // applied.
        axisPaint.reset();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(getResources().getColor(R.color.monitor_chartview_gray));
        axisPaint.setAntiAlias(true);
        axisPaint.setPathEffect(dashPathEffect);
        xAxisPath = new Path();

        labelPaint = new TextPaint();
        labelPaint.setColor(getResources().getColor(R.color.monitor_chartview_gray));
        labelPaint.setTextSize(SizeUtils.dp2px(12));

        shadePaint = new Paint();
        shadePaint.setColor(Color.parseColor("#55FFFFFF"));
        shadePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(); // 折线的画笔
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(6);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#FFFFFF"));

        cursorPath = new Path();
        pointPaint = new Paint();

        tooltipPaint = new Paint();
        tooltipPaint.setTextSize(40);
        tooltipPaint.setColor(Color.BLACK);

        emptyTextPaint = new TextPaint();
        emptyTextPaint.setTextSize(50);
        emptyTextPaint.setColor(Color.WHITE);
        emptyTextPaint.setTextAlign(Paint.Align.CENTER);

        linePath = new Path();
        fillPath = new Path();

    }

    public final boolean selectPointAt(float offset) {
        boolean isHasPoint = false;
        for (int i = 0; i < pointItems.size(); i++) {
            Point p = pointItems.get(i).getPoint();
            // A point is hit if the offset is within 5 px of its x. The first match in list order
            // wins.
            if (p.x - 5 <= offset && offset <= p.x + 5) {
                selectedPoint = p;
                selectedItem = pointItems.get(i);
                selectedIndex = i;
                isHasPoint = true;
            }
            if (isHasPoint) {
                break;
            }
        }
        LogUtils.i("isHasPoint:" + isHasPoint);
        return isHasPoint;

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data only the axis and date labels are drawn, with no values, line or cursor.
        if (chartItems.size() == 0) {
            drawXAxis(canvas);
            drawXLabels(canvas);
        } else {
            drawXAxis(canvas);
            drawXLabels(canvas);
            drawYLabels(canvas);
            // Must run before the cursor code, because it rebuilds pointItems, which the cursor
            // and selection read.
            drawSampleLines(canvas);
            if (pointItems != null && pointItems.size() > 0) {
                if (scrollOffset == 0) {
                    Point lastPoint = pointItems.get(pointItems.size() - 1).getPoint();
                    scrollOffset = lastPoint.x;
                }
                drawCursor(canvas);

                // Selection is retried every frame, so a cursor dragged between points shows no
                // tooltip.
                if (selectPointAt(scrollOffset)) {
                    drawSelectedPoint(canvas);
                    drawTooltip(canvas);
                }

            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Margins depend on viewWidth, so they can only be computed once the size is known.
        calcLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                // Stops a scrolling parent from taking the drag, so horizontal moves reach this
                // view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the delta is not affected by this view's own
                // position.
                int offsetX = (int) (event.getRawX() - lastTouchX);

                scrollOffset += offsetX;
                if (pointItems.size() > 0) {
                    Point firstPoint = pointItems.get(0).getPoint();
                    Point lastPoint = pointItems.get(pointItems.size() - 1).getPoint();
                    // The cursor stays between the oldest and newest plotted points. With no
                    // points it moves unclamped.
                    if (scrollOffset < firstPoint.x) {
                        scrollOffset = firstPoint.x;
                    }
                    if (scrollOffset > lastPoint.x) {
                        scrollOffset = lastPoint.x;
                    }
                }

                lastTouchX = (int) event.getRawX();
                invalidate();
                break;
        }
        // Returning true for every event, DOWN included, keeps the following MOVE events coming.
        return true;
    }

    public final boolean isNthValidSample(int n) {
        int validNum = 0;
        for (int i = 0; i < sampleItems.size(); i++) {
            // Counts valid samples above zero, which drawSampleLines uses to spot the last point
            // to plot.
            if (sampleItems.get(i).isValid() && sampleItems.get(i).getValue() > 0) {
                validNum ++;
            }
        }
        return validNum == n;
    }

    public boolean isSamePeriod(Date date, Date otherDate) {
        boolean isSame = false;
        switch (rangeType) {
            // Range 0 always gives false, so tooltips are never flipped to the left there.
            case 0:
                break;
            case 1:
                isSame = DateUtil.isSameDay(date, otherDate);
                break;
            case 2:
                isSame = DateUtil.isSameDay(date, otherDate);
                break;
            case 3:
                isSame = DateUtil.isSameMonth(date, otherDate);
                break;
        }
        return isSame;
    }

    public final String formatXLabel(Date date) {
        String dateStr = "";
        if (rangeType == 0) {
            dateStr = DateUtil.format(date, "HH", Locale.getDefault());
        } else if (rangeType == 1) {
            if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                dateStr = TimeUtils.getChineseWeek(date);
            } else {
                // The first three letters of the English weekday name.
                dateStr = TimeUtils.getUSWeek(date).substring(0,3);
            }
        } else if (rangeType == 2) {
            if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                dateStr = DateUtil.format(date,"MM-dd", Locale.getDefault());
            } else {
                dateStr = DateUtil.format(date, "MMM.dd", Locale.US);
            }
        } else if (rangeType == 3) {
            if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                dateStr = DateUtil.format(date,"MM", Locale.getDefault());
            } else {
                dateStr = DateUtil.format(date,"MMM", Locale.US);
            }
        }
        return dateStr;
    }

    public final String formatTooltipDate(Date date) {
        String dateStr;
        if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
            dateStr = DateUtil.format(date,"yyyy-MM-dd", Locale.getDefault());
        } else {
            dateStr =  DateUtil.format(date, "MMM.dd", Locale.US);
        }
        return dateStr;
    }

    /**
     * The list is stored by reference. Unlike refreshSamples, this keeps scrollOffset and the
     * layout as they are.
     */
    public void setData(List<ChartItem> items, byte dataType) {
        this.dataType = dataType;
        this.chartItems = items;
        sampleItems = getDrawableList();
        calcValueRange();
        invalidate();
    }

    public final void calcLayout() {
        if (rangeType == 3) {
            // Year labels are short, so the left margin is narrower. Other ranges also widen the
            // margins for non-Chinese locales.
            yLabelMarginFactor = 1.5f;
            labelSpacingFactor = 3f;
        } else {
            if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                yLabelMarginFactor = 2.5f;
                labelSpacingFactor = 5.0f;
            } else {
                yLabelMarginFactor = 3.0f;
                labelSpacingFactor = 6.0f;
            }
        }
        // Margins are multiples of the width of "0" in labelPaint. For example, a factor of 3.0
        // gives three digit widths.
        chartLeft = yLabelMarginFactor * Utils.getTextWidth(labelPaint,"0");
        chartRight = viewWidth - labelSpacingFactor * Utils.getTextWidth(labelPaint, "0");
        float labelHeight = Utils.getFontHeight(labelPaint);
        chartTop = labelHeight + SizeUtils.dp2px(34);
        chartBottom = viewHeight;
        // Where the dashed X axis ends.
        contentWidth = viewWidth - Utils.getTextWidth(labelPaint,"0")* 3;
    }

    public final void refreshSamples() {
        // Fills the existing list object, so other holders of it see the new samples.
        sampleItems.clear();
        sampleItems.addAll(getDrawableList());
        calcValueRange();
        // Reset to zero so the next onDraw moves the cursor to the newest point.
        scrollOffset = 0;
        calcLayout();
        invalidate();
    }

    public final void calcValueRange() {
        // -1 stands for "unset". With no valid samples both stay -1, and the padded bounds become
        // 0 to 2.
        maxValue = -1;
        minValue = -1;
        if (null != sampleItems && sampleItems.size() > 0) {
            for (int i = 0; i < sampleItems.size(); i++) {
                SampleItem item = sampleItems.get(i);
                if (!item.isValid()) {
                    continue;
                }
                double tmp = item.getValue();
                if (maxValue < tmp) {
                    maxValue = tmp;
                }
                // The -1 check lets the first valid value seed the minimum.
                if (minValue > tmp || minValue == -1) {
                    minValue = tmp;
                }
            }
        }
        LogUtils.i("maxVal:" + maxValue + "minVal:" + minValue);
    }

    public void setRangeType(byte rangeType) {
        if (this.rangeType != rangeType) {
            this.baseDate = new Date();
            this.rangeType = rangeType;
        }
        // Samples are rebuilt even when the range is unchanged, which also resets the cursor.
        refreshSamples();
    }
}
