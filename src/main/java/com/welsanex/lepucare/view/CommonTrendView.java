/*
 * Draws a fixed-height chart of per-period minimum and maximum readings for one of several
 * measurement kinds over a day, week, month or year, and turns horizontal swipes into page-change
 * callbacks. A caller supplies a series through setData. For blood pressure, setBpDpData must come
 * first, because the range search and the diastolic markers read that second list. setData picks
 * the Y value range and row count for the DataType, the X grid for the TimeType, and the header
 * date range, then invalidates. onDraw rebuilds the X and Y labels from that stored state on every
 * frame, splits the height fixed in onMeasure into a header band, a grid and a label strip, and
 * maps each entry into its own column. Sleep entries are second timestamps placed by minutes after
 * an evening hour, temperatures are tenfold integers, and every kind is mapped between the range
 * bounds; paints and paths are shared fields restyled during each draw.
 */
package com.welsanex.lepucare.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TempTrendData;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 通用的趋势图
 */

public class CommonTrendView extends View {

    /**
     * Used for header, legend and label text and also to stroke the grid; onDraw changes its
     * style, stroke width and path effect in place and ends each frame with FILL style and no path
     * effect, which the next frame's header text relies on.
     */
    public Paint textPaint;
    /**
     * Fills the min/max dots and legend dots; the temperature branch of onDraw recolors it per
     * dot, and the last color stays on it until setFirstColor sets it again.
     */
    public Paint pointPaint;
    /**
     * Strokes the bar joining a column's min and max dots; onDraw sets its width from pointRadius
     * on each frame.
     */
    public Paint linePaint;
    /**
     * Fills the diamond markers for diastolic values and the diamond in the blood-pressure legend.
     */
    public Paint arrowPaint;
    /**
     * Strokes the bar joining the diastolic min and max diamonds.
     */
    public Paint bpPaint;
    /**
     * Reused for the outer frame, the vertical lines and the dashed horizontal lines, and reset
     * between them because each set is drawn with a different stroke width.
     */
    public Path gridPath;
    /**
     * Holds the diamond at a diastolic maximum, built as four points around the value's position.
     */
    public Path arrowPath;
    /**
     * Holds the diamond at a diastolic minimum and, earlier in the frame, the legend diamond next
     * to bpLabel.
     */
    public Path tempArrowPath;
    /**
     * Segments of 5 px drawn and 20 px skipped, applied only while the horizontal grid lines are
     * stroked.
     */
    public DashPathEffect dashEffect;
    /**
     * Receives the bounds of the blood-pressure end-date text so the second header line can be
     * placed one text height plus 10 px lower.
     */
    public Rect textBounds = new Rect();

    // 左右画预留空间大小、X轴Y轴标签字体大小
    public int rightPadding = 150;
    /**
     * The frame runs from leftPadding to viewWidth + leftPadding - rightPadding, and Y labels
     * start 5 px right of that edge inside the reserved right-hand space.
     */
    public float leftPadding;
    /**
     * Label size in pixels, also used as the vertical distance from the grid's bottom edge to the
     * X label baseline.
     */
    public int labelTextSize = 35;

    // 内容显示区域的宽高
    public int viewWidth;
    /**
     * viewHeight is fixed at 264dp in onMeasure whatever the parent allows, while viewWidth takes
     * the measured width.
     */
    public int viewHeight;

    //顶部区域高度和步长
    public float rowHeight;
    /**
     * Equals (viewWidth - rightPadding) / gridCounts.first; with 930 px of width and the DAY grid
     * of 4 columns it is 232.5 px.
     */
    public float xStep;    //X轴步长， 像素单位
    /**
     * Width given to one data entry, (viewWidth - rightPadding) / (gridCounts.first *
     * gridCounts.second); 930 px over the 24 DAY entries gives 38.75 px, and each entry is drawn
     * at the middle of its column.
     */
    public float columnWidth;
    /**
     * Height of one grid row; the grid's full height is valueScale * valueRange.first.
     */
    public float valueScale;   //Y轴每格高度，像素单位

    //点的半径和图例之间的间隙
    public int pointRadius = SizeUtils.dp2px(4);
    /**
     * Gap in pixels between legend text and the right edge, and between a legend icon and its
     * text.
     */
    public float iconGap;

    /**
     * Rebuilt on every onDraw; yLabels has valueRange.first + 1 entries, one per horizontal grid
     * line including top and bottom.
     */
    public String[] xLabels;
    public String[] yLabels;

    //数据和数据的时间间隔、时间单位
    public List<TrendData> dataList;
    /**
     * Diastolic series read at the same index as dataList when drawing BP, so it needs at least as
     * many entries as dataList.
     */
    public List<TrendData> bpDpDataList;
    /**
     * The product of the two numbers matches the entry count that setData demands: 4 x 6 = 24 for
     * DAY, 7 x 1 for WEEK, 4 x 8 or 4 x 7 for MONTH and 12 x 1 for YEAR; null makes onDraw draw
     * nothing.
     */
    public Pair<Integer, Integer> gridCounts;  //X轴格数和每格的数据点数
    /**
     * Row count is 2 for TEMPERATURE and 3 for every other kind; the bounds are in the data's own
     * units, tenths of a degree for temperature and hours of the day for sleep.
     */
    public Pair<Integer, Range<Integer>> valueRange;   //Y轴格数和值范围

    public DataType dataType;
    public TimeType timeType;

    /**
     * Filled with a default only while empty, so text set by an earlier setData call stays when
     * the view is later given another DataType.
     */
    public String tip = "";//图例文字
    /**
     * When non-empty, onDraw draws a diamond legend for it at the far right and moves the tip
     * legend left by its width.
     */
    public String bpLabel = "";//血压图例文字
    public int firstColor;     //第一种图例颜色
    public int secondColor;    //第二种图例颜色
    public int accentColor;    //箭头颜色
    public int thirdColor;     //舒张压连线颜色

    public boolean showDate;   //是否显示日期信息
    //默认显示范围
    public int rangeMin;
    /**
     * Tenfold temperatures copied from TempTrendData; for non-DAY views they widen the Y range,
     * and both being 0 makes the temperature header show the no-data text.
     */
    public int rangeMax;
    /**
     * Dates are sliced by fixed positions in the blood-pressure header, so they are expected as
     * yyyy-MM-dd strings.
     */
    public Pair<String, String> dateRange;   //起止日期

    /**
     * May stay null, in which case swipes are recognised but nothing is notified.
     */
    public OnPageChangeListener pageChangeListener;
    //翻页手势的按下和抬起坐标
    public float downX;
    /**
     * Pixel coordinates within this view, compared on ACTION_UP to classify a swipe.
     */
    public float downY;
    public float upX;
    public float upY;

