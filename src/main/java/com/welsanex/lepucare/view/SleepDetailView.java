/*
 * Draws one night of sleep as a stepped band chart with a touch-driven cursor and caption.
 * setSleepData parses the record's JSON segment list and calls computeScale, which onMeasure also
 * calls, so the pixels-per-minute scale and the per-segment ranges, centres and time labels are
 * rebuilt whenever either the data or the size changes. onDraw paints the time axis, the legend,
 * one rectangle per known stage code, and a caption for the selected segment. Touches move
 * cursorX, snap it to a nearby segment centre and choose selectedIndex from the cached ranges,
 * then invalidate. The shared labelPaint has its dash effect and colour set again before each use
 * because several draw methods change it.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.sleep.SleepSegment;
import com.welsanex.lepucare.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.DensityUtil;

public class SleepDetailView extends View {

    /**
     * Added above the first caption baseline in initPaints, which runs during construction when
     * this is still 0, so later changes do not move the captions.
     */
    public float topOffset = 0;
    public Paint labelPaint; // 时间Label 和 虚线
    public Paint stage7Paint;
    public Paint stage3Paint;
    public Paint stage4Paint;
    public Paint stage6Paint;
    public Paint timeLabelPaint; // 时间 Label
    public Paint segmentTextPaint; // 分段详情text
    public Paint gridPaint;
    public Paint emptyTextPaint;

    public int stage7Color = Color.parseColor("#E2A0FF");
    public int stage3Color = Color.parseColor("#9576D1");
    public Paint legendPaint; // 底部图例文字
    public int stage4Color = Color.parseColor("#9E82FC");
    public int stage6Color = Color.parseColor("#F8D1FE");

    public int labelHighlightColor = Color.parseColor("#DFBCFE"); // 时间label 高亮色

    public int dashColor = Color.parseColor("#878787"); // 虚线颜色

    public int textColor = Color.parseColor("#CCCCCC"); // 数值文字颜色
    public int legendTextColor = Color.parseColor("#616161"); // 下方图例文字颜色
    public int lastIndex = 0;
    /**
     * Y of the top of the bar area; the highest stage band reaches this line and the cursor line
     * stops 10 px above it.
     */
    public float chartTop = 80; // 绘制起始位置

    /**
     * Height reserved under the bars for time labels and legend; touches in its lower half are
     * ignored and the dashed baseline is drawn at its top edge.
     */
    public float bottomMargin = DensityUtil.dip2px(46);
    /**
     * Canvas of the current onDraw pass; the helper draw methods paint through it, so they only
     * work while drawSleepChart runs inside onDraw.
     */
    public Canvas drawCanvas;
    public float durationMinutes; // 当日时间跨度
    public float minuteScale; // 每分钟的X坐标跨度
    /**
     * Value 36 selects quarter-height bands and a four-entry legend that includes stage 7; any
     * other value uses thirds for stages 6 and 4 and a three-entry legend.
     */
    public int sleepMode; // 绘制模式
    public int viewHeight; // 绘制View高度
    public int contentWidth; // 绘制View 宽度
    public float timeBaseline; // 时间Label纵坐标
    public float segmentBaseline; // 分段详情Label纵坐标

    /**
     * Replaced by setSleepData; a null record makes onDraw show the empty state and onTouchEvent
     * ignore touches.
     */
    public TB_SLEEP_Final_DATA sleepData = new TB_SLEEP_Final_DATA();
    /**
     * Stage spans parsed from the record's JSON; getSt and getEt are minute offsets from the
     * record start time, as computeSegmentLayout converts them.
     */
    public List<SleepSegment> segments = new ArrayList<>(); // 睡眠分段
    /**
     * Index into segments whose caption is drawn; reset to 0 on new data and otherwise changed
     * only by touch.
     */
    public int selectedIndex = 0;

    public boolean showCursor = true;
    /**
     * -1 means no touch since the last setSleepData; drawCursorLabel then places the cursor at the
     * centre of the selected segment.
     */
    public float cursorX = -1;

    /**
     * segmentRanges, segmentCenters and segmentTimeLabels are index-aligned with segments and are
     * rebuilt together in computeSegmentLayout.
     */
    public List<float[]> segmentRanges = new ArrayList<>(); // 分段对应坐标数组
    public List<Float> segmentCenters = new ArrayList<>(); // 分段对应的中心点X坐标
    public List<String[]> segmentTimeLabels = new ArrayList<>(); // 分段时间Label
    /**
     * Segment widths in pixels, sorted ascending once filled, so entries no longer match segment
     * indexes; only the smallest is read.
     */
    public float[] segmentLengths;
    /**
     * Half of the narrowest segment width; a touch closer than this to a segment centre snaps the
     * cursor onto it.
     */
    public float touchRadius; // 触摸点阈值
    public Context context;

    public SleepDetailView(Context context) {
        this(context, null);
    }

    public SleepDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;
        drawSleepChart(drawCanvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 40 px narrower than the view, leaving 20 px on each side because drawSleepChart shifts
        // the canvas right by 20.
        contentWidth = getMeasuredWidth() - 40;
        viewHeight = getMeasuredHeight();
        // Recomputes the scale now that the width is known; data set before the first measure had
        // contentWidth 0, and so a zero scale, until this runs.
        computeScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no data lets the parent handle the gesture.
        if (segments == null || segments.size() == 0 || sleepData == null) {
            return false;
        }

        // Only the lower half of the bottom margin is excluded; the time labels above it still
        // take touches.
        if (event.getY() > (viewHeight - bottomMargin / 2)) {
            // 底部图例区域,屏蔽点击
            return false;
        }
        cursorX = event.getX();
        // Clamped to the chart width so the cursor line never leaves the bar area.
        if (cursorX < 0) {
            cursorX = 0;
        }
        if (cursorX > contentWidth) {
            cursorX = contentWidth;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture while the cursor is dragged; a
                // down event only records cursorX, and the redraw and segment choice wait for the
                // first move or up.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Segments are tested in order, so when several centres lie within touchRadius the
                // last one wins; selectedIndex then comes from the range holding the possibly
                // snapped cursor, and ranges are half-open so a shared boundary belongs to the
                // later segment.
                for (int i = 0; i < segmentCenters.size(); i++) {
                    if (Math.abs(event.getX() - segmentCenters.get(i)) < touchRadius) {
                        // 放开Cursor位置到分段中心
                        cursorX = segmentCenters.get(i);
                    }

                    if (cursorX >= segmentRanges.get(i)[0] && cursorX < segmentRanges.get(i)[1]) {
                        selectedIndex = i;
                    }
                }
                invalidate();
                break;
        }

        return true;
    }

    /**
     * Paints either the empty state or the axis, legend and one band per segment; each band's x
     * span is its start and end minutes times minuteScale.
     */
    public final void drawSleepChart(Canvas canvas) {
        // Shifts the origin 20 px right to match the side margin removed from contentWidth in
        // onMeasure.
        canvas.translate(20, 0);
        // Bottom of the bar area, 2 px above the dashed baseline at viewHeight - bottomMargin.
        float chartBottom = viewHeight - bottomMargin - 2;
        // durationMinutes is 0 before any data is scaled and not positive when the end time is not
        // after the start time, so both fall back to the empty state.
        if (durationMinutes <= 0 || sleepData == null) {
            drawEmptyState(chartBottom);
            return;
        }
        drawTimeAxis(chartBottom);
        for (int i = 0; segments != null && i < segments.size(); i++) {
            SleepSegment segment = segments.get(i);
            float startX = segment.getSt() * minuteScale;
            float endX = segment.getEt() * minuteScale;

            float extent;
            float top;
            Paint paint;
            // The stage code picks the band level: in mode 36, with a 300 px bar area, stage 6
            // sits 225 px up, stage 7 150, stage 4 75 and stage 3 at the bottom; otherwise stage 6
            // sits at two thirds and stage 4 at one third. Unknown codes are skipped.
            if (segment.getType() == 6) {
                extent = sleepMode == 36 ? (chartBottom - chartTop) * 3 / 4 : (chartBottom - chartTop) * 2 / 3;
                top = chartBottom - extent;
                paint = stage6Paint;
            } else if (segment.getType() == 4) {
                extent = sleepMode == 36 ? (chartBottom - chartTop) * 1 / 4 : (chartBottom - chartTop) / 3;
                top = chartBottom - extent;
                paint = stage4Paint;
            } else if (segment.getType() == 3) {
                extent = 0;
                top = chartBottom - extent;
                paint = stage3Paint;
            } else if (segment.getType() == 7) {
                extent = (chartBottom - chartTop) * 2 / 4;
                top = chartBottom - extent;
                paint = stage7Paint;
            } else {
                continue;
            }

            // extent is reused as the band height, a quarter or a third of the area, and the
            // rectangle spans from top to top - extent, so in the example above the stage-6 band
            // reaches chartTop exactly.
            extent = sleepMode == 36 ? (chartBottom - chartTop) / 4 : (chartBottom - chartTop) / 3;
            RectF rect = new RectF(startX, top, endX, top - extent);
            canvas.drawRect(rect, paint);

            // The caption is drawn inside the loop, so bands after this index paint over the
            // cursor line; if the selected segment has an unknown stage code the loop skips it and
            // no caption appears.
            if (i == selectedIndex) {
                // 当前Cursor所在分段高亮
                drawCursorLabel(chartBottom, i, segment);
            }
        }
    }

    // 时间坐标轴
    public final void drawTimeAxis(float chartBottom) {
        // Baseline for the start and end labels, 50 px below the bar area bottom.
        float topTime = chartBottom + 50;

        // Start and end times are seconds and are scaled to milliseconds for formatting as local
        // HH:mm.
        String startClock = TimeUtils.millis2String(sleepData.getStartTime() * 1000L, new SimpleDateFormat("HH:mm", Locale.getDefault()));
        String endClock = TimeUtils.millis2String(sleepData.getEndTime() * 1000L, new SimpleDateFormat("HH:mm", Locale.getDefault()));

        // labelPaint also draws the dashed lines, so its dash effect must be cleared before text
        // is drawn.
        labelPaint.setPathEffect(null);
        labelPaint.setColor(textColor);
        // 起始时间 startClock
        drawCanvas.drawText(startClock, DensityUtil.dip2px(10), topTime, labelPaint);
        // 结束时间 endClock
        drawCanvas.drawText(endClock, contentWidth - DensityUtil.dip2px(40), topTime, labelPaint);

        // Mode 36 places four legend entries at fixed dp offsets from the left; other modes centre
        // three entries around contentWidth / 2 and leave out stage 7.
        if (sleepMode == 36) {
            // 底部图例圆点
            drawCanvas.drawCircle(DensityUtil.dip2px(30), viewHeight - DensityUtil.dip2px(15), 15f, stage3Paint);
            drawCanvas.drawCircle(DensityUtil.dip2px(103), viewHeight - DensityUtil.dip2px(15), 15f, stage4Paint);
            drawCanvas.drawCircle(DensityUtil.dip2px(172), viewHeight - DensityUtil.dip2px(15), 15f, stage7Paint);
            drawCanvas.drawCircle(DensityUtil.dip2px(270), viewHeight - DensityUtil.dip2px(15), 15f, stage6Paint);

            // 底部图例文字 ↓
            legendPaint.setColor(legendTextColor);
            drawCanvas.drawText(stageLabel(3), DensityUtil.dip2px(30) + 30, viewHeight - DensityUtil.dip2px(10),
                    legendPaint);
            drawCanvas.drawText(stageLabel(4), DensityUtil.dip2px(103) + 30,
                    viewHeight - DensityUtil.dip2px(10), legendPaint);
            drawCanvas.drawText(stageLabel(7), DensityUtil.dip2px(172) + 30, viewHeight - DensityUtil.dip2px(10),
                    legendPaint);
            drawCanvas.drawText(stageLabel(6), DensityUtil.dip2px(270) + 30, viewHeight - DensityUtil.dip2px(10),
                    legendPaint);
        } else {
            // 底部图例圆点
            drawCanvas.drawCircle(contentWidth / 2 - DensityUtil.dip2px(30) - DensityUtil.dip2px(28) - DensityUtil.dip2px(5),
                    viewHeight - DensityUtil.dip2px(15), 15f, stage3Paint);
            drawCanvas.drawCircle(contentWidth / 2 - DensityUtil.dip2px(5), viewHeight - DensityUtil.dip2px(15), 15f, stage4Paint);
            drawCanvas.drawCircle(contentWidth / 2 + DensityUtil.dip2px(30) + DensityUtil.dip2px(28), viewHeight - DensityUtil.dip2px(15),
                    15f, stage6Paint);

            // 底部图例文字 ↓
            legendPaint.setColor(legendTextColor);
            drawCanvas.drawText(stageLabel(3), contentWidth / 2 - DensityUtil.dip2px(30) - DensityUtil.dip2px(28),
                    viewHeight - DensityUtil.dip2px(10), legendPaint);
            drawCanvas.drawText(stageLabel(4), contentWidth / 2, viewHeight - DensityUtil.dip2px(10),
                    legendPaint);
            drawCanvas.drawText(stageLabel(6), contentWidth / 2 + DensityUtil.dip2px(30) + DensityUtil.dip2px(5)
                    + DensityUtil.dip2px(28), viewHeight - DensityUtil.dip2px(10), legendPaint);
        }

        // 底部边界虚线
        labelPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
        labelPaint.setColor(dashColor);
        // Starts at -20 to reach the view's left edge, undoing the canvas translation.
        drawCanvas.drawLine(-20, viewHeight - bottomMargin, getMeasuredWidth(), viewHeight - bottomMargin, labelPaint);
    }

    // 跟随Cursor 显示分段
    public final void drawCursorLabel(float v, int selectedIndex, SleepSegment segment) {
        // v is the bar-area bottom where the cursor line starts; the parameter selectedIndex
        // chooses the time labels, while this sentinel branch reads the field of the same name.
        if (cursorX == -1) {
            cursorX = segmentCenters.get(this.selectedIndex);
        }

        // 绘制当前cursor虚线
        labelPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
        labelPaint.setColor(dashColor);
        // Vertical dashed cursor line from the bar-area bottom to 10 px above chartTop.
        drawCanvas.drawLine(cursorX, v, cursorX, chartTop - 10, labelPaint);

        // 显示时间 时间范围：
        String timeStr = new StringBuffer(segmentTimeLabels.get(selectedIndex)[0]).append("-")
                .append(segmentTimeLabels.get(selectedIndex)[1]).toString();
        // The second caption line is the stage name followed by the segment length, formatted from
        // its minute count.
        String durationStr = stageLabel(segment.getType());
        String timeSpanStr = " " + DateUtil.formatMinutes(context, (segment.getEt() - segment.getSt()));

        float timeTextWidth = timeLabelPaint.measureText(timeStr);
        float timeSpanWidth = segmentTextPaint.measureText(durationStr + timeSpanStr);
        float durationWidth = segmentTextPaint.measureText(durationStr);
        // 取两行文字中较宽的宽度
        float endX = timeTextWidth > timeSpanWidth ? timeTextWidth : timeSpanWidth;

        // If half the wider caption line would cross an edge, the caption centre is pinned: with
        // contentWidth 1000, width 200 and the cursor at 50 it is centred at 100; with the cursor
        // at 950 it is centred at 900.
        boolean leftBound = cursorX - endX / 2 < 0;
        boolean rightBound = cursorX + endX / 2 > contentWidth;

        // 修正绘制时间/分段 Label位置
        float columnIndicatorX = leftBound ? (endX / 2) : (rightBound ? (contentWidth - endX / 2) : cursorX);

        timeLabelPaint.setColor(labelHighlightColor);
        // timeLabelPaint is centre-aligned, so x is the middle of the time range text.
        drawCanvas.drawText(timeStr, columnIndicatorX, timeBaseline, timeLabelPaint);

        segmentTextPaint.setColor(labelHighlightColor);
        // segmentTextPaint keeps the default left alignment, so the stage name starts half the
        // line width left of centre and the duration follows durationWidth further right in a
        // different colour.
        drawCanvas.drawText(durationStr, columnIndicatorX - timeSpanWidth / 2, segmentBaseline, segmentTextPaint);

        segmentTextPaint.setColor(textColor);
        drawCanvas.drawText(timeSpanStr, columnIndicatorX - timeSpanWidth / 2 + durationWidth, segmentBaseline,
                segmentTextPaint);
    }

    // 空状态
    public final void drawEmptyState(float v) {

        // 底部图例圆点
        drawCanvas.drawCircle(0, viewHeight - 20, 15f, stage3Paint);
        // Legend positions here are raw pixels rather than dp, and stage 7 is never shown.
        drawCanvas.drawCircle(contentWidth / 2 - 25, viewHeight - 20, 15f, stage4Paint);
        drawCanvas.drawCircle(contentWidth - 85, viewHeight - 20, 15f, stage6Paint);

        // 底部图例文字 ↓
        labelPaint.setPathEffect(null);
        labelPaint.setColor(legendTextColor);
        drawCanvas.drawText(stageLabel(3), 25, viewHeight - 10, labelPaint);
        drawCanvas.drawText(stageLabel(4), contentWidth / 2, viewHeight - 10, labelPaint);
        drawCanvas.drawText(stageLabel(6), contentWidth - 60, viewHeight - 10, labelPaint);

        labelPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
        labelPaint.setColor(dashColor);
        drawCanvas.drawLine(-20, viewHeight - bottomMargin, getMeasuredWidth(), viewHeight - bottomMargin, labelPaint);

        // v is the bar-area bottom; the centre-aligned message sits at v / 2 - 30.
        drawCanvas.drawText(context.getString(R.string.HealthData_No_Export_Data), contentWidth / 2, v / 2 - 30,
                emptyTextPaint);
    }

    // 睡眠分段Label
    public final String stageLabel(int stage) {
        // Codes other than 3, 4, 6 and 7 give an empty label, so no text is drawn for them.
        String label = "";
        switch (stage) {
            case 3:
                label = context.getString(R.string.base_deep);
                break;
            case 6:
                label = context.getString(R.string.base_deepsleep);
                break;
            case 7:
                label = context.getString(R.string.ECG_Stage_init_watch);
                break;
            case 4:
                label = context.getString(R.string.base_lightsleep);
                break;
        }
        return label;
    }

    // 提取分段数据
    public final void computeSegmentLayout() {
        // With no segments the previous ranges, centres, labels and touchRadius stay in place.
        if (segments == null || segments.size() == 0) {
            return;
        }
        segmentCenters.clear();
        segmentRanges.clear();
        segmentTimeLabels.clear();
        // Allocated on each call so its length matches the current segment count.
        segmentLengths = new float[segments.size()];

        for (int i = 0; i < segments.size(); i++) {
            SleepSegment segment = segments.get(i);

            // Example: with minuteScale 2, a segment from minute 30 to 75 spans x 60 to 150 with
            // centre 105.
            float startX = segment.getSt() * minuteScale;
            float endX = segment.getEt() * minuteScale;

            // 临时计算出每个分段中心点
            segmentCenters.add((startX + endX) / 2);
            // 获取最小分段阈值
            segmentLengths[i] = endX - startX;
            // 临时计算出每个分段起始 结束点
            float[] ranges = new float[]{startX, endX};
            segmentRanges.add(ranges);
            // 临时计算出每个分段对应时间 label
            String[] timeLabels = new String[]{
                    TimeUtils.millis2String((segment.getSt() * 60 * 1000) + sleepData.getStartTime() * 1000L,
                            new SimpleDateFormat("HH:mm", Locale.getDefault())),
                    TimeUtils.millis2String((segment.getEt() * 60 * 1000) + sleepData.getStartTime() * 1000L,
                            new SimpleDateFormat("HH:mm", Locale.getDefault()))};
            segmentTimeLabels.add(timeLabels);
        }
        // Sorted only to read the minimum; with widths 90, 20 and 45 the touch radius becomes 10.
        Arrays.sort(segmentLengths);
        // 触摸点阈值为分段最窄宽度的一半
        touchRadius = segmentLengths[0] / 2;

        Log.wtf("segmentThresholdList", segmentRanges.size() + "=====" + segmentCenters);
    }

    // 计算 X坐标 时间跨度占比
    public final void computeScale() {
        // Without a record the previous scale is kept.
        if (sleepData == null) {
            return;
        }
        // Times are seconds, so a 28,800 s night gives 480 minutes; with contentWidth 960 that is
        // 2 px per minute.
        durationMinutes = (sleepData.getEndTime() - sleepData.getStartTime()) / 60f;
        minuteScale = contentWidth / durationMinutes;

        // A parse failure is only printed; the segment layout below still runs.
        try {
            String mm = TimeUtils.millis2String(sleepData.getStartTime() * 1000L);
            String nn = TimeUtils.millis2String(sleepData.getEndTime() * 1000L);
            DateUtil.getDiffByUnit(mm, nn, "yyyy-MM-dd HH:mm:ss", 3);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 计算分段坐标
        computeSegmentLayout();
    }

    /**
     * Creates every paint and fixes the two caption baselines from font metrics; called once from
     * the constructor.
     */
    public final void initPaints() {

        labelPaint = new Paint();
        labelPaint.setTextSize(SizeUtils.dp2px(12));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(textColor);

        legendPaint = new Paint();
        legendPaint.setTextSize(SizeUtils.dp2px(14));
        legendPaint.setAntiAlias(true);
        legendPaint.setStyle(Paint.Style.FILL);
        legendPaint.setColor(textColor);

        stage7Paint = new Paint();
        stage7Paint.setAntiAlias(true);
        stage7Paint.setStyle(Paint.Style.FILL);
        stage7Paint.setColor(stage7Color);

        stage3Paint = new Paint();
        stage3Paint.setAntiAlias(true);
        stage3Paint.setStyle(Paint.Style.FILL);
        stage3Paint.setColor(stage3Color);


        stage4Paint = new Paint();
        stage4Paint.setAntiAlias(true);
        stage4Paint.setStyle(Paint.Style.FILL);
        stage4Paint.setColor(stage4Color);

        stage6Paint = new Paint();
        stage6Paint.setAntiAlias(true);
        stage6Paint.setStyle(Paint.Style.FILL);
        stage6Paint.setColor(stage6Color);

        timeLabelPaint = new Paint();
        // Caption text sizes here are raw pixels, unlike the dp-converted label and legend paints.
        timeLabelPaint.setTextSize(30);
        timeLabelPaint.setAntiAlias(true);
        timeLabelPaint.setStyle(Paint.Style.FILL);
        timeLabelPaint.setStrokeWidth(1.8f);
        timeLabelPaint.setTextAlign(Paint.Align.CENTER);
        timeLabelPaint.setColor(textColor);
        // FontMetrics.top is negative, so its negation is the text height above the baseline; the
        // first caption's baseline sits that far below topOffset.
        float timeHeight = -timeLabelPaint.getFontMetrics().top;
        timeBaseline = topOffset + timeHeight;

        segmentTextPaint = new Paint();
        segmentTextPaint.setTextSize(30);
        segmentTextPaint.setAntiAlias(true);
        segmentTextPaint.setStyle(Paint.Style.FILL);
        segmentTextPaint.setStrokeWidth(1.8f);
        float segmentHeight = -segmentTextPaint.getFontMetrics().top;
        // The second caption sits one more text height further down, with topOffset added again.
        segmentBaseline = timeBaseline + segmentHeight + topOffset;

        gridPaint = new Paint();
        gridPaint.setTextSize(30);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1.8f);
        gridPaint.setColor(Color.parseColor("#999999"));

        emptyTextPaint = new Paint();
        emptyTextPaint.setTextSize(55);
        emptyTextPaint.setAntiAlias(true);
        emptyTextPaint.setStyle(Paint.Style.FILL);
        emptyTextPaint.setStrokeWidth(3.0f);
        emptyTextPaint.setTextAlign(Paint.Align.CENTER);
        emptyTextPaint.setColor(Color.parseColor("#999999"));
    }


    /**
     * 设置数据
     */
    public void setSleepData(TB_SLEEP_Final_DATA tb_sleep_final_data, int uiTiming) {
        // uiTiming becomes sleepMode, which chooses band heights and legend layout.
        this.sleepMode = uiTiming;
        // A null record is stored too, so the next draw shows the empty state while the old
        // segments remain.
        this.sleepData = tb_sleep_final_data;
        if (tb_sleep_final_data != null) {

            // Segments are read from the record's JSON array text.
            segments = JSON.parseArray(tb_sleep_final_data.getSleepSegment(), SleepSegment.class);

            selectedIndex = 0;

            // Resetting to -1 makes the next draw put the cursor at the centre of segment 0.
            cursorX = -1;
            // Rebuilds scale and per-segment geometry with the current width; onMeasure repeats
            // this when the size changes.
            computeScale();
        }
        invalidate();
    }
}
