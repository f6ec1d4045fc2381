/*
 * Draws a draggable line chart of measurement values over the last 7 days, the last 30 days or the
 * last 12 months, picked by chartType. setData buckets the raw ChartItem list into SampleItem
 * slots, oldest first, through getDrawableList, and computeRange then finds their extremes.
 * onSizeChanged calls updateLayout for the margins and band sizes. Each onDraw rebuilds pointItems
 * in drawCurve, so the cursor, the point selection and the tooltip drawn after it use that pass's
 * coordinates. Dragging shifts scrollX, held between the first and last plotted point, and a point
 * within 5 px of it is highlighted with its value and date.
 */
package com.welsanex.lepucare.view.bfchartview;

import com.welsanex.lepucare.view.chartview.bodyfat.ChartItem;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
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

public class ChartView2 extends View {
    public Context context;
    /**
     * selectedIndex is the position in pointItems of the point last matched by selectPointAt;
     * drawTooltip reads it to get that point's date.
     */
    public int width, height, selectedIndex;
    /**
     * Layout values in pixels, set by updateLayout from the view size and the width of a "0" in
     * textPaint, except bottomOffset and pointRadius, which the constructor fixes in dp.
     */
    public float yStep, leftMargin, rightX, bottomOffset, chartTop, chartBottom,
            spacingFactor, marginFactor, axisEndX, pointRadius;
    /**
     * Largest and smallest slot values from computeRange, or both -1 when there are no slots;
     * valueToY and drawYLabels widen them by 3 to get the axis range.
     */
    public double maxVal, minVal;
    /**
     * chartType selects the period: 1 is 7 daily slots, 2 is 31 daily slots, 3 is 12 monthly
     * slots, and 0 has hourly label formatting but no slots. No code in this class assigns it, so
     * the owner has to set it before setData and before the first size change, because
     * getDrawableList and updateLayout read it.
     */
    public byte chartType;
    public Date referenceDate;
    public List<ChartItem> chartItems;
    /**
     * One slot per day or month, oldest first, as built by the build*Samples methods.
     */
    public List<SampleItem> sampleItems;
    /**
     * Screen points of the valid slots only, refilled by drawCurve on every draw; the touch clamp
     * and the selection search depend on it being current.
     */
    public List<PointItem> pointItems;
    public Paint textPaint, linePaint, fillPaint, axisPaint, labelPaint, pointPaint;
    public Path cursorPath, linePath, baselinePath, fillPath;
    public Point selectedPoint;
    public PointItem selectedItem;
    public byte dataType; // 数据类型
    public int lastTouchX;          // 上次触摸点的 x 坐标
    /**
     * 0 means no drag has happened yet, and onDraw then places the cursor on the newest point.
     */
    public int scrollX;  //用于滑动折线图


    public ChartView2(Context context) {
        this(context, null);
    }

    public ChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pointRadius = SizeUtils.dp2px(4);
        bottomOffset = SizeUtils.dp2px(26);

