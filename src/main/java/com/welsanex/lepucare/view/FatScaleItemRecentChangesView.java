/*
 * Draws a line chart of recent weight values in kg, with one column per day over the last 7 or 30
 * days, or one per month over the last 12 months. setListDatas picks the mode and colours, reduces
 * the raw list to one bean per day or month, and sets the value range. onDraw then runs drawXAxis,
 * drawYAxis, drawTrendLine and drawDots in that order. The axis passes fill timeStamps,
 * columnSpacing and rowSpacing, which the line and dot passes read. A horizontal drag picks a
 * column whose value label and guide line drawDots shows.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsanex.lepucare.ble.bean.data.CustomSortBean;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.util.CustomUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:最近变化
 */
public class FatScaleItemRecentChangesView extends View {

    /**
     * Mode constants are compared against mode and passed as modeIndex; they are not final, so
     * reassigning one changes how every instance reads its mode.
     */
    public static int MODE_WEEK = 0;
    /**
     * 月数据
     */
    public static int MODE_MONTH = 1;
    /**
     * 年数据
     */
    public static int MODE_YEAR = 2;
    /**
     * Gender 0 selects the green palette in setListDatas; any other value selects orange.
     */
    public int gender;
    public int lineColor;
    public int fillColor;
    public Paint linePaint;
    public Paint fillPaint;
    public Paint dotPaint;
    public Paint axisTextPaint;
    public Paint valueTextPaint;
    /**
     * Reduced data, one bean per day (week/month) or per month (year), in the order
     * Collections.sort gives; replaced wholesale by setListDatas.
     */
    public ArrayList<RecentChangeViewBean> beans;
    public Calendar calendar;
    /**
     * Set once at construction, so the columns always count back from the moment the view was
     * created, not from each draw.
     */
    public Date currentDate;
    /**
     * Column start times, rebuilt on every drawXAxis call; drawTrendLine, drawDots and indexAtX
     * match against whatever the last draw left here.
     */
    public List<Long> timeStamps;
    public int viewWidth;
    public int viewHeight;
    /**
     * Width of one column, set by drawXAxis for the current mode; zero until the first draw.
     */
    public float columnSpacing;
    /**
     * Height of one of six vertical bands, set by drawYAxis; ticks sit at the ends of bands 1 to
     * 5.
     */
    public float rowSpacing;

    public double minValue;
    public double maxValue;

    public float dotRadius = 10f;
    public Path linePath;
    public Path fillPath;
    /**
     * 渐变填充
     */
    public LinearGradient lineGradient;
    /**
     * 0 以周为模块 1 月为模块 2 年为模块
     */
    public int mode = MODE_WEEK;
    public float labelOffsetX = 0;
    public float textHeight = 0;
    public float leftMargin = 10;
    public float unitTextWidth = 0;
    public float chartWidth = 0;
    public float chartHeight = 0;
    public float bottomMargin = 0;
    public String unitText = "";
    /**
     * Difference between the last two reduced values (last minus second-to-last), or 0 with fewer
     * than two.
     */
    public float recentDValue = 0;
    public float halfTextHeight = 0;
    public float touchX;
    /**
     * Touch-down position, used to measure drag distance against the slop of 5 px.
     */
    public float touchDownX;
    public float touchDownYMirror;
    public float touchDownY;
    /**
     * Column index whose label is shown; -1 means none, and indexAtX returns it unchanged when the
     * touch misses every column.
     */
    public int selectedIndex = -1;

    /**
     * Set by setListDatas even for an empty list; only gates the line and dot passes, not the
     * axes.
     */
    public boolean hasData = false;

    public FatScaleItemRecentChangesView(Context context) {
        this(context, null);
    }

    public FatScaleItemRecentChangesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FatScaleItemRecentChangesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Paints and paths must exist before onMeasure or any setter, since both write to them.
        this.initPaints();
        beans = new ArrayList<>();
        currentDate = new Date();
        timeStamps = new ArrayList<>();
        calendar = Calendar.getInstance();
    }

    private String getCompanyXContent() {
        // Week and month modes share one string and year mode uses another.
        return getContext().getResources().getString(mode == MODE_WEEK || mode == MODE_MONTH ? com.welsanex.db.R.string.public_day : com.welsanex.db.R.string.str_0706);
    }

    /**
     * 获得区间范围值
     */
    public final void computeRange(List<RecentChangeViewBean> result) {
        ArrayList<CustomSortBean> customSortBeans = new ArrayList<>();
        // With fewer than two values the method leaves minValue/maxValue as they were;
        // setListDatas handles size 1 itself.
        int size = result.size();
        if (size < 2) {
            return;
        }
        for (int i = 0; i < size; i++) {
            customSortBeans.add(new CustomSortBean(result.get(i).value));
        }
        Collections.sort(customSortBeans);
        // After sorting, the last element holds the largest value and the first the smallest.
        this.maxValue = customSortBeans.get(customSortBeans.size() - 1).value;
        this.minValue = customSortBeans.get(0).value;
        double absValue = Math.abs(this.maxValue - this.minValue);
        // Widen flat ranges so the line is not pinned to one edge: values 60.0 and 61.0 (spread 1)
        // become a 58.0 to 63.0 axis; values 1 and 2 would give min -1, clamped to 0.
        if (absValue < 2) {
            maxValue += 2;
            minValue = minValue - 2;
            if (minValue <= 0) {
                minValue = 0;
            }
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        beans.clear();
        recentDValue = 0;
        this.minValue = 0;
        // Empty range 0 to 4 gives Y labels 4.00, 3.00, 2.00, 1.00, 0.00 so the axis still draws.
        maxValue = 4;
        invalidate();
    }

    /**
     * 绘制连线图
     */
    public final void drawTrendLine(Canvas canvas) {
        linePath.reset();
        fillPath.reset();
        // Each bean is tested against every column; a bean outside all columns is skipped, so
        // points appear only for data inside the shown window.
        int size = beans.size();
        int timeStampSize = timeStamps.size();
        RecentChangeViewBean bean;
        long groupTimeStamp;
        boolean isSamePeriod;
        double value;
        float x = 0;
        float y;
        int pathIndex = 0;
        //填充路径底部Y
        float minFillY = (viewHeight - textHeight * 2 - halfTextHeight);
        for (int i = 0; i < size; i++) {
            //遍历数据
            bean = beans.get(i);
            for (int j = 0; j < timeStampSize; j++) {
                //遍历时间戳
                groupTimeStamp = timeStamps.get(j);
                isSamePeriod = isSamePeriod(groupTimeStamp, bean.timeStamp);
                if (isSamePeriod) {
                    value = bean.value;
                    //数值
                    double percent = (value - minValue) / (maxValue - minValue);
                    // Column centre: with leftMargin 40, columnSpacing 50, j = 2 the point sits at
                    // 40 + 25 + 100 = 165.
                    x = leftMargin + columnSpacing / 2 + columnSpacing * j;
                    //Y轴
                    y = (float) (textHeight + rowSpacing + (1 - percent) * (rowSpacing * 4));
                    // The first matched point opens both paths; the fill starts on the baseline so
                    // its left edge is vertical.
                    if (pathIndex == 0) {
                        //开始绘制线
                        linePath.moveTo(x, y);
                        //开始绘制填充
                        fillPath.moveTo(x, minFillY);
                    } else {
                        linePath.lineTo(x, y);
                    }
                    //绘制填充曲线
                    fillPath.lineTo(x, y);
                    pathIndex++;
                }
            }
        }
        // One point has no area, so the fill is drawn only from two matched points on; x still
        // holds the last matched column, which closes the shape down to the baseline.
        if (pathIndex > 1) {
            //填充底部
            fillPath.lineTo(x, minFillY);
            if (lineGradient != null) {
                fillPaint.setShader(lineGradient);
            }
            canvas.drawPath(fillPath, fillPaint);
        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 绘制点
     */
    public final void drawDots(Canvas canvas) {
        int size = beans.size();
        int timeStampSize = timeStamps.size();
        RecentChangeViewBean bean;
        long groupTimeStamp;
        boolean isSamePeriod;
        for (int i = 0; i < size; i++) {
            //遍历数据
            bean = beans.get(i);
            for (int j = 0; j < timeStampSize; j++) {
                groupTimeStamp = timeStamps.get(j);
                isSamePeriod = isSamePeriod(groupTimeStamp, bean.timeStamp);
                if (isSamePeriod) {
                    double value = bean.value;
                    //比值
                    double percent = (value - minValue) / (maxValue - minValue);
                    float x = leftMargin + columnSpacing / 2 + columnSpacing * j;
                    float y = (float) (textHeight + rowSpacing + (1 - percent) * (rowSpacing * 4));
                    canvas.drawCircle(x, y, dotRadius, dotPaint);
                    // Only the point in the selected column gets a label "date value" and a guide
                    // line down to the baseline.
                    if (selectedIndex == j) {
                        String xLabel = formatLabel(groupTimeStamp, bean);
                        float textWidth = CustomUtils.getTextWidth(valueTextPaint, xLabel);
                        float xPosition = x - textWidth / 2;
                        // Keep the label inside the view: left edge no further left than the Y
                        // axis, right edge at least 1.2 label widths from the view's right edge.
                        if (xPosition <= leftMargin) {
                            xPosition = leftMargin;
                        } else if (xPosition >= viewWidth - textWidth * 1.2f) {
                            xPosition = viewWidth - textWidth * 1.2f;
                        }
                        canvas.drawText(xLabel, xPosition, y - dotRadius - 10, valueTextPaint);
                        canvas.drawLine(x, y + dotRadius, x, viewHeight - textHeight * 2 - halfTextHeight, axisTextPaint);
                    }
                }
            }
        }
    }

    /**
     * 判断是否是一个周期
     */
    public final boolean isSamePeriod(long timeStampStart, long timeStampEnd) {
        String timeStartFormat;
        String timeEndFormat;
        // Two times match when their formatted day (week/month) or month (year) strings are equal,
        // so times within the same day or month count as one period.
        if (mode == MODE_WEEK || mode == MODE_MONTH) {
            timeStartFormat = CustomUtils.formatTime("yyyy/MM/dd", timeStampStart);
            timeEndFormat = CustomUtils.formatTime("yyyy/MM/dd", timeStampEnd);
        } else {
            timeStartFormat = CustomUtils.formatTime("yyyy/MM", timeStampStart);
            timeEndFormat = CustomUtils.formatTime("yyyy/MM", timeStampEnd);
        }
        return StringUtils.equals(timeStartFormat, timeEndFormat);
    }

    public final void drawXAxis(Canvas canvas) {
        float drawY = (viewHeight - textHeight - halfTextHeight);
        //重新生成时间戳列表
        timeStamps.clear();
        //绘制单位
        canvas.drawText(unitText, viewWidth - labelOffsetX, viewHeight - halfTextHeight, axisTextPaint);
        //绘制底部时间
        if (mode == MODE_YEAR) {
            // A quarter of the left margin is held back from the chart width, then the rest is
            // split into 12 equal columns.
            columnSpacing = (chartWidth - leftMargin / 4) / 12;
            for (int j = 0; j < 12; j++) {
                calendar.setTime(currentDate);
                // j = 0 is eleven months back and j = 11 is the current month, so the newest
                // column is on the right.
                calendar.add(Calendar.MONTH, -(11 - j));
                //日期
                long timeStamp = calendar.getTimeInMillis();
                timeStamps.add(timeStamp);
                String xLabel = CustomUtils.formatTime("MM", timeStamp) + "";
                canvas.drawText(xLabel, leftMargin + columnSpacing * j + columnSpacing / 2 - CustomUtils.getTextWidth(axisTextPaint, xLabel) / 2, drawY, axisTextPaint);
            }
        } else if (mode == MODE_MONTH) {
            columnSpacing = (chartWidth - leftMargin / 4) / 30;
            for (int j = 0; j < 30; j++) {
                calendar.setTime(currentDate);
                calendar.add(Calendar.DAY_OF_MONTH, -(29 - j));
                //日期
                long timeStamp = calendar.getTimeInMillis();
                timeStamps.add(timeStamp);
                // Only the first, middle and last of the 30 days get a label, so the dates do not
                // overlap.
                if (j == 0 || j == 14 || j == 29) {
                    String xLabel = CustomUtils.formatTime("MM/dd", timeStamp);
                    canvas.drawText(xLabel, leftMargin + j * columnSpacing + columnSpacing / 2 - CustomUtils.getTextWidth(axisTextPaint, xLabel) / 2, drawY, axisTextPaint);
                }
            }
        } else {
            columnSpacing = (chartWidth - leftMargin / 4) / 7;
            for (int j = 0; j < 7; j++) {
                calendar.setTime(currentDate);
                // j = 0 is six days back and j = 6 is today.
                calendar.add(Calendar.DAY_OF_MONTH, -(6 - j));
                //日期
                long timeStamp = calendar.getTimeInMillis();
                timeStamps.add(timeStamp);
                String xLabel = CustomUtils.formatTime("MM/dd", timeStamp);
                canvas.drawText(xLabel, leftMargin + columnSpacing / 2 + j * columnSpacing - CustomUtils.getTextWidth(axisTextPaint, xLabel) / 2, drawY, axisTextPaint);
            }
        }
        //绘制底部线
        canvas.drawLine(leftMargin, (viewHeight - textHeight * 2 - halfTextHeight), viewWidth, (viewHeight - textHeight * 2 - halfTextHeight), axisTextPaint);
    }

    public final void drawYAxis(Canvas canvas) {
        canvas.drawText("kg", leftMargin - unitTextWidth, CustomUtils.getTextHeight(axisTextPaint), axisTextPaint);
        //绘制竖线
        canvas.drawLine(leftMargin, CustomUtils.getTextHeight(axisTextPaint), leftMargin, (viewHeight - textHeight * 2 - halfTextHeight), axisTextPaint);
        // The space between one text height at the top and the bottom labels is split into six
        // bands; band 6 holds nothing but the gap above the baseline.
        rowSpacing = ((viewHeight - textHeight * 3 - halfTextHeight) / 6);
        // Four steps span the range over five ticks; range 58 to 63 gives labels 63.00, 61.75,
        // 60.50, 59.25, 58.00.
        double unitValue = (maxValue - minValue) / 4;
        String pointContent;
        for (int j = 1; j <= 5; j++) {
            //绘制Y头横线
            canvas.drawLine(leftMargin, (textHeight + rowSpacing * j), leftMargin + 10, (textHeight + rowSpacing * j), axisTextPaint);
            // When max equals min the step is 0 and no labels are drawn, but tick marks still are.
            if (unitValue > 0) {
                //绘制Y尾
                pointContent = String.format("%.2f", maxValue - (j - 1) * unitValue);
                float contentWidth = CustomUtils.getTextWidth(axisTextPaint, pointContent);
                canvas.drawText(pointContent, leftMargin - contentWidth * 1.1f, (j - 1) * rowSpacing + textHeight + rowSpacing + textHeight / 2, axisTextPaint);
            }
        }
    }

    /**
     * Colours set here are defaults; setListDatas recolours the line, dot, fill and value paints
     * by gender.
     */
    public final void initPaints() {
        axisTextPaint = new Paint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setTextSize(ConvertUtils.dp2px(10));
        axisTextPaint.setStyle(Paint.Style.FILL);
        axisTextPaint.setStrokeWidth(1.5f);
        axisTextPaint.setColor(Color.parseColor("#C6CDD7"));

        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setTextSize(ConvertUtils.dp2px(10));
        valueTextPaint.setStyle(Paint.Style.FILL);
        valueTextPaint.setStrokeWidth(1.5f);
        valueTextPaint.setColor(Color.parseColor("#C6CDD7"));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.parseColor("#36D8C0"));
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.parseColor("#36D8C0"));
        dotPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(Color.parseColor("#36D8C0"));
        fillPaint.setStyle(Paint.Style.FILL);

        linePath = new Path();
        fillPath = new Path();
    }

    /**
     * 年月周唯一性筛选
     */
    public final ArrayList<RecentChangeViewBean> dedupeByDate(List<RecentChangeViewBean> list) {
        int size = list.size();
        HashMap<String, RecentChangeViewBean> hashMap = new HashMap<>();
        ArrayList<RecentChangeViewBean> result = new ArrayList<>();
        String groupKey;
        RecentChangeViewBean bean;
        RecentChangeViewBean setBean;
        for (int i = 0; i < size; i++) {
            bean = list.get(i);
            //生成key
            groupKey = getGroupKey(mode, bean);
            setBean = hashMap.get(groupKey);
            //新数据的timeStamp大于老数据
            if (setBean != null) {
                // The newest reading in each group wins; on equal times the later list entry
                // replaces the earlier one.
                if (bean.timeStamp >= setBean.timeStamp) {
                    hashMap.put(groupKey, bean);
                }
            } else {
                hashMap.put(groupKey, bean);
            }
        }
        //按保留的数据重新创建对象
        for (Map.Entry<String, RecentChangeViewBean> entry : hashMap.entrySet()) {
            bean = entry.getValue();
            result.add(new RecentChangeViewBean(bean.timeStamp, bean.value));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Takes mode as a parameter rather than reading the field; dedupeByDate passes the field.
     */
    public final String getGroupKey(int mode, RecentChangeViewBean bean) {
        if (mode != MODE_YEAR) {
            return bean.date;
        } else {
            return bean.month + "";
        }
    }

    /**
     * Groups by the bean's month and replaces each group with one bean holding the mean value and
     * the time of the group's first entry in list order; 60, 61 and 62 in one month give 61.
     */
    public final ArrayList<RecentChangeViewBean> averageByMonth(List<RecentChangeViewBean> list) {
        int size = list.size();
        HashMap<String, ArrayList<RecentChangeViewBean>> hashMap1 = new HashMap<>();
        ArrayList<RecentChangeViewBean> result = new ArrayList<>();
        RecentChangeViewBean bean;
        ArrayList<RecentChangeViewBean> beans;
        int groupSize;
        // Sum is kept as float, so the mean carries float precision, not double.
        float totalValue;
        RecentChangeViewBean setBean;
        RecentChangeViewBean newBean;
        for (int i = 0; i < size; i++) {
            bean = list.get(i);
            beans = hashMap1.get(bean.month);
            if (beans == null) {
                beans = new ArrayList<>();
            }
            beans.add(bean);
            hashMap1.put(bean.month, beans);
        }
        for (Map.Entry<String, ArrayList<RecentChangeViewBean>> entry : hashMap1.entrySet()) {
            beans = entry.getValue();
            groupSize = beans.size();
            totalValue = 0;
            for (int i = 0; i < groupSize; i++) {
                totalValue += beans.get(i).value;
            }
            setBean = beans.get(0);
            newBean = new RecentChangeViewBean(setBean.timeStamp, (totalValue / groupSize));
            result.add(newBean);
        }
        Collections.sort(result);
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        /**绘制X轴*/
        drawXAxis(canvas);
        /**绘制Y轴 */
        drawYAxis(canvas);
        // Axes draw even when empty, so the view shows an empty grid.
        if (hasData) {
            //绘制曲线
            drawTrendLine(canvas);
            /**绘制数据点*/
            drawDots(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);
        // The "kg" width positions the Y unit label left of the axis in drawYAxis.
        unitTextWidth = CustomUtils.getTextWidth(axisTextPaint, "kg");
        unitText = "  ";
        labelOffsetX = CustomUtils.getTextWidth(axisTextPaint, "  ");
        textHeight = CustomUtils.getTextHeight(axisTextPaint);
        halfTextHeight = textHeight * 0.5f;
        // Left margin fits a value label as wide as "00.00" plus 20%, room for the Y labels.
        leftMargin = CustomUtils.getTextWidth(axisTextPaint, "00.00") * 1.2f;
        chartWidth = (viewWidth - leftMargin);
        chartHeight = (viewHeight - textHeight * 3 - bottomMargin);
        // Rebuilt only if setListDatas already made one, so the gradient follows the new height;
        // before any data it stays null.
        if (lineGradient != null) {
            lineGradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{lineColor, -1}, new float[]{0.3f, 0.7f}, Shader.TileMode.CLAMP);
        }
    }

    /**
     * x must already be relative to leftMargin; column i covers (columnSpacing * i, columnSpacing
     * * (i + 1)], so with spacing 40, x = 90 gives 2 and x = 0 gives the current selection.
     */
    public final int indexAtX(double x) {
        float left;
        float right;
        int size = timeStamps.size();
        for (int i = 0; i < size; i++) {
            left = columnSpacing / 2 + columnSpacing * i - columnSpacing / 2;
            right = columnSpacing / 2 + columnSpacing * i + columnSpacing / 2;
            if (x > left && x <= right) {
                return i;
            }
        }
        return selectedIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking the gesture so a drag can move the selection.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchX = event.getX();
                touchDownY = event.getY();
                touchDownX = touchX;
                touchDownYMirror = touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float actionY = event.getY();
                touchX = event.getX();
                float minMoveX = 5;
                float absX = Math.abs(touchDownX - touchX);
                float absY = Math.abs(touchDownYMirror - actionY);
                // Only a horizontal drag of more than 5 px that beats the vertical travel changes
                // the selection; otherwise the parent may take over, e.g. to scroll.
                if (absX > minMoveX && absX > absY) {
                    int index = indexAtX(touchX - leftMargin);
                    // Redraw only when the selected column actually changes.
                    if (index != selectedIndex) {
                        selectedIndex = index;
                        invalidate();
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                float upX = event.getX();
                minMoveX = 5;
                float moveX = Math.abs(touchDownX - upX);
                // A release within 5 px of the touch-down counts as a tap and is reported as a
                // click.
                if (moveX <= minMoveX) {
                    performClick();
                }
                break;
        }
        // Every event is consumed, so this view receives the whole gesture.
        return true;
    }

    public void setListDatas(List<RecentChangeViewBean> list, int modeIndex, int gender) {
        hasData = true;
        this.gender = gender;
        this.mode = modeIndex;
        unitText = "  ";
        if (gender == 0) {
            lineColor = Color.parseColor("#56de4a");
            fillColor = Color.parseColor("#4D56de4a");
        } else {
            lineColor = Color.parseColor("#ee7e16");
            fillColor = Color.parseColor("#4Dee7e16");
        }
        dotPaint.setColor(lineColor);
        linePaint.setColor(lineColor);
        fillPaint.setColor(fillColor);
        valueTextPaint.setColor(lineColor);
        // The gradient is built from the current viewHeight and rebuilt in onMeasure once the
        // height is known. The -1 is opaque white at the bottom.
        lineGradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{lineColor, -1}, new float[]{0.3f, 0.7f}, Shader.TileMode.CLAMP);
        fillPaint.setShader(lineGradient);
        // A null or empty list still marks hasData and draws the empty 0 to 4 grid.
        if (list == null || list.size() < 1) {
            clearData();
            return;
        }
        // Year mode averages per month; other modes keep the newest reading per day.
        if (modeIndex == MODE_YEAR) {
            beans = averageByMonth(list);
        } else {
            beans = dedupeByDate(list);
        }
        int size = beans.size();
        // A single value gets a fixed 4 kg window around it: 70.5 gives 68.5 to 72.5, with the
        // lower end clamped at 0.
        if (size == 1) {
            recentDValue = 0;
            this.minValue = beans.get(0).value - 2;
            if (minValue <= 0) {
                minValue = 0;
            }
            this.maxValue = beans.get(0).value + 2;
            invalidate();
        } else if (size >= 2) {
            computeRange(beans);
            // Differs only in sign from the value getRecentDValueMathAbs returns.
            recentDValue = (float) beans.get(size - 1).value - (float) beans.get(size - 2).value;
            invalidate();
        } else {
            clearData();
        }
    }

    public float getRecentDValue() {
        return recentDValue;
    }

    public float getRecentDValueMathAbs() {
        return Math.abs(recentDValue);
    }

    /**
     * Sets gender, then setListDatas sets it again together with the week mode.
     */
    public void setListDatasByWeek(List<RecentChangeViewBean> list, int gender) {
        this.gender = gender;
        setListDatas(list, MODE_WEEK, gender);
    }

    /**
     * Produces e.g. "03/15 61.25" in day modes or "03 61.25" in year mode, using the column's time
     * rather than the bean's.
     */
    public final String formatLabel(long timeStamp, RecentChangeViewBean bean) {
        StringBuffer buffer = new StringBuffer();
        if (mode == MODE_YEAR) {
            buffer.append(CustomUtils.formatTime("MM", timeStamp));
        } else {
            buffer.append(CustomUtils.formatTime("MM/dd", timeStamp));
        }
        buffer.append(" ").append(String.format("%.2f", bean.value));
        return buffer.toString();
    }
}
