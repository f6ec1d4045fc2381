/*
 * Custom View that plots per-slot averages of dated readings as dots on a gridded chart, with a
 * day view of 24 hourly slots, a week view of 7 days, a 28-day view and a 12-month view. setData
 * takes the raw ChartItem list, finds its earliest and latest day and sets currentDate to the
 * latest. It then buckets the items into SampleItem slots for the current mode and computes the
 * min and max averages that scale the y axis. onSizeChanged records the size, and updateLayout
 * turns it into the plot rectangle that every draw and position method reads. A horizontal fling
 * moves currentDate by one period within the data's date range and rebuilds the slots, and onDraw
 * draws the title, border, axes and points from this shared state.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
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
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own GestureDetector listener; only onDown and onFling do any work, and the other
 * callbacks return false or nothing.
 */
public class ChartView extends View implements GestureDetector.OnGestureListener {

    /**
     * Type values passed to the constructor; they pick the dot colour in initPaints and the title
     * text in initLabel. Any other value leaves label null and the dot colour at the Paint
     * default.
     */
    public static byte TYPE_1 = 1;
    public static byte TYPE_2 = 2;

    //0 日, 1 周, 2 月, 3 年
    public byte mode = 0;


    /**
     * Created in initGesture only when a non-null Context is given; dispatchTouchEvent checks it
     * for null before use.
     */
    public GestureDetector gestureDetector;

    /**
     * One SampleItem per slot of the current mode, rebuilt from chartItems by getDrawableList
     * whenever mode or currentDate changes; drawPoints and computeRange read it.
     */
    public List<SampleItem> sampleItems;
    /**
     * Raw readings as handed to setData; the list reference itself is kept, and its size decides
     * in onDraw whether the no-data text is shown.
     */
    public List<ChartItem> chartItems;
    /**
     * Largest and smallest valid slot average, or -1 when there is none; the y axis spans
     * (int)(minVal - 3), floored at 0, up to (int)(maxVal + 3).
     */
    public double maxVal;
    public double minVal;


    /**
     * updateDateRange sets latestDate and earliestDate to the start of the newest and oldest
     * reading's day, and navigate uses them as bounds. currentDate is the last day (or month, in
     * the year view) that the window shows.
     */
    public Date latestDate = new Date();
    public Date currentDate = new Date();
    public Date earliestDate = new Date();

    /**
     * Set in onSizeChanged and stay zero until then, so the plot bounds from updateLayout are only
     * meaningful after the first layout pass.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    public float padding = 0;

    //底部的留白
    public float bottomPadding = 0;

    /**
     * Plot rectangle in pixels, computed by updateLayout: points, grid lines and the border go
     * inside it, the y labels to its right and the x labels below it.
     */
    public float plotTop = 0;
    public float plotBottom = 0;

    //左右坐标画布的距离
    public float plotLeft = 60;
    public float plotRight = 0;
    public Paint titlePaint;
    public Paint borderPaint;
    public Paint gridPaint;
    public Paint xLabelPaint;
    public Paint yLabelPaint;

    /**
     * Dashed stroke for the horizontal y grid lines; gridPaint draws the solid vertical lines
     * between x columns.
     */
    public Paint dashedPaint;

    public Paint pointPaint;
    public TextPaint noDataPaint;
    /**
     * Shared by drawArea, which resets it before tracing each border outline.
     */
    public Path path;

    /**
     * Set by onFling just before navigate: NAVIGATE_LEFT moves the window to later dates and
     * NAVIGATE_RIGHT to earlier ones.
     */
    public byte direction = NAVIGATE_LEFT;

    private static final byte NAVIGATE_LEFT = 0x00;

    private static final byte NAVIGATE_RIGHT = 0x01;

    public final byte type;

    /**
     * Title text from initLabel; drawTitle both measures and draws it.
     */
    public String label;