    //直接配置颜色，第一种和第二种颜色
    public void setFirstColor(@ColorInt int color1,@ColorInt int color2) {
        // Does not invalidate, so the new colors show on the next draw; it is also the only place
        // that restores pointPaint after temperature drawing recolors it.
        this.firstColor = color1;
        this.secondColor = color2;
        pointPaint.setColor(color1);
        linePaint.setColor(secondColor);
    }
    public void setTip(String tip){
        // Does not invalidate; leaving it empty lets setData pick a default legend for the
        // DataType.
        this.tip = tip;
    }


    public CommonTrendView(Context context) {
        this(context, null);
    }

    public CommonTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //自定义属性读取
        TypedArray a
                = context.obtainStyledAttributes(attrs, R.styleable.CommonTrendView);
        // Attributes are read by their integer position in the CommonTrendView styleable array, so
        // these indexes must follow the order of that declaration; the literal colors apply when
        // an attribute is absent.
        firstColor = a.getColor(0, 0xFF27D6C0);
        secondColor = a.getColor(1, 0x4D27D6C0);
        accentColor = a.getColor(4, 0xFF3B85ED);
        thirdColor = a.getColor(5, 0x4D3B85ED);
        // Even when true, onDraw only draws a header for BP and TEMPERATURE.
        showDate = a.getBoolean(2, false);
        leftPadding = a.getDimension(3, dpToPx(context, 15));
        LogUtils.i("leftPadding:" + leftPadding);
        // The TypedArray must be recycled after the last read, as it comes from a shared pool.
        a.recycle();

        // Paints are created after the attributes are read so they can take the configured colors
        // right away.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        bpPaint = new Paint();
        bpPaint.setAntiAlias(true);
        pointPaint.setColor(firstColor);
        arrowPaint.setColor(accentColor);
        linePaint.setColor(secondColor);
        bpPaint.setColor(thirdColor);
        iconGap = dpToPx(context, 5);

