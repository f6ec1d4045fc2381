/*
 * Draws a line chart of dated readings over one of three time ranges, with a draggable vertical
 * cursor that highlights the point under it and prints that point's value and date. setData stores
 * the raw ChartItem list, groups it into one SampleItem per day or month through getDrawableList,
 * and records the min and max that both the Y labels and getYPosition scale against. onSizeChanged
 * runs updateLayout to fix the plot's horizontal bounds and vertical spacing. Each onDraw draws
 * the baseline and X labels; when data exists it also draws the Y labels, the line with its
 * gradient fill and the PointItem list, then the cursor, and picks the point under the cursor for
 * the tooltip. Touch moves shift scrollX, kept between the first and last point.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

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

public class ChartView2 extends View {
    // 类的字段定义
    public Path linePath, fillPath, baselinePath, cursorPath; // 路径对象，用于绘制线条、填充区域、基准线和游标路径
    public Paint linePaint, fillPaint, pointPaint, axisTextPaint, gridPaint, tooltipPaint; // 画笔对象，用于绘制线条、填充、点、文本和网格
    public List<SampleItem> sampleList; // 采样数据列表
    public List<ChartItem> dataList; // 数据列表
    public List<PointItem> pointList; // 点列表，表示图表中的数据点
    /**
     * rangeType has no setter here and defaults to 0. getDrawableList builds no samples for 0, so
     * that range draws no line or cursor.
     */
    public byte rangeType, dataType; // 时间范围类型（0:24小时，1:7天，2:30天，3:12个月）和数据类型
    public Date currentDate; // 当前日期
    public int viewWidth, viewHeight; // 视图宽度和高度
    public double maxVal, minVal; // 图表中数据的最大值和最小值
    /**
     * leftX, rightX, topY, stepY and lineEndX are set only in updateLayout, so they stay zero
     * until the view is first sized.
     */
    public float bottomMargin, bottomY, topY, leftX, rightX, lineEndX, stepY, stepX, textScale, marginScale, pointRadius; // 布局相关的变量
    /**
     * selectedPoint, selectedItem and selectedIndex are written together by findPointAt and read
     * by drawSelectedPoint and drawTooltip. They keep their last values when no point is under the
     * cursor.
     */
    public Point selectedPoint; // 选中的点
    public PointItem selectedItem; // 选中的数据项
    public int selectedIndex; // 选中数据项的索引
    /**
     * A scrollX of 0 means the cursor has not been placed yet; onDraw then moves it to the last
     * point.
     */
    public int lastTouchX, scrollX; // 上一次触摸的X坐标和游标的X坐标
    public Context context;

    // 构造函数，初始化相关字段和画笔对象
    public ChartView2(Context context) {
        // Both constructors set context, which drawTooltip uses.
        this(context, null);
        this.context = context;
    }

    // 构造函数，用于在布局文件中使用该自定义视图
    public ChartView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    // 初始化方法，用于初始化视图的相关字段
    private void init() {
        // 初始化数据列表和路径对象
        pointList = new ArrayList<>();
        sampleList = new ArrayList<>();
        linePath = new Path();
        fillPath = new Path();
        baselinePath = new Path();
        cursorPath = new Path();
        // 初始化线条画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(3);
        linePaint.setPathEffect(new CornerPathEffect(3));
        // 初始化填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setPathEffect(new CornerPathEffect(3));
        // 初始化点画笔
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 初始化X轴和Y轴刻度的画笔
        axisTextPaint = new Paint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setTextAlign(Paint.Align.CENTER);
        axisTextPaint.setColor(getResources().getColor(R.color.blue126));
        axisTextPaint.setTextSize(SizeUtils.dp2px(12));
        // 初始化X轴和Y轴刻度对应的水平参照线
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(getResources().getColor(R.color.blue189));
        gridPaint.setStrokeWidth(1);
        // 初始化绘制日期的画笔
        tooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tooltipPaint.setTextAlign(Paint.Align.LEFT);
        tooltipPaint.setTextSize(SizeUtils.dp2px(12));

        bottomMargin = SizeUtils.dp2px(28); // 底部预留间距
        pointRadius = SizeUtils.dp2px(4);
    }

    // 获取当前时间范围对应的 X 轴刻度的数量
    private int getCurLabelNum() {
        switch (rangeType) {
            case 0:
                return 24;
            case 1:
            case 2:
                return 7;
            case 3:
                return 12;
        }
        return 5;
    }

    // 获取当前时间范围对应的数据采样点的数量
    private int getCurSampleNum() {
        switch (rangeType) {
            case 0:
                return 24;
            case 1:
                return 7;
            case 2:
                return 30;
            case 3:
                return 12;
        }
        return 0;
    }


    // 根据当前时间范围获取对应的 X 轴刻度日期列表
    private List<Date> getXLabelValues() {
        List<Date> dateList = new ArrayList<>();
        // currentDate is reset here on every draw, and the sample builders read it. setData also
        // sets it before building samples.
        currentDate = new Date();
        int xLabelNum = getCurLabelNum(); // 获取需要显示的 X 轴标签数量

        // Range 1 uses today and the six days before it. Range 0 adds nothing, so its list stays
        // empty.
        if (rangeType == 1) {
            for (int i = 0; i < xLabelNum; i++) {
                Date date = DateUtil.add(currentDate, Calendar.DAY_OF_MONTH, -i);
                dateList.add(date);
            }
        } else if (rangeType == 2) {
            // Example: 30 / (7 - 1) = 5, so the labels fall on today and on 5, 10, ..., 30 days
            // back.
            int step = getCurSampleNum() / (xLabelNum - 1);
            for (int i = 0; i < xLabelNum; i++) {
                Date date = DateUtil.add(currentDate, Calendar.DAY_OF_MONTH, -i * step);
                dateList.add(date);
            }
        } else if (rangeType == 3) {
            // 12 / 12 = 1, which gives this month and each of the eleven months before it.
            int step = getCurSampleNum() / xLabelNum;
            for (int i = 0; i < xLabelNum; i++) {
                Date date = DateUtil.add(currentDate, Calendar.MONTH, -i * step);
                dateList.add(date);
            }
        }

        // The dates were built newest first; reversing the list puts the oldest date at the left.
        Collections.reverse(dateList);
        return dateList;
    }

    // 绘制底部基准线
    public final void drawBaseline(Canvas canvas) {
        baselinePath.reset();
        baselinePath.moveTo(0, viewHeight - bottomMargin);
        baselinePath.lineTo(lineEndX, viewHeight - bottomMargin);
        canvas.drawPath(baselinePath, gridPaint);
    }

    /**
     * Draws a dot of pointRadius at the point chosen by findPointAt, in one color for weight and
     * another for other data types.
     */
    public final void drawSelectedPoint(Canvas canvas) {
        if (selectedPoint != null) {
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);

            // 指示点颜色，根据数据类型区分
            if (dataType == Const.TYPE_WEIGHT) {
                pointPaint.setColor(Color.parseColor("#27D6C0"));
            } else {
                pointPaint.setColor(Color.parseColor("#FFAB39"));
            }
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);

        }
    }

    // 绘制折线、数据点和填充区域
    public final void drawLineAndFill(Canvas canvas) {
        linePath.reset();
        fillPath.reset();
        int dataSize = 0;
        pointList.clear();

        int size = sampleList.size();
        new StringBuilder().append(size).append("");
        // With no samples nothing is drawn and pointList stays empty, so onDraw skips the cursor.
        if (size == 0) return;

        float sizeStepX = (rightX - leftX) / (size - 1);
        // sampleList is not empty here. An empty list, as in the 24-hour range, returns above.
        double Max = sampleList.get(0).getValue();

        int firstPointIndex = sampleList.size() - 1;
        Point firstPoint = null;

        for (int i = 0; i < sampleList.size(); i++) {
            SampleItem sampleItem = sampleList.get(i);
            LogUtils.i("sampleItem value:" + sampleItem.getValue());
            if (sampleItem.isValid()) {
                dataSize++;
                if (firstPointIndex > i) {
                    firstPointIndex = i;
                }
                double val = 0;
                // A non-positive average is plotted at zero.
                if (sampleList.get(i).getValue() > 0) {
                    val = sampleList.get(i).getValue();
                }
                float pointX = leftX + ((i) * sizeStepX);
                float pointY = getYPosition(val);
                pointPaint.setColor(Color.WHITE);
                if (i == firstPointIndex) {
                    // 点
                    linePath.moveTo(pointX, pointY); // 点线设置
                    fillPath.moveTo(pointX, pointY);
                    firstPoint = new Point((int) pointX, (int) pointY);
                    canvas.drawCircle(pointX, pointY, 4, pointPaint);
                } else {
                    linePath.lineTo(pointX, pointY);
                    fillPath.lineTo(pointX, pointY);
                    // 点
                    canvas.drawCircle(pointX, pointY, 4, pointPaint);

                    // 到最后一个有效点时闭合填充区域
                    if (hasEnoughSamples(dataSize)) {
                        fillPath.lineTo(pointX, viewHeight);
                        fillPath.lineTo(firstPoint.x, viewHeight);
                        fillPath.lineTo(firstPoint.x, firstPoint.y);
                        linePath.lineTo(pointX, pointY);
                        fillPath.close();
                    }
                }

                // Max starts from the first sample even if that sample is invalid, then tracks the
                // largest plotted value.
                if (val > Max) {
                    Max = val;
                }
                Point point = new Point((int) pointX, (int) pointY);
                pointList.add(new PointItem(point, val, sampleList.get(i).date));
            }
        }

        // Larger values give smaller Y values, so this marks the top of the drawn line, where the
        // fill gradient begins.
        float pointY = getYPosition(Max);

        if (dataType == Const.TYPE_WEIGHT) {
            fillPaint.setColor(getResources().getColor(R.color.blue185)); // 填充色
        } else {
            fillPaint.setColor(Color.parseColor("#FFAB39")); // 填充色
        }
        // 从最高点到基准线的线性渐变，由填充色渐变为透明
        fillPaint.setShader(new LinearGradient(0, pointY + linePaint.getStrokeWidth(), 0, viewHeight - bottomMargin, fillPaint.getColor(),
                Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP));
        if (dataSize > 1) {  // 只有两个点以上的才能显示
            canvas.drawPath(fillPath, fillPaint);
        }
        if (dataType == Const.TYPE_WEIGHT) {
            linePaint.setColor(getResources().getColor(R.color.blue110));
        } else {
            linePaint.setColor(Color.parseColor("#FFAB39"));
        }
        canvas.drawPath(linePath, linePaint);

    }

    // onDraw 方法，重绘 View 的内容
    @Override
    public void onDraw(Canvas canvas) {
        // dataList is assigned only in setData, so setData must run before the first draw. The Y
        // labels, line and cursor are drawn only when dataList has items.
        super.onDraw(canvas);

        if (dataList.size() == 0) {
            drawBaseline(canvas);
            drawXLabels(canvas);

        } else {
            drawBaseline(canvas);
            drawXLabels(canvas);
            drawYLabels(canvas);
            drawLineAndFill(canvas);

            if (pointList != null && pointList.size() > 0) {
                // The cursor starts on the newest, rightmost point.
                if (scrollX == 0) {
                    scrollX = pointList.get(pointList.size() - 1).getPoint().x;
                }
                // 绘制游标
                drawCursor(canvas);

                // 游标指向的点数据，就是取当前点的X的位置
                if (findPointAt(scrollX)) {
                    drawSelectedPoint(canvas);
                    drawTooltip(canvas);
                }

            }
        }

    }

    /**
     * Selects the first point whose X lies within 5 px of x on either side and reports whether one
     * was found. A cursor resting in a gap between points, more than 5 px from both, finds none,
     * and then no tooltip is drawn.
     */
    public final boolean findPointAt(float x) {
        boolean isHasPoint = false;
        for (int i = 0; i < pointList.size(); i++) {
            Point point = pointList.get(i).getPoint();
            if ((point.x - 5) <= x && x <= (point.x + 5)) {
                selectedPoint = point;
                selectedItem = pointList.get(i);
                selectedIndex = i;
                isHasPoint = true;
            }
            if (isHasPoint) break;
        }
        LogUtils.i("isHasPoint:" + isHasPoint);
        return isHasPoint;
    }

    /**
     * View 尺寸变化时更新尺寸信息并重新计算布局
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // updateLayout runs only from here. The margins chosen for rangeType and locale therefore
        // stay in place until the size changes again.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses raw screen X, so the delta does not depend on where the view sits on screen. Each
        // move adds the finger's travel since the last event to scrollX and then clamps it to the
        // X of the first and last point. Returning true claims the whole gesture.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                getParent().requestDisallowInterceptTouchEvent(true); // 告诉父布局自己要处理触摸事件，别拦截
                break;
            case MotionEvent.ACTION_MOVE:
                int distanceX = (int) (event.getRawX() - lastTouchX);
                scrollX += distanceX;

                if (pointList.size() > 0) {
                    Point firstPoint = pointList.get(0).getPoint(); // 第一个点
                    Point lastPoint = pointList.get(pointList.size() - 1).getPoint(); // 最后一个点

                    if (scrollX < firstPoint.x) {
                        scrollX = firstPoint.x;
                    }

                    if (scrollX > lastPoint.x) {
                        scrollX = lastPoint.x;
                    }
                }

                // Storing the new position makes the next delta count from this event rather than
                // from the initial press.
                lastTouchX = (int) event.getRawX();

                invalidate();
                break;
        }

        return true;
    }

    // 绘制 X 轴刻度
    public final void drawXLabels(Canvas canvas) {
        // Spaces the labels evenly from leftX to rightX. The first label is left-aligned 5 dp from
        // the edge and the others are centered on their X; with 7 labels over 600 px, each step is
        // 100 px. For range 0 the date list is empty and no label is drawn.
        List<Date> dateList = getXLabelValues();
        // Labels sit one font height above the bottom of the view, inside the bottomMargin band
        // below the baseline.
        float drawXY = viewHeight - Utils.getFontHeight(axisTextPaint);  // 底部刻度文字的绘制位置
        float xInterval;

        xInterval = (rightX - leftX) / (dateList.size() - 1); // 得到相邻两个刻度之间的距离

        for (int i = 0; i < dateList.size(); i++) {
            if (i == 0) {  // 第一个刻度左对齐
                String drawXText = formatXLabel(dateList.get(i));
                float drawXX = SizeUtils.dp2px(5);
                axisTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(drawXText, drawXX, drawXY, axisTextPaint);
            } else if (i == dateList.size() - 1) { // 最后一个刻度在X轴的终点
                String drawXText = formatXLabel(dateList.get(i));
                float drawXX = rightX;
                axisTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(drawXText, drawXX, drawXY, axisTextPaint);
            } else { // 中间的刻度
                String drawXText = formatXLabel(dateList.get(i));
                float drawXX = leftX + (i * xInterval);
                axisTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(drawXText, drawXX, drawXY, axisTextPaint);
           }
        }
    }

    // X轴的刻度 date 时间
    public final String formatXLabel(Date date) {
        // Picks a format by range and language: the hour for 0, the weekday for 1 (the first three
        // letters of the English name outside Chinese), the day for 2 and the month for 3. Any
        // other range returns an empty string.
        String str = "";
        switch (rangeType) {
            case 0:
                return DateUtil.format(date, "HH", Locale.getDefault());
            case 1:
                // 按语言选择星期的显示格式
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    return TimeUtils.getChineseWeek(date);
                } else {
                    return TimeUtils.getUSWeek(date).substring(0, 3);
                }
            case 2:
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    return DateUtil.format(date, "MM-dd", Locale.getDefault());
                } else {
                    return DateUtil.format(date, "MMM.dd", Locale.US); // 如：Nov.07
                }
            case 3:
                if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    // 月份数字，比如01到12
                    return DateUtil.format(date, "MM", Locale.getDefault());
                } else {
                    return DateUtil.format(date, "MMM", Locale.US);
                }
        }
        return str;
    }

    // 选中点提示中的日期
    public final String formatTooltipDate(Date date) {
        // Chinese locales get the full year-month-day; other locales get the English month
        // abbreviation with the day.
        String str = "";
        // 获取当前设置的默认语言
        if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
            str = DateUtil.format(date, "yyyy-MM-dd", Locale.getDefault());
        } else {
            str = DateUtil.format(date, "MMM.dd", Locale.US); // 如：Nov.07
        }
        return str;
    }




    // 根据时间范围类型生成要绘制的采样数据
    public List<SampleItem> getDrawableList() {
        // Each builder returns its samples oldest first, one per day or month, and reads
        // currentDate, which callers set first. Range 0 and any unlisted value give an empty list.
        if (rangeType == 1) {
            return getLast7DaysSamples();
        } else if (rangeType == 2) {
            return getLast30DaysSamples();
        } else if (rangeType == 3) {
            return getLast12MonthsSamples();
        }
        return new ArrayList<>();
    }

    // 画Y轴的刻度
    public final void drawYLabels(Canvas canvas) {
        // Draws four labels, from a floor 3 below minVal (not below zero) to a ceiling 3 above
        // maxVal, both cut to int. Example: minVal 60 and maxVal 70 give 57 and 73, and the inner
        // labels use integer division: 57 + 16*1/3 = 62 and 57 + 16*2/3 = 67.
        LogUtils.i("drawYText:" + "maxVal" + maxVal);
        int yText_Max = (int) (maxVal + 3);
        int yText_Min = (int) (minVal - 3 >= 0 ? minVal - 3 : 0);

        // Right alignment with X set to viewWidth keeps the labels flush against the right edge.
        axisTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 4; i++) {
            if (i != 0 && i != 3) {
                float v = ((yText_Max - yText_Min) * i / 3);
                drawYLabel(canvas, (int) (v + yText_Min), i);
            } else if (i == 0) {
                drawYLabel(canvas, yText_Min, i);
            } else {
                drawYLabel(canvas, yText_Max, i);
            }
        }
    }

    /**
     * 根据类型去处理集合的数据，处理之后就是有刻度时间就有数据
     */
    // 根据实际情况将 dataList 转换为 sampleList
    public final List<SampleItem> getLast30DaysSamples() {

        // Builds 31 day buckets, from 30 days before the start of today through today. Each
        // reading with a positive value on a bucket's day is added to that bucket, so several
        // readings in one day are averaged. A day with no readings stays invalid with an empty
        // value list. An empty dataList returns an empty list instead of 31 invalid days.
        if (dataList.size() == 0) return new ArrayList<>();

        List<SampleItem> dataList_new = new ArrayList<>();

        Date today = DateUtil.getStartOfDay(currentDate);

        for (int i = 30; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(today, Calendar.DAY_OF_MONTH, -i);

            for (ChartItem chartItem : dataList) {
                // 两个时间是为同一天
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)) {
                    // before() is strict, so a reading stamped exactly at the day's start is not
                    // added. addValue also replaces the bucket's date with the reading's own time.
                    if (sampleItem.date.before(chartItem.getDate()) && chartItem.getValue() > 0) {
                        sampleItem.addValue(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            dataList_new.add(sampleItem);
        }

        return dataList_new;
    }

    // 根据实际情况将 dataList 转换为 sampleList
    public final List<SampleItem> getLast7DaysSamples() {

        // Uses the same scheme as the 30-day builder, but with seven buckets, from six days ago
        // through today.
        if (dataList.size() == 0) return new ArrayList<>();

        List<SampleItem> dataList_new = new ArrayList<>();

        Date today = DateUtil.getStartOfDay(currentDate);

        for (int i = 6; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(today, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : dataList) {
                // 两个时间是为同一天
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)) {
                    if (sampleItem.date.before(chartItem.getDate()) && chartItem.getValue() > 0) {
                        sampleItem.addValue(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            dataList_new.add(sampleItem);
        }

        return dataList_new;
    }

    // 根据实际情况将 dataList 转换为 sampleList
    public final List<SampleItem> getLast12MonthsSamples() {

        // Builds twelve month buckets, from eleven months back through the current month, oldest
        // first. Each bucket is dated by shifting currentDate by whole months. A month's positive
        // readings are averaged; a month with none gets -1 and is marked invalid.
        if (dataList.size() == 0) return new ArrayList<>();

        List<SampleItem> dataList12Month = new ArrayList<>();

        Date today = currentDate;

        for (int i = 11; i >= 0; i--) {

            List<SampleItem> monthList = new ArrayList<>();

            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(today, Calendar.MONTH, -i);

            // 获取当月所有数据，方便算平均
            for (ChartItem chartItem : dataList) {
                if (DateUtil.isSameMonth(chartItem.getDate(), sampleItem.date)) {
                    if (chartItem.getValue() > 0) {
                        SampleItem sampleItem_temp = new SampleItem();
                        sampleItem_temp.addValue(chartItem.getDate(), chartItem.getValue(), true);
                        monthList.add(sampleItem_temp);
                    }
                }
            }

            if (monthList.size() > 0) {
                double totalValue = 0d;
                for (int j = 0; j < monthList.size(); j++) {
                    totalValue += monthList.get(j).getValue();
                }

                // 数据位数控制，固定使用点作为小数分隔符以便解析
                DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                //  算平均数,
                double aver = Double.parseDouble(decimalFormat.format(totalValue / monthList.size()));
                // If rounding gives 0.0, nothing is added and the sample stays invalid with an
                // empty list.
                if (aver > 0) {
                    sampleItem.addValue(sampleItem.date, aver, true);
                    LogUtils.i("monthList.size():" + monthList.size() + "totalValue:" + totalValue + "aver:" + Double.parseDouble(decimalFormat.format(totalValue / monthList.size())));
                }

            } else {
                // 没有记录
                sampleItem.addValue(sampleItem.date, -1, false);
            }
            dataList12Month.add(sampleItem);
        }

        return dataList12Month;
    }

    // 画Y轴的刻度文字 text:当前刻度的值 i:刻度序号
    public final void drawYLabel(Canvas canvas, int text, int i) {
        // Label i sits i * stepY above the baseline and is raised by one font height. stepY is a
        // third of the height from topY to the view's bottom.
        float y = viewHeight - bottomMargin - i * stepY - Utils.getFontHeight(axisTextPaint);
        canvas.drawText(text + "", viewWidth, y, axisTextPaint);
    }

    /**
     * 根据数值计算对应的 Y 轴坐标
     */
    public final float getYPosition(double Value) {
        // Maps a value linearly between the bounds that drawYLabels uses. minInterval sits at the
        // baseline, raised by one font height, and each lineInterval adds a third of the height
        // between topY and the baseline. Example: bounds 57 and 73 give a lineInterval of 16/3, so
        // 65 sits 1.5 intervals up.
        float scaleH = Utils.getFontHeight(axisTextPaint);
        int maxInterval = (int) (maxVal + 3);
        int minInterval = (int) (minVal - 3 >= 0 ? minVal - 3 : 0);

        double lineInterval = (maxInterval - minInterval) / 3.0; // 相邻刻度之间的数值间隔

        // Both branches use the same linear scale from minInterval to maxInterval.
        if (Value - minInterval > lineInterval) {
            float distanceToY = ((viewHeight - bottomMargin - topY) / 3) * 1.0f; // 相邻刻度之间的像素间距
            float pointY = (float) (viewHeight - (distanceToY * ((Value - minInterval) / lineInterval)) - scaleH - bottomMargin); // scaleH 是文字高度引起的坐标偏移

            return pointY;
        } else {
            float distanceToY = ((viewHeight - bottomMargin - topY) / 3) * 1.0f; // 相邻刻度之间的像素间距
            float height = (float) (viewHeight - (distanceToY * ((Value - minInterval) / lineInterval)) - scaleH);
            return height - bottomMargin;
        }
    }

    // 设置数据到 ChartView 中
    public void setData(List<ChartItem> dataList, byte dataType) {
        // The list is kept by reference and read again by onDraw. Changing rangeType later does
        // not rebuild sampleList until setData runs again.
        this.dataType = dataType;
        this.dataList = dataList;
        this.currentDate = new Date();

        // 将数据转换为样本列表
        this.sampleList = getDrawableList();

        // 计算最大和最小值
        computeMinMax();

        // 刷新 View
        invalidate();
    }

    public final void updateLayout() {
        // Margins are multiples of the width of "0" in the axis font. With a 20 px glyph and a
        // Chinese locale outside the 12-month range, leftX is 50 and rightX sits 100 px from the
        // right edge.
        if (rangeType == 3) {
            textScale = 1.5f;
            marginScale = 3;
        } else {
            if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) { // 如果是中文
                textScale = 2.5f;
                marginScale = 5;
            } else {
                textScale = 3f;
                marginScale = 6; // 考虑到英文的月最长，于是边界间隔稍大
            }
        }

        leftX = textScale * Utils.getTextWidth(axisTextPaint, "0"); // 按字符 "0" 的宽度预留左侧间距
        rightX = viewWidth - marginScale * Utils.getTextWidth(axisTextPaint, "0"); // 按字符 "0" 的宽度预留右侧间距

        // 每个采样点之间的X轴距离
        stepX = (rightX - leftX) / getCurSampleNum();

        // Reserves 34 dp plus one font height at the top.
        topY = SizeUtils.dp2px(74 - 40) + Utils.getFontHeight(axisTextPaint); // 顶部预留距离，包含文字的高度

        bottomY = viewHeight;
        // Spans from topY to the view's bottom, bottomMargin included. drawYLabel uses it;
        // getYPosition works out its own spacing without bottomMargin.
        stepY = (bottomY - topY) / 3; // 每隔Y轴的间距

        lineEndX = viewWidth - Utils.getTextWidth(axisTextPaint, "0") * 3;


    }

    /**
     * 计算maxVal和minVal, 就是传值进来的数据进行大小对比，默认是第一个数据
     */
    public final void computeMinMax() {

        // A null or empty list gives -1 for both values. Otherwise every sample is compared, valid
        // or not, so the -1 stored for empty months in the 12-month range counts as a value.
        if (sampleList == null || sampleList.size() <= 0) {
            maxVal = -1;
            minVal = -1;
        } else {
            maxVal = sampleList.get(0).getValue();
            minVal = sampleList.get(0).getValue();

            for (int i = 0; i < sampleList.size(); i++) {
                double value = sampleList.get(i).getValue();
                if (maxVal < value) {
                    maxVal = value;
                }

                if (minVal > value) {
                    minVal = value; // 用来拿最小值
                }
            }
        }
        LogUtils.i("maxVal:" + maxVal + "minVal:" + minVal);
    }

    /**
     * Counts the valid samples with a positive value across the whole list and compares that count
     * with dataSize, the number of valid samples drawLineAndFill has reached so far. With the
     * builders here every valid sample is positive, so the result is true exactly at the last
     * valid sample.
     */
    public final boolean hasEnoughSamples(int dataSize) {
        boolean isEnough = false;
        int size = 0;
        for (int i = 0; i < sampleList.size(); i++) {
            if (sampleList.get(i).isValid()) {
                if (sampleList.get(i).getValue() > 0) {
                    size += 1;
                }
            }
        }
        if (size == dataSize) {
            isEnough = true;
        }
        return isEnough;
    }

    /**
     * 根据游标的 x 坐标画出游标线
     * @param canvas 画布，用于绘制游标
     */
    public final void drawCursor(Canvas canvas) {
        // 重置游标路径
        cursorPath.reset();

        // 如果数据点列表为空，直接返回，不绘制游标
        if (pointList == null || pointList.size() <= 0) {
            return;
        }

        // 计算游标的位置
        float x = scrollX; // 游标的 x 坐标，随手指滑动变化
        float y = 30 + Utils.getFontHeight(axisTextPaint); // 游标线顶部的 y 坐标

        // 绘制垂直方向的游标线
        cursorPath.moveTo(x, y);
        cursorPath.lineTo(x, viewHeight - bottomMargin);


        // The cursor color stays on gridPaint, so baselines drawn on later frames use it too.
        gridPaint.setColor(getResources().getColor(R.color.blue200));
        // 绘制游标线
        canvas.drawPath(cursorPath, gridPaint);
    }


    /**
     * 绘制选中点的数值和日期提示
     * @param canvas 画布，用于绘制提示
     */
    public final void drawTooltip(Canvas canvas) {
        // 如果当前没有选中数据点，直接返回
        if (selectedItem == null) {
            return;
        }

        // 判断选中点是否与当前时间在同一范围内，是则文字画在点的左侧
        boolean isSameDay = isSameRange(new Date(), pointList.get(selectedIndex).getDate());
        tooltipPaint.setTextAlign(isSameDay ? Paint.Align.RIGHT : Paint.Align.LEFT);


        String unit;

        // 根据数据类型选择单位
        if (dataType == Const.TYPE_WEIGHT) {
            unit = context.getString(R.string.unit_kg);
        } else {
            unit = "%";
        }

        // 绘制数据值
        String dataString = selectedItem.getValue() + unit;
        // Right-aligned text ends 20 px left of the point and left-aligned text starts 20 px right
        // of it. Text for a point in the current day, week or month therefore extends left, toward
        // older data.
        float x = selectedPoint.x;
        int padding = 20;
        if (isSameDay) {
            x -= padding;
        } else {
            x += padding;
        }
        // The value's text baseline sits 4 px below the point's center, and the date is drawn 40
        // px above it.
        canvas.drawText(dataString, x, selectedPoint.y + 4, tooltipPaint);

        // 绘制日期，12个月类型不显示
        String dateString = formatTooltipDate(selectedItem.getDate());
        if (rangeType != 3) {
            float dateX = selectedPoint.x;
            if (isSameDay) {
                dateX -= padding;
            } else {
                dateX += padding;
            }
            canvas.drawText(dateString, dateX, selectedPoint.y - 40, tooltipPaint);
        }
    }

    /**
     * 按当前时间范围类型判断两个日期是否在同一范围内，24小时类型始终返回false
     * @param currentDate 当前时间
     * @param drawDate    数据点的日期
     * @return 7天类型判断同一天，30天类型判断同一周，12个月类型判断同一个月
     */
    public boolean isSameRange(Date currentDate, Date drawDate) {
        boolean ret = false;
        switch (rangeType) {
            case 1:
                return DateUtil.isSameDay(currentDate, drawDate);
            case 2:
                return DateUtil.isSameWeek(currentDate, drawDate);
            case 3:
                return DateUtil.isSameMonth(currentDate, drawDate);
        }
        return ret;
    }
}