        textPaint =
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(getResources().getColor(R.color.gray_bg));

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(3);
        // drawCursor later switches this paint to R.color.line and does not switch it back, so
        // from the first cursor draw on the baseline uses that color too.
        axisPaint.setColor(Color.parseColor("#B9EEFF"));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.primary_end));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(SizeUtils.dp2px(3));
        linePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(SizeUtils.sp2px(10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.SANS_SERIF);
        labelPaint.setColor(context.getColor(R.color.text));

        linePath = new Path();
        baselinePath = new Path();
        fillPath = new Path();
        cursorPath = new Path();
        pointItems = new ArrayList<>();
        sampleItems = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // chartItems is set through setData. Until then it is null and only the axis is drawn.
        if (chartItems == null || chartItems.size() == 0) {
            drawBaseline(canvas);
            drawXLabels(canvas);
        } else {
            //画一条直线，和几个标签
            drawBaseline(canvas);
            drawXLabels(canvas);
            drawYLabels(canvas);
            //画折线图
            drawCurve(canvas);
            if (pointItems != null && pointItems.size() > 0) {
                //如果没有滑动过
                if (scrollX == 0) {
                    // Putting the cursor exactly on the newest point's x makes selectPointAt hit
                    // it, so a point is highlighted before any touch.
                    scrollX = pointItems.get(pointItems.size() - 1).getPoint().x;
                }
                // These steps must follow drawCurve, which refills pointItems; selectPointAt
                // matches scrollX against those points, and only a hit draws the highlight and
                // tooltip.
                drawCursor(canvas);
                //找到当前是否为选择的点
                boolean isHasPoint = selectPointAt(scrollX);
                if (isHasPoint) {
                    drawSelectedPoint(canvas);
                    drawTooltip(canvas);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateLayout();
    }

    public void setData(List<ChartItem> items, byte dataType) {
        // Order matters: referenceDate must be set before getDrawableList, which reads it to build
        // the slots, and computeRange needs the new slots. For chartType 1 to 3 items must not be
        // null, since the build methods call size() on it.
        this.dataType = dataType;
        this.chartItems = items;
        this.referenceDate = new Date();
        this.sampleItems = getDrawableList();
        computeRange();
        invalidate();
    }

    /**
     * 获取 当前展示图标的 类型的 list集合
     *
     * @return list集合
     */
    public List<SampleItem> getDrawableList() {
        // Maps chartType to a slot builder; any other value, including 0, yields an empty list.
        if (chartType == 1) {
            return buildLast7DaySamples();
        } else if (chartType == 2) {
            return buildLast30DaySamples();
        } else if (chartType == 3) {
            return buildLast12MonthSamples();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only differences of raw screen x are used, so moving the view itself does not
                // shift the drag; the parent is asked not to intercept so it cannot take a
                // horizontal drag as its own scroll.
                lastTouchX = (int) event.getRawX();
                //请求父组件不要拦截该 View 的触摸事件
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算手指滑动的距离
                int deltaX = (int) (event.getRawX() - lastTouchX);
                // 更新滑动位置
                scrollX += deltaX;
                //表示有点
                if (pointItems.size() > 0) {
                    //设置了左右的边界 分别为第一个和最后一个
                    Point firstPoint = pointItems.get(0).getPoint();
                    // Clamp example: with points at x 60 and 600, a drag that pushes scrollX to
                    // 640 leaves it at 600, so the cursor stays over the plotted span.
                    Point lastPoint = pointItems.get(pointItems.size() - 1).getPoint();
                    //左边边界
                    if (scrollX < firstPoint.x) {
                        scrollX = firstPoint.x;
                    }
                    //右边边界
                    if (scrollX > lastPoint.x) {
                        scrollX = lastPoint.x;
                    }
                }
                // 更新上次触摸点的 x 坐标
                lastTouchX = (int) event.getRawX();
                invalidate();
                break;
        }
        // Returning true for every action keeps this view receiving the MOVE events that follow
        // DOWN.
        return true;
    }

    /**
     * 根据尺寸和类型计算布局参数
     */
    public final void updateLayout() {
        // Month charts use narrower side margins; otherwise Chinese locales get slightly narrower
        // margins than others. Margins are multiples of the width of "0": if it is 20 px wide in a
        // Chinese locale, leftMargin is 50 and rightX is width minus 100.
        if (chartType == 3) {
            spacingFactor = 1.5f;
            marginFactor = 3.0f;
        } else {
            if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                spacingFactor = 2.5f;
                marginFactor = 5.0f;
            } else {
                spacingFactor = 3.0f;
                marginFactor = 6.0f;
            }
        }

        //左边的边界
        leftMargin = spacingFactor * Utils.getTextWidth(textPaint, "0");
        // rightX is the x of the newest slot and of the last x label, while axisEndX, three "0"
        // widths from the right edge, is where the baseline ends. chartTop leaves room for a text
        // line plus 34 dp above the curve, and yStep splits the height below it into three bands
        // for the y labels.
        rightX = width - marginFactor * Utils.getTextWidth(textPaint, "0");
        getCurSampleNum();
        //图表上边缘
        chartTop = Utils.getFontHeight(textPaint) + SizeUtils.dp2px(34);
        //图表下边的边界
        chartBottom = height;
        //每个Y轴标签之间的间距
        yStep = (chartBottom - chartTop) / 3;
        //X轴结束的位置
        axisEndX = width - Utils.getTextWidth(textPaint, "0") * 3;
    }

    public final void computeRange() {
        // Scans every slot, valid or not. Slots without data keep value 0 in the day charts and -1
        // in the month chart, so minVal falls to 0 or -1 whenever a slot is empty; valueToY and
        // drawYLabels floor their lower bound at 0.
        if (sampleItems != null && sampleItems.size() > 0) {
            maxVal = sampleItems.get(0).getValue();
            minVal = sampleItems.get(0).getValue();
            for (int i = 0; i < sampleItems.size(); i++) {
                double value = sampleItems.get(i).getValue();
                if (maxVal < value) {
                    maxVal = value;
                }
                if (minVal > value) {
                    minVal = value;
                }
            }
        } else {
            maxVal = -1;
            minVal = -1;
        }
        LogUtils.i("maxVal:" + maxVal + "minVal:" + minVal);
    }

    /**
     * X轴标签对应的时间，按时间先后排列
     *
     * @return 对应的时间（主要是日期 month 或者天）
     */
    private List<Date> getXLabelValues() {
        // Builds the label dates newest first, then reverses them so they run left to right. Week:
        // 7 consecutive days ending today. 30 days: ratio is 30 / 6 = 5, giving today and 5, 10
        // ... 30 days back, which land on slots 0, 5 ... 30 of the 31 day slots. Year: ratio 12 /
        // 12 = 1, one label per month. chartType 0 has no branch and gives an empty list.
        List<Date> list = new ArrayList<>();
        // referenceDate is reset to "now" on every call, and the build*Samples methods read it.
        // setData also sets it before building samples.
        referenceDate = new Date();
        int labelNum = getCurLabelNum();
        int ratio;
        if (chartType == 1) {
            for (int i = 0; i < labelNum; i++) {
                list.add(DateUtil.add(referenceDate, Calendar.DAY_OF_MONTH, -i));
            }
        } else if (chartType == 2) {
            ratio = getCurSampleNum() / (labelNum - 1);
            for (int i = 0; i < labelNum; i++) {
                list.add(DateUtil.add(referenceDate, Calendar.DAY_OF_MONTH, -ratio * i));
            }
        } else if (chartType == 3) {
            ratio = getCurSampleNum() / labelNum;
            for (int i = 0; i < labelNum; i++) {
                list.add(DateUtil.add(referenceDate, Calendar.MONTH, -ratio * i));
            }
        }
        //日期的大小逆序
        Collections.reverse(list);
        return list;
    }

    /**
     * 画出底部的线条
     *
     * @param canvas 画布
     */
    public final void drawBaseline(Canvas canvas) {
        baselinePath.reset();
        // The baseline sits bottomOffset above the bottom edge, leaving that strip for the x
        // labels.
        baselinePath.moveTo(0, height - bottomOffset);
        baselinePath.lineTo(axisEndX, height - bottomOffset);
        canvas.drawPath(baselinePath, axisPaint);
    }

    /**
     * 绘制底部标签 x的标签
     */
    public final void drawXLabels(Canvas canvas) {
        List<Date> list = getXLabelValues();
        float textHeight = Utils.getFontHeight(textPaint);
        //字体的底部的距离
        float y = (height - textHeight);
        // Inner labels are centered on the same x spacing drawCurve uses, so with 7 labels and 7
        // slots each label sits under its day. The first label is instead left-aligned 5 dp from
        // the left edge, and the last is centered on rightX.
        float xStep = (rightX - leftMargin) / (list.size() - 1);
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(formatXLabel(list.get(i)), SizeUtils.dp2px(5), y, textPaint);
            } else if (i == list.size() - 1) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatXLabel(list.get(i)), rightX, y, textPaint);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatXLabel(list.get(i)), leftMargin + i * xStep, y, textPaint);
            }
        }
    }

    // 根据滚动位置更新光标,滑动到那个位置就是哪个点
    public final void drawCursor(Canvas canvas) {
        // 绘制代表当前时间的光标
        cursorPath.reset();
        if (pointItems != null && pointItems.size() > 0) {
            // The cursor runs from 30 px below the top text line down to the baseline, at the
            // dragged x.
            float top = Utils.getFontHeight(textPaint);
            cursorPath.moveTo(scrollX, top + 30);
            cursorPath.lineTo(scrollX, height - bottomOffset);
            axisPaint.setColor(getResources().getColor(R.color.line));
            canvas.drawPath(cursorPath, axisPaint);
        }
    }

    /**
     * 将 值替换成y坐标轴
     *
     * @param value 大小结果
     * @return 返回的是对应的高度就是y点
     */
    public final float valueToY(double value) {
        float textHeight = Utils.getFontHeight(textPaint);
        // midY is maxVal + 3 truncated, the top of the mapped range, and minY is minVal - 3
        // truncated and floored at 0; values 60 to 70 give the range 57 to 73 and midVal 16 / 3 ≈
        // 5.33.
        int midY = (int) (maxVal + 3);
        int minY = (int) (minVal - 3);
        minY = Math.max(minY, 0);
        //值 - 最小的范围
        double temp = value - minY;
        //（最大值 - 最小值）的三分之一
        double midVal = (midY - minY) / 3.0D;
        //图表区域每一段的高度
        float step = (height - bottomOffset - chartTop) / 3.0F;

        //如果值大于了 对应范围的三分之一
        float ans;
        // Values in the lowest third of the range map linearly into the bottom band. Higher values
        // continue on the same slope above the first band.
        if (temp > midVal) {
            // For example, with minY 57 and midVal 5.33, a value of 70 gives
            // (13 - 5.33) / 5.33 ≈ 1.44 bands above the first band.
            float yy = (float) ((temp - midVal) / midVal * step);
            // Both branches reduce to the same line, height - bottomOffset - textHeight - temp /
            // midVal * step, so minY sits one text height above the baseline and midY three steps
            // higher.
            ans = (height - 1 * step - yy) - bottomOffset - textHeight;
        } else {
            ans = (float) (height - temp / midVal * step - textHeight) - bottomOffset;
        }
        return ans;
    }

    /**
     * 画图表具体内容的
     *
     * @param canvas
     */
    public final void drawCurve(Canvas canvas) {
        //重置路径
        linePath.reset();
        // Paths and pointItems are cleared on every call, so pointItems always matches the slots
        // of the latest draw.
        fillPath.reset();
        //xy轴坐标集合清空
        pointItems.clear();
        String size = "" + sampleItems.size();
        //每个点之间的X间距
        float xStep = (rightX - leftMargin) / (sampleItems.size() - 1);
        // This local maxVal shadows the field: it starts from slot 0, which may be empty, tracks
        // the highest plotted value and only sets where the fill gradient starts.
        double maxVal = sampleItems.get(0).getValue();
        //起点的下标
        int start = sampleItems.size() - 1;
        // start begins at the last index and drops to the first valid slot; startPoint is where
        // the fill outline returns when it closes.
        Point startPoint = null;
        // tempJ counts valid slots seen so far; matchedOne compares it with the total to detect
        // the last one.
        int tempJ = 0;
        for (int i = 0; i < sampleItems.size(); i++) {
            SampleItem sampleItem = sampleItems.get(i);
            LogUtils.i("sampleItem value:" + sampleItem.getValue());
            //画点
            if (sampleItem.isValid()) {
                tempJ++;
                if (start > i) {
                    //保证起点是最小的
                    start = i;
                }
                //得到对应的位置
                double val = sampleItems.get(i).getValue() <= 0 ? 0 : sampleItems.get(i).getValue();
                //X坐标
                float x = (leftMargin + i * xStep);
                //Y坐标
                float y = valueToY(val);
                // x follows the slot index, not the count of valid slots, so empty days leave gaps
                // that the line spans directly; values at or below 0 are plotted as 0.
                pointPaint.setColor(Color.WHITE);
                if (i == start) {
                    linePath.moveTo(x, y);
                    //路径起始点
                    fillPath.moveTo(x, y);
                    startPoint = new Point((int) x, (int) y);
                    canvas.drawCircle(x, y, 4, pointPaint);
                } else {
                    linePath.lineTo(x, y);
                    //其他情况划线
                    fillPath.lineTo(x, y);
                    canvas.drawCircle(x, y, 4, pointPaint);
                    // At the last valid slot the fill outline drops to the bottom edge, runs back
                    // under the first point and closes; with valid slots 2, 4 and 5 the shape
                    // closes at slot 5.
                    if (matchedOne(tempJ)) {
                        //依然是那个点的x,画回原点 左下右下中要的一个点
                        fillPath.lineTo(x, height);
                        fillPath.lineTo(startPoint.x, height);
                        //左上显示该显示的点
                        fillPath.lineTo(startPoint.x, startPoint.y);
                        linePath.lineTo(x, y);
                        fillPath.close();
                    }
                }

                if (val > maxVal) {
                    maxVal = val;
                }
                Point point = new Point((int) x, (int) y);
                // Integer-truncated coordinates are stored for the cursor clamp and the ±5 px hit
                // test.
                pointItems.add(new PointItem(point, val, sampleItems.get(i).date));
            }
        }

        //填充的y坐标点
        float fillY = valueToY(maxVal);
        //设置不同类型的颜色
        if (dataType == Const.TYPE_WEIGHT) {
            fillPaint.setColor(getResources().getColor(R.color.chart_fill_week));
        } else {
            fillPaint.setColor(Color.parseColor("#FFAB39"));
        }
        //根据范围来设置线性渐变
        fillPaint.setShader(new LinearGradient(0, fillY + linePaint.getStrokeWidth(), 0,
                height - bottomOffset, fillPaint.getColor(), Color.parseColor("#00FFFFFF")
                , Shader.TileMode.CLAMP));
        // The gradient fades from the fill color just under the highest point to transparent at
        // the baseline; a single point encloses no area, so the fill is skipped unless at least
        // two points were plotted.
        if (tempJ > 1) {
            canvas.drawPath(fillPath, fillPaint);
        }

        //从x上取点并画连线
        if (dataType == Const.TYPE_WEIGHT) {
            linePaint.setColor(getResources().getColor(R.color.chart_value_press));
        } else {
            linePaint.setColor(Color.parseColor("#FFAB39"));
        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 判断走过的有效点数是否等于有效且大于0的样本总数
     *
     * @param tempJ 走过的次数
     * @return 是否已走到最后一个有效点
     */
    public final boolean matchedOne(int tempJ) {
        // Counts slots that are valid with a positive value and reports whether tempJ has reached
        // that count; the build methods only mark positive values valid, so this equals the number
        // of plotted points.
        int k = 0;
        for (int i = 0; i < sampleItems.size(); i++) {
            if (sampleItems.get(i).isValid() && sampleItems.get(i).getValue() > 0) {
                k++;
            }
        }
        return tempJ == k;
    }

    //根据间距和点坐标转成的x坐标 找到点的位置
    public final boolean selectPointAt(float x) {
        // Returns at the first point whose x lies within 5 px of x, storing it as the selection;
        // between points nothing matches and the previous selection fields are left as they were.
        boolean ishasPoint = false;
        for (int i = 0; i < pointItems.size(); i++) {
            Point point = pointItems.get(i).getPoint();
            if (point.x - 5 <= x && x <= point.x + 5) {
                ishasPoint = true;
                selectedPoint = point;
                selectedItem = pointItems.get(i);
                //设置选中点下标
                selectedIndex = i;
            }
            if (ishasPoint) {
                break;
            }
        }
        LogUtils.i("isHasPoint:" + ishasPoint);
        return ishasPoint;
    }

    /**
     * 画y标记值
     *
     * @param canvas 画布
     */
    public final void drawYLabels(Canvas canvas) {
        LogUtils.i("drawYText:" + "maxVal" + maxVal);
        // Four labels right-aligned at the right edge, one per band line: minY, two integer steps
        // and maxY. For a range of 57 to 73 they read 57, 62, 67 and 73, since 16 * 1 / 3 and 16 *
        // 2 / 3 truncate to 5 and 10.
        int maxY = (int) (maxVal + 3);
        int minY = (int) (minVal - 3);
        minY = Math.max(minY, 0);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        int i = 0;
        while (i < 4) {
            switch (i) {
                case 0:
                    drawYLabel(canvas, minY, i);
                    break;
                case 3:
                    drawYLabel(canvas, maxY, i);
                    break;
                default:
                    drawYLabel(canvas, (maxY - minY) * i / 3 + minY, i);
            }
            i++;
        }
    }

    public final void drawYLabel(Canvas canvas, int maxY, int i) {
        // Label i sits i bands of yStep above the baseline, lifted by one text height; the
        // parameter holds whichever value is being labelled.
        float textHeight = Utils.getFontHeight(textPaint);
        //绘制正文字符串
        canvas.drawText(String.valueOf(maxY), width,
                height - bottomOffset - i * yStep - textHeight, textPaint);
    }

    public final String formatTooltipDate(Date d) {
        String pattern = "yyyy-MM-dd";
        String pattern2 = "MMM.dd";
        if (Locale.CHINESE
                .getLanguage()
                .equals(Locale.getDefault().getLanguage())) {
            return DateUtil.format(d, pattern,
                    Locale.getDefault());
        } else {
            return DateUtil.format(d, pattern2, Locale.US);
        }
    }

    public final String formatXLabel(Date d) {
        String label = "";
        String pattern = "HH";
        String pattern3 = "MM-dd";
        String pattern4 = "MMM.dd";

        String pattern5 = "MM";
        String pattern6 = "MMM";

        String timeFormat;
        // Weekday names for the week chart, month and day for the 30-day chart and month for the
        // year chart, each with a Chinese and a US-locale form; other types return an empty
        // string.
        switch (chartType) {
            //截取
            case 0:
                label = DateUtil.format(d, pattern,
                        Locale.getDefault());
                break;
            case 1:
                if (Locale.CHINESE
                        .getLanguage()
                        .equals(Locale.getDefault().getLanguage())) {
                    label = TimeUtils.getChineseWeek(d);
                } else {
                    timeFormat = TimeUtils.getUSWeek(d);
                    // This keeps the first three characters of TimeUtils.getUSWeek's result as the label.
                    label = timeFormat.substring(0, 3);
                }
                break;
            case 2:
                if (Locale.CHINESE
                        .getLanguage()
                        .equals(Locale.getDefault().getLanguage())) {
                    label = DateUtil.format(d, pattern3,
                            Locale.getDefault());
                } else {
                    label = DateUtil.format(d, pattern4, Locale.US);
                }
                break;
            case 3:
                if (Locale.CHINESE
                        .getLanguage()
                        .equals(Locale.getDefault().getLanguage())) {
                    label = DateUtil.format(d, pattern5,
                            Locale.getDefault());
                } else {
                    label = DateUtil.format(d, pattern6, Locale.US);
                }
                break;
        }
        return label;
    }

    //画选中的点
    public final void drawSelectedPoint(Canvas canvas) {
        // The highlight dot uses pointRadius (4 dp), larger than the 4 px dots drawCurve draws,
        // and its color depends on dataType.
        if (selectedPoint != null) {
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);
            if (dataType == Const.TYPE_WEIGHT) {
                pointPaint.setColor(Color.parseColor("#27D6C0"));
            } else {
                pointPaint.setColor(Color.parseColor("#FFAB39"));
            }
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);
        }
    }

    public final void drawTooltip(Canvas canvas) {
        if (selectedItem == null) {
            return;
        }
        // A point in the current day (month for the year chart) is in the last slot, at the right
        // end, so its text goes 20 px to its left, right-aligned; any other point gets text 20 px
        // to its right, left-aligned.
        boolean isToday = isSameUnit(new Date(), pointItems.get(selectedIndex).getDate());
        //录入日期在今天在右边小于今天在左边
        labelPaint.setTextAlign(isToday ? Paint.Align.RIGHT : Paint.Align.LEFT);

        String measurementUnit = "%";
        if (dataType == Const.TYPE_WEIGHT) {
            measurementUnit = context.getString(R.string.cm);
        }
        String valueStr = selectedItem.getValue() + measurementUnit;
        //设置辅助悬浮框 的x坐标
        int correctX = isToday ? selectedPoint.x - 20 : selectedPoint.x + 20;
        canvas.drawText(valueStr, correctX, selectedPoint.y + 4, labelPaint);

        String dateStr = formatTooltipDate(selectedItem.getDate());

        // The date line, 40 px above the point, is left out of the year chart.
        if (chartType != 3) {
            canvas.drawText(dateStr, isToday ? selectedPoint.x - 20 : selectedPoint.x + 20,
                    selectedPoint.y - 40, labelPaint);
        }
    }

    public boolean isSameUnit(Date currentDate, Date date) {
        // Day comparison for both day charts, month comparison for the year chart; type 0 and
        // other values never match.
        switch (chartType) {
            case 0:
                return false;
            case 1:
                return DateUtil.isSameDay(currentDate, date);
            case 2:
                return DateUtil.isSameDay(currentDate, date);
            case 3:
                return DateUtil.isSameMonth(currentDate, date);
            default:
                break;
        }
        return false;
    }

    /**
     * 最近30天（含今天）每天一个样本
     *
     * @return 一个月的数据
     */
    public final List<SampleItem> buildLast30DaySamples() {
        // Builds 31 slots, from 30 days back to today, each at the start of its day. A measurement
        // fills a slot when it falls on that day after midnight and is positive; when several
        // match, the last one in chartItems wins. Slots with no match keep value 0 and stay
        // invalid.
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date today = DateUtil.getStartOfDay(referenceDate);
        for (int i = 30; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(today, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)
                        && sampleItem.date.before(chartItem.getDate())) {
                    if (chartItem.getValue() > 0) {
                        sampleItem.update(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            list.add(sampleItem);
        }
        return list;
    }

    /**
     * 最近7天（含今天）每天一个样本
     *
     * @return 一周的数据
     */
    public final List<SampleItem> buildLast7DaySamples() {
        // Same rule as buildLast30DaySamples over 7 slots, six days back to today.
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date today = DateUtil.getStartOfDay(referenceDate);
        for (int i = 6; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(today, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)
                        && sampleItem.date.before(chartItem.getDate())) {
                    if (chartItem.getValue() > 0) {
                        sampleItem.update(chartItem.getDate(), chartItem.getValue(), true);
                    }
                }
            }
            list.add(sampleItem);
        }
        return list;
    }

    /**
     * 最近12个月每月一个样本，取当月均值
     *
     * @return 一年的数据
     */
    public final List<SampleItem> buildLast12MonthSamples() {
        // Each slot is referenceDate moved back i months, time of day kept, and holds the mean of
        // that month's positive values. Months without data get -1 and are invalid.
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date currentDate = referenceDate;
        for (int i = 11; i >= 0; i--) {
            List<SampleItem> monthList = new ArrayList<>();
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(currentDate, Calendar.MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameMonth(chartItem.getDate(), sampleItem.date)
                        && chartItem.getValue() > 0) {
                    SampleItem s = new SampleItem();
                    s.update(chartItem.getDate(), chartItem.getValue(), true);
                    monthList.add(s);
                }
            }
            //求一个月的均值
            if (monthList.size() > 0) {
                double totalValue = 0.0;
                for (int j = 0; j < monthList.size(); j++) {
                    totalValue += monthList.get(j).getValue();
                }
                // The mean is rounded to one decimal through a string with US symbols so
                // parseDouble always sees a dot; 60 and 61 average to 60.5.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double aver = Double.parseDouble(df.format(totalValue / monthList.size()));

                if (aver > 0.0) {
                    sampleItem.update(sampleItem.date, aver, true);
                    LogUtils.i("monthList.size():" + monthList.size() + "totalValue:"
                            + totalValue + "aver:" + Double.parseDouble(df.format(totalValue
                            / monthList.size())));
                }
            } else {
                sampleItem.update(sampleItem.date, -1, false);
            }
            list.add(sampleItem);
        }
        return list;
    }

    /**
     * 获取当前类型下的样本数量
     */
    private int getCurSampleNum() {
        // Slot counts per type, used as the span in getXLabelValues; the 30-day chart holds 31
        // slots, but 30 / 6 still gives a step of 5 days.
        int num;
        switch (chartType) {
            case 0:
                num = 24;
                break;
            case 1:
                num = 7;
                break;
            case 2:
                num = 30;
                break;
            case 3:
                num = 12;
                break;
            default:
                num = 0;
                break;
        }
        return num;
    }

    /**
     * 获取当前类型下的XLabel数量
     */
    private int getCurLabelNum() {
        // Week and 30-day charts both show 7 x labels; the default of 5 only applies to unknown
        // types.
        int num;
        switch (chartType) {
            case 0:
                num = 24;
                break;
            case 1:
            case 2:
                num = 7;
                break;
            case 3:
                num = 12;
                break;
            default:
                num = 5;
                break;
        }
        return num;
    }
}