        gridPath = new Path();
        arrowPath = new Path();
        tempArrowPath = new Path();
        dashEffect = new DashPathEffect(new float[]{5, 20}, 0);
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the screen density and adds 0.5, so 15dp at density 3 gives 45.5; the
        // result is not truncated.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public void setData(DataType dataType, TimeType timeType, TempTrendData tempTrendData) {
        //体温特有数据
        this.rangeMax = tempTrendData.getRangeMax();
        this.rangeMin = tempTrendData.getRangeMin();
        setData(dataType, timeType, tempTrendData.getList());
    }

    //给数据设置时间单位
    public void setData(DataType dataType, TimeType timeType, List<TrendData> mData) {
        // An empty list returns before any field changes, so the previous chart remains on screen.
        if (mData.size() == 0) {
            LogUtils.e("data size is 0");
            return;
        }
        // These are assigned before the switch because getTemperatureRange reads this.timeType and
        // this.dataList rather than parameters.
        this.dataType = dataType;
        this.timeType = timeType;
        this.dataList = mData;
        //按不同数据类型修改y轴值范围、高度比例、图例
        switch (dataType) {
            case HEART_RATE:
                // Defaults are widened only outward; with heart rates as low as 42 and as high as
                // 210 the range becomes 42 to 210, while zero readings are ignored.
                int[] heartRateRange = getValueRange(dataList, 50, 200);
                this.valueRange = new Pair<>(3, new Range<>(heartRateRange[0], heartRateRange[1]));
                if (TextUtils.isEmpty(tip)) {
                    tip = "心率bpm";
                }
                break;
            case FHR:

                // Unlike getValueRange, a zero minimum is accepted here, so one zero entry drops
                // the lower bound to 0.
                int[] fhrRange = getFhrRange(dataList, 60, 240);
                this.valueRange = new Pair<>(3, new Range<>(fhrRange[0], fhrRange[1]));
                if (TextUtils.isEmpty(tip)) {
                    tip = "平均胎心率 bpm";
                }
                break;
            case OXY_LOWEST:
                if (TextUtils.isEmpty(tip)) {
                    tip = "血氧";
                }
                int[] lowestRange = getValueRange(dataList, 85, 100);
                this.valueRange = new Pair<>(3, new Range<>(lowestRange[0], lowestRange[1]));
                break;
            case OXY_SCORE:
                // The default lower bound is already 0, so only the upper bound can grow;
                // buildYLabels shows these values divided by 10.
                int[] oxyRange = getValueRange(dataList, 0, 100);
                this.valueRange = new Pair<>(3, new Range<>(oxyRange[0], oxyRange[1]));
                break;
            case OXY_DROP:
                int[] oxyDropRange = getValueRange(dataList, 0, 50);
                this.valueRange = new Pair<>(3, new Range<>(oxyDropRange[0], oxyDropRange[1]));
                break;
            case FATIGUE:
                int[] fatigueRange = getValueRange(dataList, 40, 100);
                this.valueRange = new Pair<>(3, new Range<>(fatigueRange[0], fatigueRange[1]));
                if (TextUtils.isEmpty(tip)) {
                    tip = "疲劳度";
                }
                break;
            case SLEEP:
                if (TextUtils.isEmpty(tip)) {
                    tip = "睡眠";
                }
                // 睡眠的默认范围为22时到次日10时
                int[] sleepRange = getSleepRange(dataList, 10, 22);
                // The lower bound is a morning wake hour and the upper an evening bedtime hour,
                // for example 10 and 22, which buildYLabels and the sleep drawing read as the span
                // from 22:00 through midnight to 10:00.
                this.valueRange = new Pair<>(3, new Range<>(sleepRange[0], sleepRange[1]));
                break;
            case TEMPERATURE:
                // The range comes from fields rather than the passed list, in tenths of a degree,
                // with 2 rows instead of 3.
                int[] temperatureRange = getTemperatureRange(350, 390);
                this.valueRange = new Pair<>(2, new Range<>(temperatureRange[0], temperatureRange[1]));
                break;
            case SCALE_WEIGHT:
                int[] weightRange = getValueRange(dataList, 40, 100);
                this.valueRange = new Pair<>(3, new Range<>(weightRange[0], weightRange[1]));
                if (TextUtils.isEmpty(tip)) {
                    tip = "体重kg";
                }
                break;
            case SCALE_BODY_FAT:
                int[] fatRange = getValueRange(dataList, 10, 35);
                this.valueRange = new Pair<>(3, new Range<>(fatRange[0], fatRange[1]));
                if (TextUtils.isEmpty(tip)) {
                    tip = "体脂%";
                }
                break;
            case BP:
                // Reads bpDpDataList as well, so setBpDpData has to be called before this point.
                int[] bpRange = getBpRange(dataList, bpDpDataList, 50, 200);
                this.valueRange = new Pair<>(3, new Range<>(bpRange[0], bpRange[1]));
                if (TextUtils.isEmpty(bpLabel)) {
                    bpLabel = "舒张压 mmHg";
                }
                if (TextUtils.isEmpty(tip)) {
                    // The two legends are drawn next to each other with this text on the left and
                    // bpLabel on the right.
                    tip = "收缩压/";
                }
                break;
            default:
                break;
        }

        //按不同时间类型修改X轴数据和范围
        switch (timeType) {
            case DAY:
                // On a size mismatch the method returns without invalidating, after dataType,
                // timeType, dataList and valueRange have already been replaced, while gridCounts
                // keeps whatever it held before.
                if (dataList.size() != 24) {
                    LogUtils.e(" TrendView data size is not correct, mData.size:" + dataList.size() + " needSize:" + 24);
                    return;
                }
                // Four columns of six hours each, which buildXLabels labels 0, 6, 12 and 18.
                this.gridCounts = new Pair<>(4, 6);
                break;
            case WEEK:
                if (dataList.size() != 7) {
                    LogUtils.e(" TrendView data size is not correct, mData.size:" + dataList.size() + " needSize:" + 7);
                    return;
                }
                // One column per day, each labeled with its entry's date.
                this.gridCounts = new Pair<>(7, 1);
                break;
            case MONTH:
                // 不考虑2月的28天特殊情况么？
                if (dataList.size() > 28) {
                    // 判断是不是32个点，否则报错
                    if (dataList.size() != 32) {
                        LogUtils.e(" TrendView data size is not correct, mData.size:" + dataList.size() + " needSize:" + 28);
                        return;
                    }
                    // 大于28天的时候当32天处理
                    this.gridCounts = new Pair<>(4, 8);
                } else {
                    if (dataList.size() == 28) {
                        // A 28-entry month is shown as 4 columns of 7 entries, labeled from
                        // entries 0, 7, 14 and 21.
                        this.gridCounts = new Pair<>(4, 7);
                    } else {
                        //TODO 小于28天的情况还没处理
                        LogUtils.e(" TrendView month data size is less than 28");
                        // A null grid makes onDraw return at its first check, so the view draws
                        // nothing for this data.
                        this.gridCounts = null;
                    }
                }
                break;
            case YEAR:
                if (dataList.size() != 12) {
                    LogUtils.e(" TrendView data size is not correct, mData.size:" + dataList.size() + " needSize:" + 12);
                    return;
                }
                // Twelve single-entry columns labeled 1 to 12.
                this.gridCounts = new Pair<>(12, 1);
                break;
            default:
                break;
        }
        //设置时间单位
        TrendData firstData = dataList.get(0);
        if (this.timeType == TimeType.DAY || this.timeType == TimeType.WEEK || this.timeType == TimeType.YEAR) {
            TrendData lastData = dataList.get(dataList.size() - 1);
            this.dateRange = new Pair<>(firstData.getDate(), lastData.getDate());
        } else if (this.timeType == TimeType.MONTH) {
            //因为有些天的记录为零，所以月视图得取有值的最后一天结束
            TrendData lastData = null;
            // Walks back from the end and stops at the first entry with a non-empty date; index 0
            // is not visited, so with nothing found lastData ends as the entry at index 1.
            for (int i = dataList.size()-1; i > 0; i--) {
                lastData = dataList.get(i);
                if (!TextUtils.isEmpty(lastData.getDate())) {
                    break;
                }
            }
            if (lastData != null) {
                this.dateRange = new Pair<>(firstData.getDate(), lastData.getDate());
            }
        }
        // Requests onDraw, which rebuilds all labels and geometry from the fields set above.
        invalidate();
    }

    /**
     * 根据起止时间点计算其间的整点标签
     */
    public final String[] buildHourLabels(int start, int end) {
        // With start 10 and end 22 the span is 12, giving 13 labels; labels[12] is "22:00",
        // labels[10] is "00:00" after the wrap at 24, and labels[0] is "10:00", so index 0 holds
        // the start hour and the last index the end hour.
        int totalHours = hourSpan(start, end);
        String[] labels = new String[totalHours + 1];
        for (int i = totalHours, hour = end; i >= 0; i--) {
            // Both branches format and advance the hour the same way; single-digit hours get a
            // leading zero.
            if (i == totalHours) {
                if (hour >= 0 && hour < 10) {
                    labels[i] = "0" + hour + ":00";
                } else {
                    labels[i] = hour + ":00";
                }
                hour++;
                if (hour == 24) {
                    hour = 0;
                }
            } else {
                if (hour >= 0 && hour < 10) {
                    labels[i] = "0" + hour + ":00";
                } else {
                    labels[i] = hour + ":00";
                }
                hour++;
                if (hour == 24) {
                    hour = 0;
                }
            }
        }
        return labels;
    }

    // 计算范围：给定一天内的2个时间点之间的时段
    public final int hourSpan(int start, int end) {
        // Counts hours from the evening end forward to the morning start, for example start 10 and
        // end 22 gives 10 + 24 - 22 = 12, start 13 and end 10 gives 3, and equal hours count as a
        // full 24.
        if (end < start) {
            return  start - end;
        } else if (end > start) {
            return start + (24 - end);
        } else {
            return 24;
        }
    }


    /**
     *  根据网格数量和所有数据计算X轴标签
     */
    public final String[] buildXLabels(Pair<Integer, Integer> gridCount, List<TrendData> dataList) {
        // The count of labels equals the number of X columns, and each label comes from the first
        // entry of its column, index i * step.
        int xLength = gridCount.first;
        int step = gridCount.second;
        String[] xLabels = new String[xLength];
        for (int i = 0; i < xLength; i++) {
            if (dataType == DataType.HEART_RATE
                    || dataType == DataType.OXY_LOWEST
                    || dataType == DataType.OXY_SCORE
                    || dataType == DataType.OXY_DROP
                    || dataType == DataType.BP
                    || dataType == DataType.SCALE_WEIGHT
                    || dataType == DataType.SCALE_BODY_FAT
                    || dataType == DataType.FHR
                    || dataType == DataType.TEMPERATURE) {
                if (timeType == TimeType.DAY) {
                    // With step 6 the DAY labels are hour numbers 0, 6, 12 and 18.
                    xLabels[i] = (i * step) + "";
                } else if (timeType == TimeType.WEEK || timeType == TimeType.MONTH) {
                    //或者是2018-09-10日期类型的
                    xLabels[i] = dataList.get(i * step).getDate().substring(5);
                } else if (timeType == TimeType.YEAR) {
                    // Months are numbered from 1, so the 12 labels read 1 to 12.
                    xLabels[i] = (i * step +1) + "";
                }
            } else if (dataType == DataType.FATIGUE
                    || dataType == DataType.SLEEP) {
                //或者是2018-09-10日期类型的
                xLabels[i] = dataList.get(i * step).getDate().substring(5);
            }

        }
        return xLabels;
    }

    /**
     * 根据值类型和值范围计算Y轴标签
     */
    public final String[] buildYLabels(DataType dataType, Pair<Integer, Range<Integer>> valueRange) {
        // Returns valueRange.first + 1 labels, index 0 for the bottom line and the last index for
        // the top line.
        int rangeStart = valueRange.second.getLower();
        int rangeEnd = valueRange.second.getUpper();
        int lines = valueRange.first;
        String[] yLabels;
        switch (dataType) {
            case SLEEP:
                // 根据起止时间点计算Y轴的整点标签
                yLabels = buildHourLabels(rangeStart, rangeEnd);
                // With hours 10 to 22 the list has 13 labels, so interval is 13 / 3 = 4 and
                // indexes 0, 4, 8 and 12 yield "10:00", "06:00", "02:00" and "22:00";
                // getSleepRange pads the start hour so this pick lands on the last label.
                int interval = yLabels.length / lines;
                LogUtils.i("interval:" + interval);
                String[] newLabels = new String[lines + 1];
                // 抽取合适的数量的点构建数组
                for (int i = 0; i < newLabels.length; i++) {
                    newLabels[i] = yLabels[i * interval];
                }
                return newLabels;
            case TEMPERATURE:
                // With 350 to 390 and 2 rows the step is 20, giving "35", "37" and "39"; with 340
                // to 390 the step is 25, giving "34", "36.5" and "39", since a last digit other
                // than 0 becomes one decimal place.
                int interval2 = (rangeEnd - rangeStart) / lines;
                yLabels = new String[lines + 1];
                for (int i = 0; i < yLabels.length; i++) {
                    String label;
                    // The top label is always the true upper bound, because integer division can
                    // make the step too short to reach it.
                    if (i == lines) {
                        label = rangeEnd + "";
                    } else {
                        label = (interval2 * i + rangeStart) + "";
                    }
                    // 十倍的整数转为一位小数，小数为0时省略
                    if (label.endsWith("0")) {
                        yLabels[i] = label.substring(0, label.length()-1);
                    } else {
                        yLabels[i] = label.substring(0, label.length()-1) + "." + label.substring(label.length()-1);
                    }
                }
                return yLabels;
            case OXY_SCORE:
                // With 0 to 100 the step is 33, giving "0.0", "3.3", "6.6" and "10.0", each value
                // shown divided by 10.
                int interval3 = (rangeEnd - rangeStart) / lines;
                yLabels = new String[lines + 1];
                for (int i = 0; i < yLabels.length; i++) {
                    if (i == lines) {
                        yLabels[i] = rangeEnd / 10.0f + "";
                    } else {
                        yLabels[i] = (interval3 * i + rangeStart) / 10.0f+ "";
                    }
                }
                return yLabels;
            default:
                // 平均计算，最后一个取范围上限
                int interval4 = (rangeEnd - rangeStart) / lines;
                yLabels = new String[lines + 1];
                for (int i = 0; i < yLabels.length; i++) {
                    if (i == lines) {
                        yLabels[i] = rangeEnd + "";
                    } else {
                        yLabels[i] = interval4 * i + rangeStart + "";
                    }
                }
                return yLabels;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //数据未准备好
        if (gridPath == null || dataList == null || dataType == null || timeType == null || gridCounts == null) {
            return;
        }
        //生成X轴和Y轴的标签（string）
        yLabels = buildYLabels(dataType, valueRange);
        if (yLabels == null) {
            return;
        }
        xLabels = buildXLabels(gridCounts, dataList);

        //顶部区域高度和Y轴每格高度
        if (dataType == DataType.TEMPERATURE) {
            // Temperature uses 2/7 of the height for the header and 4/7 for the grid, leaving 1/7
            // for X labels.
            rowHeight = viewHeight / 7.0f * 2;
            valueScale = viewHeight / 7.0f * 4 / valueRange.first;
        } else {
            // Other kinds split the height into fifths: one for the header, three for the grid and
            // one for X labels; at 500 px that is 100 px of header and 300 px of grid, so each of
            // 3 rows is 100 px high.
            rowHeight = viewHeight / 5.0f;
            valueScale = viewHeight / 5.0f * 3 / valueRange.first;
        }
        //X轴每一个刻度之间的间隔距离，单位像素
        xStep = (viewWidth - rightPadding) / (gridCounts.first * 1F);
        columnWidth = (viewWidth - rightPadding) / (gridCounts.first * gridCounts.second * 1F);
        //绘制日期信息区
        if (showDate && dataType == DataType.BP) {
            textPaint.setTextSize(40);
            textPaint.setColor(0xFF242A38);
            // Takes the year from the start date and uses it on both header lines.
            String datePrefix = dateRange.first.substring(0, 4) + "-";

            if (timeType == TimeType.WEEK) {
                // Slices month and day by fixed positions of a yyyy-MM-dd string.
                String startDate = dateRange.first.substring(5, 7) + "-" + dateRange.first.substring(8);
                String endDate = dateRange.second.substring(5, 7) + "-" + dateRange.second.substring(8);
                canvas.drawText(datePrefix + startDate + "至", leftPadding, rowHeight / 2 + pointRadius, textPaint);
                String endText = datePrefix + endDate;
                textPaint.getTextBounds(endText, 0, endText.length(), textBounds);
                // The end date goes on a second line one measured text height plus 10 px below the
                // first.
                canvas.drawText(endText, leftPadding, rowHeight / 2 + pointRadius + textBounds.height() + 10, textPaint);
            }
        } else if (showDate && dataType == DataType.TEMPERATURE) {


            if (TimeType.DAY == timeType) {
                // 取最后一个有数据的小时
                int min = 0;
                // Scans back for the last hour whose min is non-zero; if all are zero, min ends at
                // 0 and the full-day placeholder is shown.
                int hour = dataList.size() - 1;
                for (int i = hour; i >= 0; i--) {
                    min = dataList.get(i).getMin();
                    if (min != 0) {
                        hour = i;
                        break;
                    }
                }
                textPaint.setTextSize(SizeUtils.sp2px(12));
                textPaint.setColor(0xFF4E596F);
                if (min == 0) {
                    canvas.drawText("00:00-24:00", leftPadding, rowHeight / 10 * 3, textPaint);
                } else {
                    // For an index of 21 the header reads 21:00-22:00, and the reading below it is
                    // min scaled from tenths to degrees.
                    canvas.drawText(Utils.padZero(hour) + ":00-" + Utils.padZero(hour+1) + ":00", leftPadding, rowHeight / 10 * 3, textPaint);
                }
                textPaint.setTextSize(SizeUtils.sp2px(24));
                textPaint.setColor(0xFF242A38);
                if (min == 0) {
                    canvas.drawText("无数据", leftPadding, rowHeight / 10 * 8, textPaint);
                } else {
                    canvas.drawText("平均体温 " + Utils.roundToOneDecimal(min * 0.1f) +" ℃", leftPadding, rowHeight / 10 * 8, textPaint);
                }
            } else if (TimeType.YEAR == timeType) {
                textPaint.setTextSize(SizeUtils.sp2px(12));
                textPaint.setColor(0xFF4E596F);
                // Index xLabels.length - 1 is 11 for YEAR, the twelfth entry.
                canvas.drawText(dataList.get(0).getDate() +"至" + dataList.get(xLabels.length - 1).getDate(), leftPadding, rowHeight / 10 * 3, textPaint);
                textPaint.setTextSize(SizeUtils.sp2px(24));
                textPaint.setColor(0xFF242A38);
                if (rangeMin == 0 && rangeMax == 0) {
                    canvas.drawText("无数据", leftPadding, rowHeight / 10 * 8, textPaint);
                } else {
                    canvas.drawText(Utils.roundToOneDecimal(rangeMin * 0.1f) + "-" + Utils.roundToOneDecimal(rangeMax * 0.1f) + " ℃", leftPadding, rowHeight / 10 * 8, textPaint);
                }
            } else if (TimeType.MONTH == timeType) {
                textPaint.setTextSize(SizeUtils.sp2px(12));
                textPaint.setColor(0xFF4E596F);
                String last = "";
                // Uses the last entry with a non-empty date, as days without records carry no
                // date.
                for (int i = dataList.size()-1; i >= 0; i--) {
                    last = dataList.get(i).getDate();
                    if (!TextUtils.isEmpty(last)) {
                        break;
                    }
                }
                canvas.drawText(dataList.get(0).getDate().substring(5) +"至" + last.substring(5), leftPadding, rowHeight / 10 * 3, textPaint);
                textPaint.setTextSize(SizeUtils.sp2px(24));
                textPaint.setColor(0xFF242A38);
                if (rangeMin == 0 && rangeMax == 0) {
                    canvas.drawText("无数据", leftPadding, rowHeight / 10 * 8, textPaint);
                } else {
                    canvas.drawText(Utils.roundToOneDecimal(rangeMin * 0.1f) + "-" + Utils.roundToOneDecimal(rangeMax * 0.1f) + " ℃", leftPadding, rowHeight / 10 * 8, textPaint);
                }
            } else {
                textPaint.setTextSize(SizeUtils.sp2px(12));
                textPaint.setColor(0xFF4E596F);
                // For the remaining time types the header spans the first and last X labels,
                // already stripped of their year.
                canvas.drawText(xLabels[0] +"至" + xLabels[xLabels.length - 1], leftPadding, rowHeight / 10 * 3, textPaint);
                textPaint.setTextSize(SizeUtils.sp2px(24));
                textPaint.setColor(0xFF242A38);
                if (rangeMin == 0 && rangeMax == 0) {
                    canvas.drawText("无数据", leftPadding, rowHeight / 10 * 8, textPaint);
                } else {
                    canvas.drawText(Utils.roundToOneDecimal(rangeMin * 0.1f) + "-" + Utils.roundToOneDecimal(rangeMax * 0.1f) + " ℃", leftPadding, rowHeight / 10 * 8, textPaint);
                }
            }
        }

        //绘制图例
        if (dataType == DataType.TEMPERATURE) {
            textPaint.setTextSize(SizeUtils.sp2px(12));
            textPaint.setColor(0xFF4E596F);
            // Every legend row is aligned to the width of the widest label plus 10dp from the
            // right edge, so the three rows line up.
            float startX = viewWidth - (textPaint.measureText("35.0-37.2 ℃") + SizeUtils.dp2px(10));
            pointPaint.setColor(0xFF5AC8FA);
            // The three rows sit at 3/12, 6/12 and 9/12 of the header height, with each dot left
            // of its text.
            canvas.drawCircle(startX - (pointRadius + 5) - iconGap, rowHeight / 12 * 3, pointRadius, pointPaint);
            canvas.drawText("<35.0 ℃" , viewWidth - (textPaint.measureText("35.0-37.2 ℃") + SizeUtils.dp2px(10)) - iconGap, rowHeight / 12 * 3 + pointRadius, textPaint);

            pointPaint.setColor(0xFF34C759);
            canvas.drawCircle(startX - (pointRadius + 5) - iconGap, rowHeight / 12 * 6, pointRadius, pointPaint);
            canvas.drawText("35.0-37.2 ℃" , viewWidth - (textPaint.measureText("35.0-37.2 ℃") + SizeUtils.dp2px(10)) - iconGap, rowHeight / 12 * 6 + pointRadius, textPaint);

            pointPaint.setColor(0xFFF43830);
            canvas.drawCircle(startX - (pointRadius + 5) - iconGap, rowHeight / 12 * 9, pointRadius, pointPaint);
            canvas.drawText("≥37.2 ℃" , viewWidth - (textPaint.measureText("35.0-37.2 ℃") + SizeUtils.dp2px(10)) - iconGap, rowHeight / 12 * 9 + pointRadius, textPaint);
        } else {
            // 血压图例占用的宽度，供后面的图例左移
            float legendOffset;
            if (!TextUtils.isEmpty(bpLabel)) {
                textPaint.setTextSize(35);
                textPaint.setColor(0xFF4E596F);
                float bpWidth = (textPaint.measureText(bpLabel));
                canvas.drawText(bpLabel, viewWidth - bpWidth - iconGap, rowHeight / 2 + pointRadius, textPaint);
                tempArrowPath.reset();
                // The diamond is centered one radius plus 5 px and iconGap left of the label's
                // start, at the header's vertical middle.
                float x = (viewWidth - bpWidth) - (pointRadius + 5) - iconGap;
                float y = rowHeight / 2;
                tempArrowPath.moveTo(x, y - pointRadius);
                tempArrowPath.lineTo(x - pointRadius, y);
                tempArrowPath.lineTo(x, y + pointRadius);
                tempArrowPath.lineTo(x + pointRadius, y);
                canvas.drawPath(tempArrowPath, arrowPaint);
                // The tip legend is moved left by this width so the two legends do not overlap.
                legendOffset = bpWidth + pointRadius * 2 + 5.0f;
            } else {
                legendOffset = 0;
            }

            if (!TextUtils.isEmpty(tip)) {
                textPaint.setTextSize(35);
                textPaint.setColor(0xFF4E596F);
                float tipWidth = (textPaint.measureText(tip));
                // The dot sits left of the tip text, shifted by legendOffset when the
                // blood-pressure legend is present.
                canvas.drawCircle((viewWidth - tipWidth) - (pointRadius + 5) - iconGap - legendOffset, rowHeight / 2, pointRadius, pointPaint);
                canvas.drawText(tip, viewWidth - tipWidth - iconGap - legendOffset, rowHeight / 2 + pointRadius, textPaint);
            }
        }
        gridPath.reset();
        textPaint.setColor(0xFFBDC2CE);
        // The shared text paint is switched to stroke for the grid and switched back to FILL
        // before labels are drawn.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(4);
        //画网格外框
        gridPath.addRect(leftPadding, rowHeight, viewWidth + leftPadding - rightPadding, rowHeight + valueScale * valueRange.first, Path.Direction.CW);
        canvas.drawPath(gridPath, textPaint);
        gridPath.reset();
        textPaint.setStrokeWidth(2);
        //画X轴方向稀疏线
        for (int i = 1; i < xLabels.length; i++) {
            gridPath.moveTo(leftPadding + xStep * i, rowHeight);
            gridPath.lineTo(leftPadding + xStep * i, rowHeight + valueScale * valueRange.first);
        }
        canvas.drawPath(gridPath, textPaint);
        gridPath.reset();
        textPaint.setStrokeWidth(4);
        textPaint.setPathEffect(dashEffect);
        //画Y轴方向虚线
        for (int i = 1; i < yLabels.length; i++) {
            gridPath.moveTo(leftPadding, rowHeight + valueScale * i);
            gridPath.lineTo(leftPadding + viewWidth - rightPadding, valueScale * i + rowHeight);
        }
        canvas.drawPath(gridPath, textPaint);
        // Clearing the dash here keeps the labels and the next frame's header text solid.
        textPaint.setPathEffect(null);


        //画坐标轴Y轴标签
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(labelTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < yLabels.length; i++) {
            // Label i is drawn on the line valueScale * (rows - i) below the header, so label 0
            // sits on the bottom edge and the last label on the top edge.
            canvas.drawText(yLabels[i], leftPadding + viewWidth - rightPadding + 5, rowHeight + valueScale * (valueRange.first - i), textPaint);
        }

        //画坐标轴X轴标签
        textPaint.setTextSize(labelTextSize);
        for (int i = 0; i < xLabels.length; i++) {
            // X labels start at their grid line and sit labelTextSize below the bottom edge.
            canvas.drawText(xLabels[i], leftPadding + xStep * i, rowHeight + valueScale * valueRange.first + labelTextSize, textPaint);
        }

        //画数据
        int dataSize = dataList.size();
        pointPaint.setStyle(Paint.Style.FILL);
        //绘制睡眠数据
        if (dataType == DataType.SLEEP) {
            // The bar is as thick as a dot's diameter and takes firstColor, which stays on
            // linePaint for later frames.
            linePaint.setStrokeWidth(pointRadius * 2);
            linePaint.setColor(firstColor);
            //每分钟的像素高度（一格高度/每格代表分钟）
            float dpm = valueScale * valueRange.first / (hourSpan(valueRange.second.getLower(), valueRange.second.getUpper()) * 60F);
            LogUtils.i(" dpm:" + dpm);
            for (int i = 0; i < dataSize; i++) {
                // A zero timestamp at either end means no sleep record for that entry.
                if (dataList.get(i).getMin() == 0 || dataList.get(i).getMax() == 0) {
                    continue;
                }
                float x = leftPadding + columnWidth / 2 + i * columnWidth;
                LogUtils.i(" --- min:" + dataList.get(i).getMin() + " max:" + dataList.get(i).getMax());
                // Positions are measured downward from the top edge, which stands for the upper
                // (evening) hour; a time of 02:30 with upper 22 is 270 minutes in, about 112 px
                // down at 0.42 px per minute.
                float minY = rowHeight + minutesIntoHour(dataList.get(i).getMin(), valueRange.second.getUpper()) * dpm;
                float maxY = rowHeight + minutesIntoHour(dataList.get(i).getMax(), valueRange.second.getUpper()) * dpm;
                LogUtils.i(" x:" + x + " minY:" + minY + " maxY:" + maxY);
                canvas.drawCircle(x, minY, pointRadius, pointPaint);
                canvas.drawCircle(x, maxY, pointRadius, pointPaint);
                canvas.drawLine(x, minY, x, maxY, linePaint);
            }
        } else if (dataType == DataType.HEART_RATE
                || dataType == DataType.FATIGUE
                || dataType == DataType.OXY_LOWEST
                || dataType == DataType.OXY_SCORE
                || dataType == DataType.OXY_DROP
                || dataType == DataType.SCALE_WEIGHT
                || dataType == DataType.SCALE_BODY_FAT) {
            linePaint.setStrokeWidth(pointRadius * 2 - 2);
            for (int i = 0; i < dataSize; i++) {
                // Non-positive values mark entries without readings and are skipped.
                if (dataList.get(i).getMin() <= 0 || dataList.get(i).getMax() <= 0) {
                    continue;
                }
                float x = leftPadding + columnWidth / 2 + i * columnWidth;
                // Maps a value linearly with the lower bound at the bottom edge; with a 300 px
                // grid over 50 to 200, the value 125 sits 300 - 75 * 2 = 150 px below the top, the
                // middle.
                float minY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMin() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                float maxY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMax() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                canvas.drawCircle(x, minY, pointRadius, pointPaint);
                canvas.drawCircle(x, maxY, pointRadius, pointPaint);
                canvas.drawLine(x, minY, x, maxY, linePaint);
            }
        } else if (dataType == DataType.FHR) {
            linePaint.setStrokeWidth(pointRadius * 2 - 2);
            for (int i = 0; i < dataSize; i++) {
                // Only negative values are skipped, so a zero reading is drawn, at or below the
                // lower bound.
                if (dataList.get(i).getMin() < 0 || dataList.get(i).getMax() < 0) {
                    continue;
                }
                float x = leftPadding + columnWidth / 2 + i * columnWidth;
                float minY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMin() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                float maxY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMax() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                canvas.drawCircle(x, minY, pointRadius, pointPaint);
                canvas.drawCircle(x, maxY, pointRadius, pointPaint);
                canvas.drawLine(x, minY, x, maxY, linePaint);
            }
        } else if (dataType == DataType.BP) {
            for (int i = 0; i < dataSize; i++) {
                // Both widths are set inside the loop before the skip check, so they are set even
                // for skipped entries.
                linePaint.setStrokeWidth(pointRadius * 2 - 2);
                bpPaint.setStrokeWidth(pointRadius * 2 - 2);

                if (dataList.get(i).getMin() <= 0 || dataList.get(i).getMax() <= 0) {
                    continue;
                }
                //收缩压
                float x = leftPadding + columnWidth / 2 + i * columnWidth;
                float minY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMin() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                float maxY = rowHeight + (valueScale * valueRange.first - (dataList.get(i).getMax() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                canvas.drawCircle(x, minY, pointRadius, pointPaint);
                canvas.drawCircle(x, maxY, pointRadius, pointPaint);
                canvas.drawLine(x, minY, x, maxY, linePaint);
                // The diastolic list is read at the same index as the systolic entry, so it must
                // be at least as long as dataList.
                if (bpDpDataList.get(i).getMin() <= 0 || bpDpDataList.get(i).getMax() <= 0) {
                    continue;
                }
                //舒张压
                float x2 = leftPadding + columnWidth / 2 + i * columnWidth;
                float minY2 = rowHeight + (valueScale * valueRange.first - (bpDpDataList.get(i).getMin() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                float maxY2 = rowHeight + (valueScale * valueRange.first - (bpDpDataList.get(i).getMax() - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                arrowPath.reset();
                // Each diamond is four points, top, left, bottom and right, one radius from the
                // value's position and filled with arrowPaint.
                arrowPath.moveTo(x2, maxY2 - pointRadius);
                arrowPath.lineTo(x2 - pointRadius, maxY2);
                arrowPath.lineTo(x2, maxY2 + pointRadius);
                arrowPath.lineTo(x2 + pointRadius, maxY2);

                tempArrowPath.reset();
                tempArrowPath.moveTo(x2, minY2 - pointRadius);
                tempArrowPath.lineTo(x2 - pointRadius, minY2);
                tempArrowPath.lineTo(x2, minY2 + pointRadius);
                tempArrowPath.lineTo(x2 + pointRadius, minY2);

                canvas.drawPath(tempArrowPath, arrowPaint);
                canvas.drawPath(arrowPath, arrowPaint);

                canvas.drawLine(x2, minY2, x2, maxY2, bpPaint);
            }
        } else if (dataType == DataType.TEMPERATURE) {
            linePaint.setStrokeWidth(pointRadius * 2 - 2);
            for (int i = 0; i < dataSize; i++) {
                int min = dataList.get(i).getMin();
                int max = dataList.get(i).getMax();
                if (min <= 0 || max <= 0) {
                    continue;
                }
                float x = leftPadding + columnWidth / 2 + i * columnWidth;
                float minY = rowHeight + (valueScale * valueRange.first - (min - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                float maxY = rowHeight + (valueScale * valueRange.first - (max - valueRange.second.getLower()) * (valueScale * valueRange.first / (1F * (valueRange.second.getUpper() - valueRange.second.getLower()))));
                // Utils.getTemperatureColor takes degrees, so the tenfold value is scaled first,
                // and the result is resolved as a color resource; temperature entries get two
                // colored dots and no bar.
                pointPaint.setColor(getContext().getColor(Utils.getTemperatureColor(min * 0.1f)));
                canvas.drawCircle(x, minY, pointRadius, pointPaint);
                pointPaint.setColor(getContext().getColor(Utils.getTemperatureColor(max * 0.1f)));
                canvas.drawCircle(x, maxY, pointRadius, pointPaint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is forced to 264dp whatever the parent's measure spec allows, while the width
        // stays as measured by the base class.
        viewHeight = SizeUtils.dp2px(264);
        viewWidth = getMeasuredWidth();
        setMeasuredDimension(viewWidth, viewHeight);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps ACTION_DOWN consumed, which Android requires for
        // this view to receive the later ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                //两点在X轴的距离大于设置的距离，且X轴距离大于Y轴，则进行切换到上个视图
                if (upX - downX > 200.0
                        && Math.abs(upX - downX) > Math.abs(upY - downY)) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChange(-1);
                    }
                } else if (downX - upX > 200.0
                        && Math.abs(upX - downX) > Math.abs(upY - downY)) {
                    //反之，切换到下个视图
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChange(1);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 枚举值代表Y轴显示数据类型
     */
    public enum DataType {
        /**
         * setData switches on these values to choose a range and legend, and onDraw on them to
         * choose how entries are drawn.
         */
        HEART_RATE, FATIGUE, SLEEP, OXY_LOWEST, OXY_SCORE, OXY_DROP, BP, SCALE_WEIGHT, SCALE_BODY_FAT, FHR, TEMPERATURE
    }

    public enum TimeType {
        /**
         * Each value requires its own entry count in setData: 24, 7, 28 or 32, and 12.
         */
        DAY, WEEK, MONTH, YEAR
    }

    /**
     * 获取值最大最小值范围
     */
    public final int[] getValueRange(List<TrendData> data, int min, int max) {
        // Starts at the defaults and only widens: a positive minimum below min lowers the bound
        // and a maximum above max raises it; with defaults 40 to 100 and data 35 to 92 the result
        // is 35 to 100.
        int rangeMin = min;
        int rangeMax = max;
        for (TrendData tempDataObj : data) {
            //min范围小于值中的最小和最大值，取值中的最小值，取这两者的较小值赋值给rangeMin
            if (tempDataObj.getMin() < min) {
                if (tempDataObj.getMin() > 0) {
                    if (rangeMin == 0) {
                        rangeMin = tempDataObj.getMin();
                    } else {
                        rangeMin = Math.min(rangeMin, tempDataObj.getMin());
                    }

                }
            }
            if (tempDataObj.getMax() > max) {
                if (tempDataObj.getMax() > 0) {
                    if (rangeMax == 0) {
                        rangeMax = tempDataObj.getMax();
                    } else {
                        rangeMax = Math.max(rangeMax, tempDataObj.getMax());
                    }
                }
            }
        }
        return new int[]{rangeMin, rangeMax};
    }

    /**
     * 仅用于胎心率范围
     */
    public final int[] getFhrRange(List<TrendData> data, int min, int max) {
        // Any minimum of 0 or more, not only those below the default, can lower the bound, and the
        // upper bound rises only for maxima above max.
        int rangeMin = min;
        int rangeMax = max;
        for (TrendData tempDataObj : data) {
            //min范围小于值中的最小和最大值，取值中的最小值，取这两者的较小值赋值给rangeMin
            if (tempDataObj.getMin() >= 0) {
                rangeMin = Math.min(rangeMin, tempDataObj.getMin());
            }
            if (tempDataObj.getMax() > max) {
                rangeMax = Math.max(rangeMax, tempDataObj.getMax());
            }
        }
        return new int[]{rangeMin, rangeMax};
    }

    /**
     * 仅用于体温
     */
    public final int[] getTemperatureRange(int min, int max) {
        // For DAY the range is widened by each entry's non-zero min and every max; other views use
        // the rangeMin and rangeMax copied from TempTrendData, where a zero minimum is ignored.
        int rangeMin = min;
        int rangeMax = max;
        //如果是日期视图，取所有数据中的最值，作为范围边界
        if (TimeType.DAY == timeType) {
            for (TrendData trendData : dataList) {
                if (trendData.getMin() != 0) {
                    rangeMin = Math.min(trendData.getMin(), rangeMin);
                }
                rangeMax = Math.max(trendData.getMax(), rangeMax);
            }
        } else {
            if (this.rangeMin != 0) {
                rangeMin = Math.min(this.rangeMin, rangeMin);
            }
            rangeMax = Math.max(this.rangeMax, rangeMax);
        }
        LogUtils.i("AOJ20A", "min final" + rangeMin);
        return new int[]{rangeMin, rangeMax};
    }

    /**
     * 仅用于血压
     */
    public final int[] getBpRange(List<TrendData> data, List<TrendData> bpDp, int min, int max) {
        // Applies the getValueRange rules to the systolic list and then to the diastolic list, so
        // one range covers both series.
        int rangeMin = min;
        int rangeMax = max;
        for (TrendData tempDataObj : data) {
            //min范围小于值中的最小和最大值，取值中的最小值，取这两者的较小值赋值给rangeMin
            if (tempDataObj.getMin() < min) {
                if (tempDataObj.getMin() > 0) {
                    if (rangeMin == 0) {
                        rangeMin = tempDataObj.getMin();
                    } else {
                        rangeMin = Math.min(rangeMin, tempDataObj.getMin());
                    }

                }
            }
            if (tempDataObj.getMax() > max) {
                if (tempDataObj.getMax() > 0) {
                    if (rangeMax == 0) {
                        rangeMax = tempDataObj.getMax();
                    } else {
                        rangeMax = Math.max(rangeMax, tempDataObj.getMax());
                    }
                }
            }
        }

        // bpDp is iterated without a null check, so setBpDpData must have been called before
        // setData with BP.
        for (TrendData tempDataObj : bpDp) {
            //min范围小于值中的最小和最大值，取值中的最小值，取这两者的较小值赋值给rangeMin
            if (tempDataObj.getMin() < min) {
                if (tempDataObj.getMin() > 0) {
                    if (rangeMin == 0) {
                        rangeMin = tempDataObj.getMin();
                    } else {
                        rangeMin = Math.min(rangeMin, tempDataObj.getMin());
                    }

                }
            }
            if (tempDataObj.getMax() > max) {
                if (tempDataObj.getMax() > 0) {
                    if (rangeMax == 0) {
                        rangeMax = tempDataObj.getMax();
                    } else {
                        rangeMax = Math.max(rangeMax, tempDataObj.getMax());
                    }
                }
            }
        }
        return new int[]{rangeMin, rangeMax};
    }

    /**
     * 计算时间戳距离其当天（或前一天）某整点的分钟数
     * @param minuteTime 时间戳，单位秒
     * @param hour 整点的小时数
     * @return 分钟数，无法计算时为0
     */
    public final int minutesIntoHour(int minuteTime, int hour) {
        // Finds the same calendar day at the given hour, from the timestamp's year, month and day
        // in the default time zone, and returns whole minutes since then; an epoch second at 23:10
        // with hour 22 gives 70.
        long _ms = minuteTime * 1000L;
        Date date = new Date(_ms);
        Calendar mDate = Calendar.getInstance();
        mDate.setTime(date);
        int year = mDate.get(Calendar.YEAR);
        int month = mDate.get(Calendar.MONTH) + 1;
        int day = mDate.get(Calendar.DAY_OF_MONTH);
        try {
            String dateStr = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day) + " " + hour + ":00:00";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parse = formatter.parse(dateStr);
            if (parse != null) {
                long time = parse.getTime();
                // 计算当天整点到传入的时间点的分钟数
                if (_ms >= time) {
                    return (int) ((_ms - time) / 60000L);
                } else {
                    // 前一天的时间和传入相差多少分钟
                    Date yesterday = formatter.parse(year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day - 1) + " " + hour + ":00:00");
                    // 此时传入的时间超出当天，则需要昨天的同一时间拿去比较
                    if (yesterday != null && _ms >= yesterday.getTime()) {
                        return (int) ((_ms - yesterday.getTime()) / 60000L);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure or a time before both candidates yields 0, which the sleep drawing
        // places on the top edge.
        return 0;
    }

    /**
     * Scans second timestamps for the latest wake hour and the earliest evening bedtime, then pads
     * the wake hour so the span divides evenly into the chart's 3 rows.
     */
    public final int[] getSleepRange(List<TrendData> data, int start, int end) {
        //默认开始时间和结束时间
        int startHour = start;
        int endHour = end;
        int size = data.size();
        //转换时间戳到时间点(多少时)
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        //找出最早入睡和最晚起床(Y轴跨度)
        for (int i = 0; i < size; i++) {
            TrendData trendData = data.get(i);

            long max = trendData.getMax();
            calendar.setTime(new Date(1000L * max));
            int maxHour = calendar.get(Calendar.HOUR_OF_DAY);
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);

            long min = trendData.getMin();
            calendar.setTime(new Date(1000L * min));
            int minHour = calendar.get(Calendar.HOUR_OF_DAY);
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);
            // When both timestamps fall on the same day of month, only a bedtime after 12:00 can
            // move the evening bound earlier; the wake hour is not used.
            if (day1 == day2) {
                if (minHour > 12) {
                    if (minHour < endHour) {
                        endHour = minHour;
                    }
                }
            } else {
                // Across midnight, a later wake hour raises the morning bound and a bedtime after
                // 12:00 can lower the evening bound.
                if (maxHour > startHour) {
                    startHour = maxHour;
                }
                if (minHour < endHour && minHour > 12) {
                    endHour = minHour;
                }
            }
        }
        // The label count is span + 1; with 11 and 22 it is 14, tail (14 - 4) % 3 = 1, offset 2,
        // so the start becomes 13 and the 15-hour span gives 5 hours per row, while the defaults
        // 10 and 22 give 13 and no offset.
        int xDividerCount = startHour + 24 - endHour + 1;
        int offset = 0;
        if ((xDividerCount) > 4) {
            int tail = (xDividerCount - 4) % 3;
            if (tail != 0) {
                offset = 3 - tail;
            }
        }
        startHour += offset;
        return new int[]{startHour, endHour};
    }

    public interface OnPageChangeListener {
        /**
         * Receives -1 for a rightward swipe and 1 for a leftward swipe from onTouchEvent.
         */
        void onPageChange(int direction);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    //设置舒张压数据
    public void setBpDpData(List<TrendData> dpData) {
        // Does not invalidate; the list is used by the next setData with BP and by every BP draw
        // afterwards.
        this.bpDpDataList = dpData;
    }

    public void setShowDate(Boolean show) {
        // Redraws at once since the header depends only on stored fields.
        this.showDate = show;
        invalidate();
    }

}
