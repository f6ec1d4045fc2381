/*
 * Draws a horizontal scale of coloured segments with labels, threshold numbers and a ring marking
 * where value falls. onMeasure splits the measured width into one equal segment per colour. onDraw
 * then draws the bars along the vertical middle, the label and threshold texts around them, and
 * the indicator circle on top. The indicator position and the highlighted label both come from
 * locating value between consecutive thresholds. setParams replaces thresholds, labels, colours
 * and value together and redraws, but ignores arrays of two or fewer thresholds.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.CustomUtils;

public class FatScaleItemRadioView extends View {

    /**
     * With these defaults there are five colours and six boundaries, so segment i spans
     * thresholds[i] to thresholds[i+1].
     */
    public double[] thresholds = {0, 11.0, 17.0, 22.0, 27.0, 40.5};
    public String[] labels = {"低", "偏低", "标准", "偏高", "高"};
    public int[] colors = {Color.BLACK, Color.BLUE, Color.GRAY, Color.GREEN, Color.YELLOW};
    public Paint textPaint, barPaint, indicatorPaint, circlePaint;
    public int measuredWidth, measuredHeight;
    public float segmentWidth = 0;
    public float labelWidth = 0;
    public float labelHeight = 0;
    public double value = 0;
    public float radius = 15;

    /**
     * isFirst shows the leftmost threshold; isLast shows the closing threshold right-aligned when
     * thresholds outnumber colours.
     */
    public boolean isFirst = false;
    public boolean isLast = false;

    public FatScaleItemRadioView(Context context) {
        this(context, null);
    }

    public FatScaleItemRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FatScaleItemRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ConvertUtils.dp2px(10));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(Color.BLACK);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(10);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setStrokeWidth(5);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBars(canvas);
        drawLabels(canvas);
        drawIndicator(canvas);
    }

    public final void drawBars(Canvas canvas) {
        for (int i = 0; i < colors.length; i++) {
            barPaint.setColor(colors[i]);
            canvas.drawLine(i * segmentWidth, measuredHeight / 2, (i + 1) * segmentWidth, measuredHeight / 2, barPaint);
        }
    }

    public final void drawLabels(Canvas canvas) {
        // Loops over the larger array so the closing boundary also gets its text; with the
        // defaults that is six passes.
        int count = (colors.length > thresholds.length) ? colors.length : thresholds.length;
        for (int i = 0; i < count; i++) {

            if (getCurrentSelectNum() == i) {
                textPaint.setColor(colors[i]);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            if (i < labels.length) {
                canvas.drawText(labels[i], i * segmentWidth, measuredHeight / 2 + labelHeight + radius, textPaint);
            }

            if (i <= colors.length) {
                textPaint.setColor(Color.BLACK);
                if (i < thresholds.length - 1) {
                    if (i == 0 && !isFirst) {
                        //未开启isFirst时不显示第一个阈值
                        continue;
                    }
                    canvas.drawText("" + thresholds[i], i * segmentWidth, measuredHeight / 2 - radius, textPaint);
                } else if (i == thresholds.length - 1 && thresholds.length > colors.length) {
                    //阈值比颜色多时，仅在开启isLast时右对齐显示最后一个阈值
                    if (isLast) {
                        // The closing threshold sits on the right edge, at 5 * segmentWidth with
                        // the defaults, so it is shifted left by its own text width to stay inside
                        // the view.
                        float positionDX = CustomUtils.getTextWidth(textPaint, thresholds[i] + "");
                        canvas.drawText("" + thresholds[i], i * segmentWidth - positionDX, measuredHeight / 2 - radius, textPaint);
                    }
                } else if (i == thresholds.length - 1) {
                    canvas.drawText("" + thresholds[i], i * segmentWidth, measuredHeight / 2 - radius, textPaint);
                }
            }
        }
    }

    public final void drawIndicator(Canvas canvas) {
        float offsetX = (float) (getCircleOffsetLength());
        indicatorPaint.setColor(getResources().getColor(R.color.col_de040a));
        // Drawing a white circle 2 px smaller over the red one leaves a red ring.
        canvas.drawCircle(offsetX, measuredHeight / 2, radius, indicatorPaint);
        canvas.drawCircle(offsetX, measuredHeight / 2, radius - 2, circlePaint);
    }

    /**
     * Maps value linearly into its segment. With the defaults, 19.5 lies in [17, 22) and gives 2 *
     * segmentWidth + (2.5 / 5) * segmentWidth, which is 2.5 segments. The first segment scales
     * from zero, as value / thresholds[1]. Values below thresholds[0] or at or above the last
     * threshold fall through to the right end.
     */
    private double getCircleOffsetLength() {
        for (int i = 0; i < thresholds.length - 1; i++) {
            if (value >= thresholds[i] && value < thresholds[i + 1]) {
                if (i == 0) {
                    return ((value / thresholds[i + 1]) * segmentWidth);
                } else {
                    return (i * segmentWidth + ((value - thresholds[i]) / (thresholds[i + 1] - thresholds[i])) * segmentWidth);
                }
            }
        }
        return (thresholds.length - 1) * segmentWidth;
    }

    /**
     * Picks the label to highlight. Out-of-range values select the last index shared by thresholds
     * and colours, which is 4 with the defaults.
     */
    private int getCurrentSelectNum() {
        for (int i = 0; i < thresholds.length - 1; i++) {
            if (value >= thresholds[i] && value < thresholds[i + 1]) {
                if (i < colors.length) {
                    return i;
                }
            }
        }
        int maxNum = Math.min(thresholds.length, colors.length);
        if (maxNum > 0) {
            return maxNum - 1;
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredWidth, measuredHeight);
        // Integer division truncates; for example, 1003 px over 5 colours gives a segmentWidth of
        // 200.
        segmentWidth = measuredWidth / colors.length;
        labelWidth = CustomUtils.getTextHeight(textPaint);
        labelHeight = CustomUtils.getTextHeight(textPaint);
        Log.wtf("radio", measuredWidth + "");
    }

    public void setParams(double[] thresholds, String[] labels, int[] colors, double value) {
        if (thresholds.length <= 2) {
            //如果阈值个数小于或等于2 不刷新
            return;
        }
        this.thresholds = thresholds;
        this.labels = labels;
        this.colors = colors;
        this.value = value;
        // Recomputed because the colour count may change; before the first measure, measuredWidth
        // is 0, so segmentWidth stays 0 until onMeasure runs.
        segmentWidth = measuredWidth / colors.length;
        postInvalidate();
    }
}
