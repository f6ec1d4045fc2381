/*
 * Draws the layer behind a trace: the top and bottom value-axis labels, "minutes ago" and "now"
 * time-axis labels, and two horizontal threshold lines with their values. Each pass first sizes
 * the plotting area in updateTimeAxis, which also reads the length of the current model's buffer
 * in VBConstant.sampleBuffers to set the total minutes. It then draws the labels and lines. onDraw
 * reschedules itself every second, so the minute count follows the buffer length. Each draw helper
 * shifts the canvas by the start padding plus indicatorRadius and the top padding, then shifts it
 * back.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.utils.Utils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.utils.VBConstant;

public class HRTraceBgView extends View {
    public int contentWidth, contentHeight; // 宽高

    public int model;

    public int minValue = 30; // 最低
    public int lowValue = 120; // 低
    public int highValue = 170; // 高
    public int maxValue = 250; // 最高

    public int labelOffset = 0;
    public float labelMargin = Utils.convertDpToPixel(5);

    public float drawWidth = 0; // 画布宽高
    public float drawHeight = 0;

    public int totalMinutes = 1; // 时间轴总分钟

    public Paint backgroundPaint; // 背景画笔
    public Paint linePaint; // 高低线
    public Paint labelPaint; // label
    public Paint hrLabelPaint; //HR 提示

    public int backgroundColor = Color.WHITE;// 背景色
    public int gridColorH = Color.parseColor("#9599CCCC"); //横线颜色
    public int gridColorV = Color.parseColor("#9599CCCC"); //竖线颜色
    public int overlayColor = Color.parseColor("#CCFFFFFF");// 中心视图 白色半透提示框

    public int xLabelColor = Color.parseColor("#FFFFFF"); // 横轴Label 颜色
    public int yLabelColor = Color.parseColor("#7C8086"); // 纵轴Label 颜色


    public int warningColor = Color.parseColor("#F5AF36"); // 注意警告色
    public int alertColor = Color.parseColor("#F25555"); // 高报警色
    public int normalColor = Color.parseColor("#42BE8D"); // 正常线颜色

    public boolean showHrLabel; // 是否显示HR label


    public int textSize = 36; //label字体大小
    public int indicatorRadius = 8; // draw bg view 内部距离

    public HRTraceBgView(Context context) {
        super(context);
        initPaints();
    }

    public HRTraceBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs, 0, 0);
        initPaints();
    }

    public HRTraceBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs, defStyleAttr, 0);
        initPaints();
    }

    /**
     * 更新时间轴位置
     *
     * @param canvas
     */
    public final void updateTimeAxis(Canvas canvas) {

        // The drawing height is the content height less one text line for the "now" string and
        // less labelOffset, which leaves a bottom row for the time labels.
        float min =
                (HRTraceBgView.this.contentHeight
                        - getTextHeight(
                                labelPaint,
                                HRTraceBgView.this.getContext().getString(R.string.public_now))
                        - labelOffset);
        drawWidth = HRTraceBgView.this.contentWidth;
        drawHeight = min;

        // Total minutes is the length of the buffer for model, counting 60 entries per minute and
        // rounding up, so 61 entries gives 2 and an empty buffer or buffer list gives 1. model
        // must otherwise be a valid key in VBConstant.sampleBuffers.
        if (VBConstant.sampleBuffers.size() == 0 || VBConstant.sampleBuffers.get(model).length == 0) {
            setTotalTime(1);
        } else {
            setTotalTime((VBConstant.sampleBuffers.get(model).length - 1) / 60 + 1);
        }
    }

    public final void drawThresholdLines(Canvas canvas) {
        canvas.translate(getPaddingStart() + indicatorRadius, getPaddingTop());

        // A value maps to y = (maxValue − value) × drawHeight / (maxValue − minValue). With
        // drawHeight 440 and the range 30 to 250 that is 2 pixels per value, so highValue 170 sits
        // at y 160 and lowValue 120 at y 260.
        linePaint.setColor(alertColor);

        // 画高低 限制线  ----------------------------------
        canvas.drawLine(0, (maxValue - highValue) * drawHeight * 1.f / (maxValue - minValue), drawWidth, (maxValue - highValue) * drawHeight * 1.f / (maxValue - minValue), linePaint);
        String s = "" + highValue ;
        labelPaint.setColor(alertColor);
        // No alignment is set here, so these labels inherit labelPaint's last setting; in onDraw's
        // order, drawYLabels has just set RIGHT, so they end at drawWidth − labelOffset.
        canvas.drawText(s, drawWidth - labelOffset, (maxValue - highValue) * drawHeight * 1.f / (maxValue - minValue) - labelOffset, labelPaint);


        // 画高低 限制线  ----------------------------------
        linePaint.setColor(warningColor);
        canvas.drawLine(0, (maxValue - lowValue) * drawHeight * 1.f / (maxValue - minValue), drawWidth, (maxValue - lowValue) * drawHeight * 1.f / (maxValue - minValue), linePaint);
        labelPaint.setColor(warningColor);

        boolean flag = false;

        // If the two lines are closer than the text ascent, a label above the low line would run
        // into the high line. In that case it is drawn below the low line, with its baseline one
        // ascent plus labelOffset down; for example, lines at 160 and 170 with a 30-pixel ascent
        // put it below.
        if (Math.abs((maxValue - highValue) * drawHeight * 1.f / (maxValue - minValue) - (maxValue - lowValue) * drawHeight * 1.f / (maxValue - minValue)) < getTextAscent(labelPaint, "" + lowValue)) { //小于 文字上边缘到baseline距离 就画在下面
            flag = true;
        }

        String str2 = lowValue + "";
        if (flag) {
            canvas.drawText(str2, drawWidth - labelOffset, (maxValue - lowValue) * drawHeight * 1.f / (maxValue - minValue) + getTextAscent(labelPaint, str2) + labelOffset, labelPaint);
        } else {
            canvas.drawText(str2, drawWidth - labelOffset, (maxValue - lowValue) * drawHeight * 1.f / (maxValue - minValue) - labelOffset, labelPaint);
        }

        canvas.translate(-getPaddingStart() - indicatorRadius, -getPaddingTop());
    }


    public final void drawTimeLabels(Canvas canvas) {
        canvas.translate(getPaddingStart() + indicatorRadius, getPaddingTop());

        labelPaint.setColor(xLabelColor);
        // Only index 0 (when showHrLabel is set) and index 3 draw anything: the minutes label
        // left-aligned at x 0, and "now" right-aligned at drawWidth. Both baselines sit one ascent
        // plus labelOffset below drawHeight.
        for (int index = 0; index < 4; index++) {
            if (index == 0 && showHrLabel) {
                String str = String.valueOf(totalMinutes) + " " + getContext().getString(R.string.public_minutes_ago);
                labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(str, (index * drawWidth / 3), drawHeight + labelOffset + getTextAscent(labelPaint, HRTraceBgView.this.getContext().getString(R.string.public_now)), labelPaint);
            }else if (index == 3){
                String str =  getContext().getString(R.string.public_now);
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(str, (index * drawWidth / 3), drawHeight + labelOffset + getTextAscent(labelPaint, str), labelPaint);
            }
        }

        canvas.translate(-getPaddingStart() - indicatorRadius, -getPaddingTop());
    }

    public void setHrLabelVisible(boolean visible) {
        this.showHrLabel = visible;
        invalidate();
    }

    public final void drawYLabels(Canvas canvas) {
        canvas.translate(getPaddingStart() + indicatorRadius, getPaddingTop());

        String valueLabel;
        // Integer division splits the range into ten steps, 22 for the defaults, but only the top
        // and bottom labels are drawn. "≥250" is pushed down one ascent to fit under the top edge,
        // and 30 sits just above drawHeight.
        int interval = (maxValue - minValue) / 10;
        labelPaint.setColor(yLabelColor);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 11; i++) {
            valueLabel = (maxValue - (interval * i)) + "";
            if (i == 0) {
                valueLabel = "\u2265" + valueLabel;
                canvas.drawText(valueLabel, drawWidth - labelOffset, interval * i * 1.f / (maxValue - minValue) * drawHeight + getTextAscent(labelPaint, valueLabel) + labelOffset, labelPaint);
            } else if (i == 10) {
                canvas.drawText(valueLabel, drawWidth - labelOffset, interval * i * 1.f / (maxValue - minValue) * drawHeight - labelOffset, labelPaint);
            }
        }

        canvas.translate(-getPaddingStart() - indicatorRadius, -getPaddingTop());
    }


    public final float getTextHeight(Paint textPaint, String text) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return Math.abs(metrics.top) + Math.abs(metrics.bottom);
    }

    /**
     * Uses the font's top metric, so the result does not depend on the string.
     */
    public final float getTextAscent(Paint textPaint, String text) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        return Math.abs(metrics.top);
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE); //空心
        linePaint.setStrokeWidth(2);

        labelPaint = new Paint();
        labelPaint.setTypeface(Typeface.DEFAULT);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true); //文字抗锯齿
        labelPaint.setTextAlign(Paint.Align.LEFT);

        labelPaint.setTextSize(textSize);

        hrLabelPaint = new Paint();
        hrLabelPaint.setTypeface(Typeface.DEFAULT);
        hrLabelPaint.setStyle(Paint.Style.FILL);
        hrLabelPaint.setTextAlign(Paint.Align.LEFT);
        hrLabelPaint.setTextSize(36);
    }

    public void readStyleAttributes(Context ctx, @Nullable AttributeSet attrs, int defStyle,
            int thisStyleDefault) {
        // Each attribute falls back to the field's current value, and the array is recycled in
        // finally even if a read throws. The constructors call this before initPaints, because
        // textSize and backgroundColor are copied into the paints there.
        TypedArray ta = ctx.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.HRTraceBgView, defStyle, thisStyleDefault);

        try {
            textSize = ta.getDimensionPixelSize(R.styleable.HRTraceBgView_textSize, textSize);
            indicatorRadius = ta.getDimensionPixelSize(R.styleable.HRTraceBgView_indicatorRadius,
                    indicatorRadius);
            backgroundColor = ta.getColor(R.styleable.HRTraceBgView_backgroundColor,
                    backgroundColor);
            gridColorH = ta.getColor(R.styleable.HRTraceBgView_gridColorH, gridColorH);
            gridColorV = ta.getColor(R.styleable.HRTraceBgView_gridColorV, gridColorV);
            xLabelColor = ta.getColor(R.styleable.HRTraceBgView_xLabelColor, xLabelColor);
            yLabelColor = ta.getColor(R.styleable.HRTraceBgView_yLabelColor, yLabelColor);

            warningColor = ta.getColor(R.styleable.HRTraceBgView_h1Color, warningColor);
            alertColor = ta.getColor(R.styleable.HRTraceBgView_h2Color, alertColor);

        } finally {
            ta.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateTimeAxis(canvas);

        drawTimeLabels(canvas);
        drawYLabels(canvas);

        drawThresholdLines(canvas);

        // Schedules another draw one second later on every pass, which is how new buffer lengths
        // reach totalMinutes.
        postInvalidateDelayed(1000);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The width excludes indicatorRadius on both sides to match the helpers' shift by
        // indicatorRadius.
        contentWidth = getWidth() - getPaddingStart() - getPaddingEnd() - indicatorRadius * 2;
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public void setCurModel(int model) {
        this.model = model;
    }

    public void setLowValue(int value) {
        // The bounds are strict, minValue < value < highValue, so 30 itself is rejected;
        // out-of-range values are ignored.
        if (value < highValue && value > minValue) {
            this.lowValue = value;
            invalidate();
        }
    }

    public void setHighValue(int value) {
        if (value > lowValue && value < maxValue) {
            this.highValue = value;
            invalidate();
        }
    }

    public void setValues(int lowValue, int highValue) {
        // The pair is checked together, so both values can move past the current ones in one call;
        // for example, 180 and 200 succeeds while the high value is 170.
        if (highValue > lowValue && highValue < maxValue && lowValue > minValue) {
            this.lowValue = lowValue;
            this.highValue = highValue;
            invalidate();
        }
    }

    public void setTotalTime(int time) {
        // This avoids an extra invalidate on every pass of updateTimeAxis when the count is
        // unchanged.
        if (this.totalMinutes != time) {
            this.totalMinutes = time;
            invalidate();
        }
    }
}