    /**
     * initLabel and initPaints read type, so it is assigned first; chartItems starts empty, which
     * makes onDraw show the no-data text until setData is called.
     */
    public ChartView(Context context,byte type) {
        super(context);
        this.type = type;
        chartItems = new ArrayList<>();
        sampleItems = new ArrayList<>();
        initGesture(context);
        initPaints();
        initLabel();
    }


    /**
     * Labels per mode: one every 6 hours in the day view (24/4), one per day in the week view, one
     * every 7 days in the 28-day view and one per month in the year view. The default of 5 is
     * never used for labels, because getXLabelValues adds nothing for other modes.
     */
    private int getCurLabelNum() {
        int num;
        switch (mode) {
            case 0:
                num = 4;
                break;
            case 1:
                num = 7;
                break;
            case 2:
                num = 4;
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

    /**
     * Slots per mode; getXPositionValues makes this many columns, and the get*Items methods build
     * the same counts (24, 7, 28, 12). Other modes give 0.
     */
    private int getCurSampleNum() {
        int num;
        switch (mode) {
            case 0:
                num = 24;
                break;
            case 1:
                num = 7;
                break;
            case 2:
                num = 28;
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
     * Steps back from the day after currentDate and then reverses, so the list runs oldest first
     * and ends within currentDate's day.
     */
    private List<Date> getXLabelValues() {
        List<Date> drawList = new ArrayList<>();
        int labelNum = getCurLabelNum();
        if (mode == 0) {
            // 24 / 4 = 6, so before the reverse the labels land at 18:00, 12:00, 06:00 and 00:00
            // of currentDate's day.
            int day_each = getCurSampleNum()/labelNum;
            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=labelNum;i++){
                drawList.add(DateUtil.add(tomorrow, Calendar.HOUR_OF_DAY,-i*day_each));
            }


        } else if (mode == 1) {
            // Tomorrow minus 1 to 7 days covers currentDate and the six days before it, one label
            // each.
            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=labelNum;i++){
                drawList.add(DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH,-i));
            }

        } else if (mode == 2) {

            // 28 / 4 = 7, so the labels fall 6, 13, 20 and 27 days before currentDate; after the
            // reverse the first label is the first slot of the 28-day window, and each labels a
            // column of 7 slots.
            int month_each = getCurSampleNum()/labelNum;

            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=labelNum;i++){
                drawList.add(DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH,-i*month_each));
            }

        } else if (mode == 3) {
            // 12 / 12 = 1, one label per month, counted back from currentDate itself, which
            // matches the year slots in getYearItems and getXPositionValues.
            int month_each = getCurSampleNum()/labelNum;
            for (int i = 0;i<labelNum;i++){
                drawList.add(DateUtil.add(currentDate, Calendar.MONTH,-i*month_each));
            }

        }
        // The oldest label ends up at index 0, the leftmost column in drawXAxis.
        Collections.reverse(drawList);
        return drawList;
    }

    /**
     * One entry per slot, built the same way as the labels; getXPosition searches this list for a
     * point's column, so its oldest-first order must match the slot order of the get*Items
     * methods.
     */
    private List<Date> getXPositionValues() {
        List<Date> drawList = new ArrayList<>();
        int sampleNum = getCurSampleNum();

        if (mode == 0) {
            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=sampleNum;i++){
                // Hours 23:00 down to 00:00 of currentDate's day, reversed below to run 00:00
                // through 23:00.
                drawList.add(DateUtil.add(tomorrow, Calendar.HOUR_OF_DAY,-i));
            }

        } else if (mode == 1) {
            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=sampleNum;i++){
                drawList.add(DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH,-i));
            }

        } else if (mode == 2) {

            // Days currentDate minus 27 through currentDate, the same 28 days that get28DayItems
            // builds.
            Date tomorrow = addDays(currentDate,1);
            for (int i = 1;i<=sampleNum;i++){
                drawList.add(DateUtil.add(tomorrow, Calendar.DAY_OF_MONTH,-i));
            }
        } else if (mode == 3) {
            for (int i = 0;i<sampleNum;i++){
                drawList.add(DateUtil.add(currentDate, Calendar.MONTH,-i));
            }

        }
        Collections.reverse(drawList);
        return drawList;
    }

    /**
     * The on touch listener, set by class
     */
    private boolean handleTouch(View v, MotionEvent event) {
        // Returning false means the listener does not consume the touch, so the view's own
        // onTouchEvent still runs.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    private void setLatestDate(Date latestDate) {
        // Snapped to the start of the day, so navigate compares it with the midnight dates that
        // addDays returns.
        this.latestDate = DateUtil.getStartOfDay(latestDate);

    }

    private void setEarliestDate(Date earliestDate) {
        this.earliestDate = DateUtil.getStartOfDay(earliestDate);
    }

    //更新布局
    public final void updateLayout() {
        // refreshData and onSizeChanged both call this; it needs viewWidth and viewHeight to be
        // set already.
        padding = SizeUtils.dp2px(8f);
        // plotTop leaves room for the title row and for the ascent of the top y label, whose
        // baseline drawYLabel places on the plotTop line; plotRight keeps a column as wide as
        // "000" plus 6 dp, where drawYLabel writes the y values.
        bottomPadding = SizeUtils.dp2px(18f);
        //上padding8 + 标题的高度 + 间距8 + 左右坐标的高度
        plotTop = padding + Utils.getFontHeight(titlePaint) + padding + Utils.getFontAscent(yLabelPaint);
        //距离底部的高度,x坐标高度
        plotBottom = viewHeight - bottomPadding - Utils.getFontHeight(xLabelPaint)-SizeUtils.dp2px(3f);
        //折线左边是0
        plotLeft = 0;
        //距离右边 label的宽度 + label间的间距
        plotRight = viewWidth - Utils.getTextWidth(yLabelPaint,"000") -SizeUtils.dp2px(6f);
    }

    /**
     * Refills the existing sampleItems list in place for the current mode and currentDate, then
     * rescales, lays out and redraws; currentDate and the date bounds are left as they are.
     */
    public final void refreshData() {
        sampleItems.clear();
        sampleItems.addAll(getDrawableList());
        computeRange();
        updateLayout();
        invalidate();
    }

    /**
     * latestDate is reset to now, so an empty list leaves the current time as the end date; with
     * no items earliestDate keeps its previous value. Parallel streams are harmless here because
     * max and min do not depend on order.
     */
    public final void updateDateRange() {
        latestDate = new Date();
        this.chartItems.parallelStream()
                .map(ChartItem::getDate)
                .max(Date::compareTo).ifPresent(this::setLatestDate);
        this.chartItems.parallelStream()
                .map(ChartItem::getDate)
                .min(Date::compareTo).ifPresent(this::setEarliestDate);
        // The window opens on the newest day that has data.
        currentDate = latestDate;

    }

    public final void computeRange() {
        // -1 means no value yet, and the minVal == -1 test lets the first valid average become the
        // minimum. Example: averages 20.5, 18.0 and 22.1 give maxVal 22.1 and minVal 18.0. With no
        // valid slot both stay -1, and the y axis then runs from 0 to 2.
        maxVal = -1.;
        minVal = -1.;
        if(sampleItems!=null && sampleItems.size()>0){
            for (int i = 0; i < sampleItems.size(); i++) {
                SampleItem sampleItem = sampleItems.get(i);
                // Only slots reporting isValid() count, the same filter drawPoints uses, so the
                // scale covers exactly the dots that are drawn.
                if(sampleItem.isValid()){
                    double average = sampleItem.getAverage();
                    if (maxVal < average) {
                        maxVal = average;
                    }
                    if(minVal > average || minVal == -1){
                        minVal = average;
                    }
                }
            }
        }

        LogUtils.i("maxVal:" + maxVal+ "minVal:" +minVal);
    }

    /**
     * refreshData runs even when the mode is unchanged, so passing the same value forces a
     * rebuild; currentDate is kept, so a mode switch keeps the same end day.
     */
    public void setMode(byte mode) {
        if(this.mode!=mode){
            this.mode = mode;
        }
        refreshData();
    }



    /**
     * Outlines the plot rectangle with the stroke-only border paint; the shared path is reset
     * first.
     */
    public final void drawArea(Canvas canvas) {
        path.reset();
        path.moveTo(plotLeft, plotTop);
        path.lineTo(plotRight, plotTop);
        path.lineTo(plotRight, plotBottom);

        path.lineTo(plotLeft, plotBottom);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    /**
     * The detector sees each event before normal dispatch; when it reports the event handled
     * (every ACTION_DOWN is, because onDown returns true) the event stops here and neither the
     * touch listener nor onTouchEvent runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(event))
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * One dot of radius 4 dp per valid slot; getXPosition rebuilds its slot list on every call, so
     * each dot costs a pass over all slots.
     */
    public final void drawPoints(Canvas canvas) {

        for (int i = 0; i < sampleItems.size(); i++) {
            if(sampleItems.get(i).isValid()) {
                canvas.drawCircle(getXPosition(sampleItems.get(i).date),
                        getYPosition(sampleItems.get(i).getAverage()),
                        SizeUtils.dp2px(4f), pointPaint);
            }
        }
    }

    public final void drawNoData(Canvas canvas) {
        // noDataPaint is CENTER-aligned, so the text is centred horizontally; the y value is its
        // baseline, so the text sits just above the middle.
        canvas.drawText(getContext().getResources().getString(R.string.no_data), viewWidth / 2f, viewHeight / 2f, noDataPaint);
    }
    /*  图表的标题*/
    public final void drawTitle(Canvas canvas) {

        // titlePaint is RIGHT-aligned, so anchoring at viewWidth puts the label flush with the
        // right edge.
        canvas.drawText(label,
                viewWidth,
                padding + Utils.getFontAscent(titlePaint),
                titlePaint);

        // Legend dot in the point colour: its centre is 5 dp left of the text start and its radius
        // is 4 dp, leaving a 1 dp gap before the label.
        canvas.drawCircle(viewWidth -
                        Utils.getTextWidth(titlePaint,label) -SizeUtils.dp2px(5f),
                padding + Utils.getFontHeight(titlePaint) / 2f,
                SizeUtils.dp2px(4f),pointPaint);

    }
    /**
     * @return  返回每日的平均点的坐标集合
     */

    public List<SampleItem> getDrawableList() {
        // Mode 0 and any value outside 1..3 fall through to the day view.
        if (mode == 1) {
            return get7DayItems();
        } else if (mode == 2) {
            return get28DayItems();
        } else if (mode == 3) {
            return getYearItems();
        } else {
            return getDayItems();
        }
    }



    /**
     * Draw the x-Axis labels
     * @param canvas 画布
     */
    public final void drawXAxis(Canvas canvas) {
        List<Date> labels = getXLabelValues();

        //标签值离底部的高度
        float labelVerticalOffset =  viewHeight
                -bottomPadding
                - Utils.getFontDescent(xLabelPaint);

        // Example: a 700 px plot with 7 labels gives 100 px columns, and label i is drawn
        // left-aligned (the Paint default) at plotLeft + 100 * i.
        float all_day_width = (plotRight - plotLeft)/labels.size();

        for (int i = 0; i < labels.size(); i++) {

            //画竖线

            if (i>0) {
                // No line at i = 0, where the border already runs along plotLeft.
                canvas.drawLine(
                        plotLeft + i* all_day_width,
                        plotBottom,

                        plotLeft +i* all_day_width,
                        plotTop,
                        gridPaint);
            }

            String date = formatXLabel(labels.get(i));

            canvas.drawText(date,
                    plotLeft +i* all_day_width,
                    labelVerticalOffset,
                    xLabelPaint);
        }
    }
    /**
     * @param canvas 画布
     */
    public final void drawYAxis(Canvas canvas) {
        LogUtils.i("drawYText:maxVal"+maxVal);
        // Padding the range by 3 each way puts the extreme dots inside the plot, and the bottom is
        // floored at 0. Example: minVal 18.2 and maxVal 25.4 give minY 15 and maxY 28, and the
        // four labels read 15, 19, 23 and 28, the middle two from integer division (13 * 1 / 3 =
        // 4, 13 * 2 / 3 = 8).
        int maxY = (int) (maxVal + 3);
        int minY = (int) (minVal - 3);
        minY = minY > 0 ? minY : 0;
        int drawY = 0;
        // LEFT alignment makes the text start just right of plotRight.
        this.yLabelPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                drawY = minY;
                drawYLabel(canvas, drawY, i);
            } else if (i == 3) {
                drawY = maxY;
                drawYLabel(canvas, drawY, i);
            } else {
                drawY = minY + ((maxY - minY) * i) / 3;

                drawYLabel(canvas, drawY, i);

            }
        }
    }

    /**
     * @param canvas 画布
     * @param drawY  y值
     * @param offset y的序号
     */
    public final void drawYLabel(Canvas canvas, int drawY, int offset) {
        String yText = String.valueOf(drawY);

        float xOffset= plotRight +SizeUtils.dp2px(6f);
        // Index 0 sits on plotBottom and index 3 on plotTop, with 1 and 2 at thirds of the height;
        // the text baseline lies on the grid line, so the number sits just above it.
        float yOffset = plotBottom - offset * (plotBottom - plotTop) / 3;

        //y坐标的文字
        canvas.drawText(yText, xOffset, yOffset, yLabelPaint);
        //画出横线
        canvas.drawLine(plotLeft, //到左边
                yOffset,
                plotRight,
                yOffset,
                dashedPaint);
    }

    //获取横坐标的文字
    public final String formatXLabel(Date date) {
        // Stays empty for modes outside 0..3.
        String xText = "";
        if (mode == 0) {
            // The day view shows only the hour, 00 to 23.
            xText = DateUtil.format(date, "HH",
                    Locale.getDefault());
        } else if (mode == 1) {
            // Chinese-language locales get a numeric month and day; every other locale gets an
            // English month abbreviation through Locale.US.
            if(Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())){
                xText = DateUtil.format(date, "MM-dd",
                        Locale.getDefault());
            }else{
                xText = DateUtil.format(date, "MMM.dd",
                        Locale.US);
            }

        } else if (mode == 2) {
            if(Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())){
                xText = DateUtil.format(date, "MM-dd",
                        Locale.getDefault());
            }else{
                xText = DateUtil.format(date, "MMM.dd",
                        Locale.US);
            }

        } else if (mode == 3) {
            if(Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())){
                xText = DateUtil.format(date, "MM",
                        Locale.getDefault());
            }else{
                xText = DateUtil.format(date, "MMM",
                        Locale.US);
            }

        }
        return xText;
    }

    /**
     * 初始化手势监听
     *
     * @param context Associated context
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initGesture(Context context) {
        // Without a Context no detector and no touch listener are set up; dispatchTouchEvent copes
        // with the null detector.
        if (context == null) {
            return;
        }
        this.gestureDetector = new GestureDetector(context, this);
        setOnTouchListener(this::handleTouch);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {

        titlePaint = new TextPaint();
        titlePaint.setColor(getResources().getColor(R.color.black_7d, null));
        titlePaint.setTextSize(SizeUtils.dp2px(12f));
        // RIGHT alignment is what lets drawTitle anchor the title at viewWidth.
        titlePaint.setTextAlign(Paint.Align.RIGHT);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(6f);
        if(type == TYPE_1){
            pointPaint.setColor(getResources().getColor(R.color.bodyfat_fat, null));
        }else if(type == TYPE_2){
            pointPaint.setColor(getResources().getColor(R.color.bodyfat_water, null));
        }

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.gray_d8, null));
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);

        //虚线间距和点距
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 5}, 10);
        dashedPaint = new Paint();
        dashedPaint.reset();
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(1f);
        dashedPaint.setColor(getResources().getColor(R.color.gray_d8, null));
        dashedPaint.setAntiAlias(true);
        // Dashes of 10 px with 5 px gaps, with the pattern shifted by a phase of 10.
        dashedPaint.setPathEffect(dashPathEffect);

        gridPaint = new Paint();
        gridPaint.setColor(getResources().getColor(R.color.gray_d8, null));
        //竖线的宽度
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);

        xLabelPaint = new TextPaint();
        xLabelPaint.setColor(getResources().getColor(R.color.black_33, null));
        xLabelPaint.setTextSize(SizeUtils.dp2px(12f));

        yLabelPaint = new TextPaint();
        yLabelPaint.setColor(getResources().getColor(R.color.black_33, null));
        yLabelPaint.setTextSize(SizeUtils.dp2px(12f));


        path = new Path();

        noDataPaint = new TextPaint();
        // 50 is in raw pixels, unlike the other text sizes, which go through dp2px.
        noDataPaint.setTextSize(50);
        noDataPaint.setColor(Color.WHITE);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 之前图标有内容  进行卸载数据  then 重新加载新的数据
     */
    public void setData(List<ChartItem> chartItems) {

        // The date bounds come first because getDrawableList works from currentDate; updateLayout
        // is not called here, so the plot bounds come from the last onSizeChanged or refreshData.
        this.chartItems = chartItems;
        updateDateRange();
        this.sampleItems = getDrawableList();
        computeRange();
        invalidate();
    }

    public final void initLabel(){
        if(type == TYPE_1){
            label = getResources().getString(R.string.indicator_bfr);
        }else if(type == TYPE_2 ){
            label = getResources().getString(R.string.indicator_bw);
        }
    }

    /**
     * 天视图获取日数据
     * @return  one day SampleItem[] 24
     */
    public final List<SampleItem> getDayItems() {
        // An empty input gives an empty list rather than 24 empty slots, for each of the slot
        // builders.
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> sampleItems = new ArrayList<>();
        //今天，明天的日期
        Date start = addDays(currentDate,1);
        // Slots run from start minus 24 h to start minus 1 h, that is 00:00 through 23:00 of
        // currentDate's day, oldest first; the L suffix makes the product a long.
        for (int hourOfDay = 24; hourOfDay >= 1; hourOfDay--) {
            SampleItem sampleItem = new SampleItem();
            //一天中每个小时
            sampleItem.date = new Date(start.getTime() - hourOfDay * 3600 * 1000L);
            for (ChartItem chartItem : chartItems) {
                // A reading joins a slot only when it shares the slot's hour, is strictly later
                // than the slot's start and has a positive value.
                if (DateUtil.isSameHour(chartItem.getDate(), sampleItem.date)
                        && sampleItem.date.before(chartItem.getDate())
                        && chartItem.getValue() > 0) {
                    // addValue gets the reading's own timestamp, while the slot keeps its start
                    // date, which getXPosition uses to place the dot.
                    sampleItem.addValue(chartItem.getDate(), chartItem.getValue(), true);
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * 月视图前28天数据
     * 点的纵坐标是当天的平均值
     * @return  28 day item
     */
    public final List<SampleItem> get28DayItems() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> sampleItems = new ArrayList<>();

        // Slots run from currentDate's midnight minus 27 days up to currentDate's midnight,
        // matching getXPositionValues in the 28-day view.
        Date day_end = DateUtil.getStartOfDay(currentDate);

        // i runs from 27 down to 0, which gives 28 daily slots. The last slot is the start of
        // currentDate.
        for (int i =  27; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(day_end, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)
                        && sampleItem.date.before(chartItem.getDate())
                        && chartItem.getValue() > 0) {
                    sampleItem.addValue(chartItem.getDate(), chartItem.getValue(), true);
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * 周视图前七天数据
     * @return list 7 days
     */
    public final List<SampleItem> get7DayItems() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> sampleItems = new ArrayList<>();

        Date day_end = DateUtil.getStartOfDay(currentDate);

        // Seven daily slots at midnight, from currentDate minus 6 days through currentDate.
        for (int i = 6; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(day_end, Calendar.DAY_OF_MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameDay(chartItem.getDate(), sampleItem.date)
                        && sampleItem.date.before(chartItem.getDate())
                        && chartItem.getValue() > 0) {
                    sampleItem.addValue(chartItem.getDate(), chartItem.getValue(), true);
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * 年视图前12个月每月的数据
     * @return  12 month
     */
    public final List<SampleItem> getYearItems() {
        if (chartItems.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> sampleItems = new ArrayList<>();
        // Year slots keep currentDate's day and time and step back by whole months; readings match
        // by calendar month and positive value only.
        Date day_end = currentDate;
        for (int i = 11; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateUtil.add(day_end,
                    Calendar.MONTH, -i);
            for (ChartItem chartItem : chartItems) {
                if (DateUtil.isSameMonth(chartItem.getDate(),
                        sampleItem.date)
                        && chartItem.getValue() > 0) {
                    sampleItem.addValue(chartItem.getDate(),
                            chartItem.getValue(), true);
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }
    /**
     * LEFT moves later: the day view does nothing past latestDate, while the other views clamp
     * currentDate to latestDate. RIGHT moves earlier and clamps to earliestDate.
     */
    public final void navigate() {
        if (direction == NAVIGATE_LEFT) {
            if (mode == 0) {
                // Example: with latestDate at midnight of day D and currentDate on D, the next
                // midnight is after latestDate, so the swipe leaves the view unchanged.
                Date newOffset =addDays(currentDate,1);

                if (latestDate.before(newOffset)) {
                    return;
                }
                currentDate = newOffset;
                sampleItems =getDrawableList();
                computeRange();
                invalidate();
            } else if (mode == 1) {

                // Each step equals the window length, so a swipe shows the adjacent period; when
                // less than a full step remains, currentDate snaps to latestDate and the last
                // window overlaps the one before.
                Date newOffset =addDays(currentDate,7);

                if (latestDate.before(newOffset)) {
                    currentDate = latestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems = getDrawableList();
                computeRange();
                invalidate();
            } else if (mode == 2) {

                Date newOffset =addDays(currentDate,28);

                if (latestDate.before(newOffset)) {
                    currentDate = latestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems =getDrawableList();
                computeRange();
                invalidate();
            } else if (mode == 3) {
                // One year equals the 12-month window, so consecutive year windows meet without
                // gap or overlap.
                Date newOffset =addYears(currentDate,1);

                if (latestDate.before(newOffset)) {
                    currentDate = latestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems =getDrawableList();
                computeRange();
                invalidate();
            }

        } else {
            if (mode == 0) {
                Date newOffset = addDays(currentDate,-1);
                if (earliestDate.after(newOffset)) {
                    currentDate = earliestDate;
                } else {
                    currentDate = newOffset;
                    sampleItems = getDrawableList();
                    computeRange();
                    invalidate();

                }
            } else if (mode == 1) {
                Date newOffset =addDays(currentDate,-7);

                if (earliestDate.after(newOffset)) {
                    currentDate = earliestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems = getDrawableList();
                computeRange();
                invalidate();
            } else if (mode == 2) {
                Date newOffset = addDays(currentDate,-28);

                if (earliestDate.after(newOffset)) {
                    currentDate = earliestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems = getDrawableList();
                computeRange();
                invalidate();
            } else if (mode == 3) {
                Date newOffset = addYears(currentDate,-1);
                if (earliestDate.after(newOffset)) {
                    currentDate = earliestDate;
                } else {
                    currentDate = newOffset;
                }
                sampleItems = getDrawableList();
                computeRange();
                invalidate();
            }
        }
        invalidate();
    }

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
     * Only horizontal travel over 120 px counts; vertical travel and velocity are ignored.
     * Example: a swipe from x = 500 to x = 300 gives 200, so NAVIGATE_LEFT shows later dates.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > 120) {
            this.direction = NAVIGATE_LEFT;
            navigate();
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            this.direction = NAVIGATE_RIGHT;
            navigate();
            return true;
        }
        return false;
    }

    /**
     * The title and border are always drawn; axes and points appear whenever chartItems has
     * entries, even if every slot in the current window is empty.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTitle(canvas);
        if (chartItems.size() == 0) {
            drawArea(canvas);
            drawNoData(canvas);
        } else {
            drawArea(canvas);
            drawXAxis(canvas);
            drawYAxis(canvas);
            drawPoints(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the new size and recomputes the plot rectangle that every draw method reads.
        viewWidth = w;
        viewHeight = h;
        updateLayout();
    }

    /**
     * Finds the slot in getXPositionValues that shares the date's hour, day or month and returns
     * the centre of that column; a date matching no slot falls back to column 0. Example: week
     * view, 700 px plot, index 3 gives 3 * 100 + 50 = 350 px from plotLeft.
     */
    public final float getXPosition(Date start) {
        //点位于所在格子的中间
        float xPos=plotLeft;
        if (mode == 0) {

            List<Date> drawList = getXPositionValues();
            //每格的画布宽度
            float day_padding = (plotRight - plotLeft)/drawList.size();
            int position = 0;
            for (int i = 0;i<drawList.size();i++){
                if(DateUtil.isSameHour(start,drawList.get(i))){
                    position = i;
                    break;
                }
            }
            xPos =  plotLeft + position*day_padding+ day_padding/2;

        } else if (mode == 1) {
            List<Date> drawList = getXPositionValues();
            //每天的画布宽度
            float day_padding = (plotRight - plotLeft)/drawList.size();
            int position = 0;
            for (int i = 0;i<drawList.size();i++){
                if(DateUtil.isSameDay(start,drawList.get(i))){
                    position = i;
                    break;
                }
            }
            xPos =  plotLeft + position*day_padding+ day_padding/2;


        } else if (mode == 2) {
            List<Date> drawList = getXPositionValues();
            //每天的画布宽度
            float day_padding = (plotRight - plotLeft)/drawList.size();
            int position = 0;
            for (int i = 0;i<drawList.size();i++){
                if(DateUtil.isSameDay(start,drawList.get(i))){
                    position = i;
                    break;
                }
            }
            xPos =  plotLeft + position*day_padding+day_padding/2;

        } else if (mode == 3) {
            List<Date> drawList = getXPositionValues();
            //每月的画布宽度
            float day_padding = (plotRight - plotLeft)/drawList.size();
            int position = 0;
            for (int i = 0;i<drawList.size();i++){
                if(DateUtil.isSameMonth(start,drawList.get(i))){
                    position = i;
                    break;
                }
            }
            xPos =  plotLeft + position*day_padding+day_padding/2;
        }
        return xPos;
    }

    /**
     * Linear map over the same padded, zero-floored range as drawYAxis, so minY lands on
     * plotBottom and maxY on plotTop. Example: minY 15, maxY 28 and value 21.5 give 6.5 / 13 =
     * 0.5, halfway up.
     */
    public final float getYPosition(double value) {
        //y范围上下各加减3  min 最小为零
        int maxY = (int) (maxVal + 3);
        int minY = (int) (minVal - 3);
        minY = minY > 0 ? minY : 0;


        float yPos = 0f;
        yPos = plotBottom - (float) ((value - minY) /
                (maxY - minY)) * (plotBottom - plotTop);
        return yPos;
    }

    //日期加减天数, 时间归零
    public final Date addDays(Date date,int day){
        // Calendar.add rolls over month and year ends; hour, minute and second are then zeroed, so
        // the results compare as day starts in navigate and the slot builders.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    public final Date addYears(Date date,int years){
        // Applies the same time-of-day zeroing as addDays after shifting by whole years.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, years);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }
}
