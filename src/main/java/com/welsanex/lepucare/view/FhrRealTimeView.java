/*
 * Plots a series of integer readings as a curve on a fixed grid covering 60 to 240, with a shaded
 * band for 110 to 160. setData draws the curve from a whole list, and addPoint extends it one
 * value at a time; both turn values into pixels with the same formula. Values outside 60..240
 * leave a gap and start a new subpath. When dragging is enabled, touches choose an index, and
 * drawGrid marks that reading with a line, a circle and its value. Grid, band, labels and marker
 * all share one textPaint, which each set...Paint helper resets before configuring it, so drawing
 * order decides which settings apply.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.Utils;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class FhrRealTimeView extends View {

    public Paint curvePaint;
    public int width;
    public int height;
    public int topPadding = 0; // 顶部留边
    public int leftMargin = 0;
    /**
     * Number of horizontal slots across the plot; defaults to 300 until setData replaces it with
     * the list size.
     */
    public int pointCount = 300;
    /**
     * Pixel gap between neighbouring indices, (plotRight - plotLeft) / (pointCount - 1), set in
     * onMeasure and again in setData.
     */
    public float xStep;
    public int plotWidth;
    /**
     * Starts after a left column wide enough for the text "240", plus 5dp, where the scale labels
     * are drawn.
     */
    public int plotLeft; // 有效绘图区域左边界
    public int plotRight; // 有效绘图区域右边界
    public boolean supportDrag = false; // 支持拉动
    public String timeLabel = ""; // 右下角显示的总时长
    /**
     * Set only by setData; addPoint does not add to it, so markers can only show values that came
     * in through setData.
     */
    public List<Integer> data; // 画点数据集合
    public boolean showTime = false; // 是否显示时间

    public FhrRealTimeView(Context context) {
        this(context, null);
    }

    public FhrRealTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FhrRealTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        curvePaint = new Paint();
        curvePaint.setColor(getContext().getColor(R.color.blue_ECG_line));
        curvePaint.setStrokeWidth(DensityUtil.dip2px(2));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setAntiAlias(true);
    }

    /**
     * Values are mapped linearly from 240 at the top grid line to 60 at the bottom one.
     */
    public final static Pair<Integer, Integer> FULL_RANGE = new Pair<>(60, 240);
    /**
     * Drawn as the shaded band with its two bounds labelled in red.
     */
    public final static Pair<Integer, Integer> NORMAL_RANGE = new Pair<>(110, 160);

    //标尺文字画笔
    public Paint textPaint = new Paint();
    //虚线效果
    public DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 10}, 0);

    /**
     * Resetting first clears any earlier path effect or colour, so a null colour leaves the paint
     * at its default colour after the reset.
     */
    private void setTextPaint(@Nullable String s) {
        textPaint.reset();
        if (s != null) {
            textPaint.setColor(Color.parseColor(s));
        }
        textPaint.setTextSize(DensityUtil.dip2px(12));
        textPaint.setStyle(Paint.Style.FILL);  //实心
        textPaint.setStrokeWidth(DensityUtil.dip2px(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setTextPaint(@ColorRes int colorRes) {
        textPaint.reset();
        // -1 means no colour resource, and the paint keeps its default colour after the reset.
        if (colorRes != -1) {
            textPaint.setColor(getContext().getColor(colorRes));
        }
        textPaint.setTextSize(DensityUtil.dip2px(12));
        textPaint.setStyle(Paint.Style.FILL);  //实心
        textPaint.setStrokeWidth(DensityUtil.dip2px(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Width of the widest scale label, "240", measured at the 12dp text size.
     */
    private int getMaxTextWidth() {
        setTextPaint((String) null);
        return (int) textPaint.measureText("" + FULL_RANGE.second);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保存默认宽度
        width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height ignores heightMeasureSpec: a 30dp gap above, 180dp of plot for three 60dp
        // rows, and 30dp below for the time labels, plus topPadding at top and bottom.
        height = DensityUtil.dip2px(60) * 4 + topPadding * 2;
        // 重新设定宽高
        setMeasuredDimension(width, height);
        plotLeft = leftMargin + getMaxTextWidth() + DensityUtil.dip2px(5);
        plotWidth = width - leftMargin * 2 - getMaxTextWidth();
        plotRight = width - leftMargin;
        // Example: with plotLeft 60 and plotRight 658 and the default 300 slots, xStep = 598 / 299
        // = 2 px.
        xStep = (plotRight - plotLeft) * 1.0f / (pointCount - 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path holds absolute pixel positions, so it is rebuilt from the stored list after a
        // size change; data cleared by clearData is not replayed.
        if (data != null) {
            setData(data);
        }
    }

    public Path curvePath = new Path();
    /**
     * Next horizontal slot to fill; it advances for gaps too, so later points keep their time
     * positions.
     */
    public int pointIndex = 0; // 当前绘画的点

    /**
     * 添加曲线点，超出 60~240 的值会断开曲线
     */
    @MainThread
    public synchronized void addPoint(int value) {
        // An out-of-range value uses up its slot and lifts the pen, so the next valid value starts
        // a new subpath instead of joining across the gap.
        if (value < 60 || value > 240) {
            pointIndex++;
            penUp = true;
            return;
        }

        // Three 60dp rows cover 180 units, so one unit equals one dp. At density 2, yStep = 360 /
        // 180 = 2 px, and value 150 gives y = 2 * 90 + 60 = 240 px below topPadding.
        float yStep = DensityUtil.dip2px(60) * 3 * 1.0f / (FULL_RANGE.second - FULL_RANGE.first);
        float yPos = yStep * (FULL_RANGE.second - value) + topPadding + DensityUtil.dip2px(30);

        // moveTo after a gap or a reset, lineTo otherwise.
        if (penUp) {
            curvePath.moveTo(plotLeft + xStep * pointIndex, yPos);
            penUp = false;
        } else {
            curvePath.lineTo(plotLeft + xStep * pointIndex, yPos);
        }
        pointIndex++;

        invalidate();
    }

    //标记是不是提笔状态，提笔状态下发生moveto动作，落笔状态下发生lineto动作
    public boolean penUp = true;
    //选中的点,负数表示没有选中点
    public int selectedIndex = -1;

    /**
     * Empties the path and the stored list and starts again from slot 0 with the pen lifted.
     */
    public void clearData() {
        curvePath.reset();
        penUp = true;
        pointIndex = 0;
        data = null;
        invalidate();
    }


    //绘制网格
    public final void drawGrid(Canvas canvas) {

        // With the 60..240 range the step is 60, so the four rows are labelled 240, 180, 120 and
        // 60.
        int increase = (FULL_RANGE.second - FULL_RANGE.first) / 3;

        //最左侧竖线
        int lineTop = topPadding + DensityUtil.dip2px(30);
        // The plot area runs from topPadding + 30dp to topPadding + 210dp, the same range the y
        // mapping uses.
        int lineBottom = topPadding + DensityUtil.dip2px(30) + DensityUtil.dip2px(60) * 3;
        setGridPaint();
        canvas.drawLine(plotLeft, lineTop, plotLeft, lineBottom, textPaint);
        //最右侧竖线
        canvas.drawLine(plotRight - 2, topPadding + DensityUtil.dip2px(30), plotRight - 2, topPadding + DensityUtil.dip2px(30) + DensityUtil.dip2px(60) * 3, textPaint);
        //画网格
        for (int i = 0; i < 4; i++) {
            // Each label box is 60dp tall and starts 30dp above its grid line, so the centred text
            // lines up with that line.
            int number = FULL_RANGE.second - i * increase;

            int itemTop = topPadding + DensityUtil.dip2px(30) + DensityUtil.dip2px(60) * i;
            RectF rectF = new RectF(leftMargin,
                    topPadding + DensityUtil.dip2px(60) * i,
                    leftMargin + getMaxTextWidth(),
                    topPadding + DensityUtil.dip2px(60) * (i + 1)
            );
            setTextPaint(R.color.gray_929292);
            drawCenteredText(rectF, textPaint, number + "", canvas);
            // Resets the paint on every pass, which drops the dash effect from the previous row;
            // only rows 1 and 2 are dashed.
            setGridPaint();
            if (i == 0 || i == 3) {
                canvas.drawLine(plotLeft, itemTop, plotRight, itemTop, textPaint);
            } else {
                textPaint.setPathEffect(dashEffect);
                canvas.drawLine(plotLeft, itemTop, plotRight, itemTop, textPaint);
            }
        }

        // Same dp-per-unit mapping as addPoint; at density 2, 160 maps to 2 * 80 + 60 = 220 px and
        // 110 to 2 * 130 + 60 = 320 px below topPadding.
        float yStep = DensityUtil.dip2px(60) * 3 * 1.0f / (FULL_RANGE.second - FULL_RANGE.first);
        //画范围
        float startY = yStep * (FULL_RANGE.second - NORMAL_RANGE.second) + topPadding + DensityUtil.dip2px(30);
        float endY = yStep * (FULL_RANGE.second - NORMAL_RANGE.first) + topPadding + DensityUtil.dip2px(30);
        setRangePaint();
        // The band is filled with its own colour under the curve, because onDraw draws the curve
        // after the grid.
        canvas.drawRect(plotLeft, startY, plotRight, endY, textPaint);

        //画范围的数字
        RectF rectF = new RectF(leftMargin,
                startY - 15,
                leftMargin + getMaxTextWidth(),
                startY + 15
        );
        setTextPaint(R.color.light_red);
        // The red bound labels sit in 30 px tall boxes centred on the top and bottom edges of the
        // band.
        drawCenteredText(rectF, textPaint, NORMAL_RANGE.second + "", canvas);

        RectF rectF2 = new RectF(leftMargin,
                endY - 15,
                leftMargin + getMaxTextWidth(),
                endY + 15
        );
        setTextPaint(R.color.light_red);
        drawCenteredText(rectF2, textPaint, NORMAL_RANGE.first + "", canvas);
        // The left time label is fixed at "00:00". The right one is timeLabel, set by setData, and
        // is placed so that its centre sits half the width of "00:00" inside plotRight.
        if (showTime) {
            //左下时间
            setTextPaint(R.color.gray_929292);
            canvas.drawText("00:00",
                    plotLeft + textPaint.measureText("00:00") / 2,
                    topPadding + DensityUtil.dip2px(60) * 3.5f + DensityUtil.dip2px(11),
                    textPaint);
            //右下时间
            canvas.drawText(timeLabel,
                    plotRight - textPaint.measureText("00:00") / 2,
                    topPadding + DensityUtil.dip2px(60) * 3.5f + DensityUtil.dip2px(11),
                    textPaint);
        }

        // An index past the end of the list is clamped to the last reading. The marker is drawn
        // here, before drawCurve, so it lies under the curve.
        if (supportDrag && data != null) {
            if (selectedIndex >= 0 && selectedIndex < data.size()) {
                //画点
                drawMarker(canvas, selectedIndex);
            } else if (selectedIndex >= data.size()) {
                drawMarker(canvas, data.size() - 1);
            }
        }
    }

    public final void drawCenteredText(RectF rectF, Paint p, String text, Canvas canvas) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Moves the baseline so that the text's font box is centred vertically. Example: top -12
        // and bottom 3 give a baseline 7.5 - 3 = 4.5 px below the centre.
        float baseLine = rectF.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(text, rectF.centerX(), baseLine, p);
    }

    public final void drawCurve(Canvas canvas) {
        canvas.drawPath(curvePath, curvePaint);
    }

    public final void drawMarker(Canvas canvas, int index) {
        // Index must be within the list; out-of-range readings have no point on the curve, so they
        // get no marker.
        int data = this.data.get(index);

        if (data < 60 || data > 240) {
            return;
        }
        //画竖线
        float x = plotLeft + xStep * index;
        // The same paint draws the vertical line, the circle and the value text.
        setMarkerPaint();
        canvas.drawLine(x, topPadding + DensityUtil.dip2px(30), x, topPadding + DensityUtil.dip2px(30) + DensityUtil.dip2px(60) * 3, textPaint);
        //画圆圈

        float yStep = DensityUtil.dip2px(60) * 3 * 1.0f / (FULL_RANGE.second - FULL_RANGE.first);
        float yPos = yStep * (FULL_RANGE.second - data) + topPadding + DensityUtil.dip2px(30);

        // Radius 10 is in raw pixels.
        canvas.drawCircle(x, yPos, 10, textPaint);
        //画数字
        if (x + textPaint.measureText(data + "") / 2 > plotRight) {
            // When half the text width would pass plotRight, the text is moved so that it ends no
            // further right than plotRight.
            canvas.drawText(data + "", plotRight - textPaint.measureText(data + "") / 2, topPadding + DensityUtil.dip2px(30) - 5, textPaint);
        } else {
            canvas.drawText(data + "", x, topPadding + DensityUtil.dip2px(30) - 5, textPaint);
        }
    }

    public final void setGridPaint() {
        // setGridPaint, setRangePaint and setMarkerPaint each reset the shared paint before
        // configuring it, so no effect or colour carries over from the previous drawing step.
        textPaint.reset();
        textPaint.setColor(getContext().getColor(R.color.gray_929292));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(4);
    }

    public final void setRangePaint() {
        textPaint.reset();
        textPaint.setColor(getContext().getColor(R.color.light_red_30));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(4);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setMarkerPaint() {
        textPaint.reset();
        textPaint.setColor(getContext().getColor(R.color.blue_ECG_line));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(DensityUtil.dip2px(1));
        textPaint.setTextSize(SizeUtils.sp2px(12f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGrid(canvas);
        drawCurve(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (supportDrag) {
            int action = event.getAction();
            float x = event.getX();
            float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.i("lq== ACTION_UP:", "(" + x + "," + y + ")");
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    LogUtils.i("lq== ACTION_DOWN:", "(" + x + "," + y + ")");
                    // Turns the touch x into a slot index by truncating. Example: plotLeft 60 and
                    // xStep 2 turn x 101 into index 20. Only the lower bound is clamped here;
                    // drawGrid limits the upper end.
                    selectedIndex = (int) ((x - plotLeft) / xStep);
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    invalidate();
                    // Consuming DOWN and MOVE keeps the rest of the gesture coming to this view;
                    // UP and CANCEL only log and fall through to super.
                    return true;
            }
        }
        // Without dragging, all events go to the default View handling.
        return super.onTouchEvent(event);
    }

    public void setData(List<Integer> data) {
        // A null or empty list is ignored and the previous curve and data stay.
        if (data == null || data.size() == 0) {
            return;
        }
        this.data = data;
        pointCount = data.size();
        // The label is built as pointCount / 60 and pointCount % 60, each passed through
        // Utils.padZero; for example, 150 readings give 2 and 30.
        int second = pointCount / 60;
        int minute = pointCount % 60;
        timeLabel = Utils.padZero(second) + ":" + Utils.padZero(minute);
        LogUtils.i("lq==", "个数:" + pointCount);

        // Re-derived because pointCount changed; with a single reading the divisor is zero.
        xStep = (plotRight - plotLeft) * 1.0f / (pointCount - 1);
        LogUtils.i("lq==", "x距离" + xStep);
        //开始设置数据
        curvePath.reset();
        pointIndex = 0;
        penUp = true;

        float yStep;
        for (Integer value : data) {

            if (value < 60 || value > 240) {
                pointIndex++;
                penUp = true;
                continue;
            }

            yStep = DensityUtil.dip2px(60) * 3 * 1.0f / (FULL_RANGE.second - FULL_RANGE.first);
            float yPos = yStep * (FULL_RANGE.second - value) + topPadding + DensityUtil.dip2px(30);

            if (penUp) {
                curvePath.moveTo(plotLeft + xStep * pointIndex, yPos);
                penUp = false;
            } else {
                curvePath.lineTo(plotLeft + xStep * pointIndex, yPos);
            }
            pointIndex++;

        }
        invalidate();
    }

    public void setSupportDrag(boolean supportDrag) {
        this.supportDrag = supportDrag;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
