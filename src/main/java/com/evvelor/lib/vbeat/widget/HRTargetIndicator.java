/*
 * Draws a horizontal bar split into three coloured segments over minRange to maxRange: green up to
 * lowValue, yellow from lowValue to highValue, and red from highValue to the right edge. Triangles
 * under the bar mark the two boundaries, and value labels sit below them. onDraw must call
 * drawBars first, because it computes barBottom and both arrow x positions that drawArrows and
 * drawLabels then read; barWidth and barHeight come from onSizeChanged. The setters keep minRange
 * ≤ lowValue < highValue ≤ maxRange and silently ignore values that would break this.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evvelor.v2.utils.Logger;

public class HRTargetIndicator extends View {

    public int lowValue = 120, highValue = 170;

    public int barWidth, barHeight; // 条的尺寸.

    public int minRange = 80;// 条最低范围
    public int maxRange = 200;// 条最高范围

    public int normalColor = Color.parseColor("#42BE8D"); //正常绿条
    public int warningColor = Color.parseColor("#F5AF36"); // 注意警告黄条
    public int alertColor = Color.parseColor("#F25555"); // 报警条

    public int textColor = Color.BLACK; //BPM text color

    public Paint barPaint;
    public Paint textPaint;

    public float barLeft = 0;
    public float barTop = 0;
    public float lowBarEnd = 0;
    public float barBottom = 0;

    public float lowArrowX = 0;
    public float highArrowX = 0;
    public float arrowBaseY = 0;
    public float arrowGap = 1;
    public float arrowSize = 24;

    public float textTop = 0;
    public float textBottom = 0;
    public String unit = "bpm";

    public HRTargetIndicator(Context context) {
        super(context);
        initPaints();
    }

    public HRTargetIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HRTargetIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /*
     * draw low and high value triangle
     */
    public final void drawArrows(Canvas canvas) {
        // √3/3 makes the half base equal to arrowSize/√3, so each triangle is equilateral with
        // height arrowSize; an arrowSize of 24 gives a half base of about 13.9 pixels.
        float wScale = (float) Math.sqrt(3) / 3;

        arrowBaseY = barBottom + arrowGap + arrowSize;

        Path leftPath = new Path();
        leftPath.moveTo(lowArrowX, barBottom + arrowGap);
        leftPath.lineTo(lowArrowX - arrowSize * wScale, arrowBaseY);
        leftPath.lineTo(lowArrowX + arrowSize * wScale, arrowBaseY);
        leftPath.close();
        barPaint.setColor(warningColor);
        canvas.drawPath(leftPath, barPaint);

        Path highPath = new Path();
        highPath.moveTo(highArrowX, barBottom + arrowGap);
        highPath.lineTo(highArrowX - arrowSize * wScale, arrowBaseY);
        highPath.lineTo(highArrowX + arrowSize * wScale, arrowBaseY);
        highPath.close();
        barPaint.setColor(alertColor);
        canvas.drawPath(highPath, barPaint);
    }

    /*
     * draw line and calculate low, high begin end pointer offset
     */
    public final void drawBars(Canvas canvas) {
        barLeft = getPaddingLeft();
        barTop = getPaddingTop();

        // Positions scale linearly. A barWidth of 600 over the range 80 to 200 gives 5 pixels per
        // value, so lowValue 120 ends green 200 pixels in and highValue 170 ends yellow at 450.
        if (lowValue == minRange) {
            lowBarEnd = barLeft;
        } else {
            lowBarEnd = barLeft + (lowValue - minRange) * barWidth * 1.f / (maxRange - minRange);
        }

        // The bottom is raised to leave room for the gap, one and a half arrow heights and two
        // text lines, which is enough for the labels when the high one is pushed down.
        barBottom = barTop + barHeight - arrowGap - arrowSize * 1.5f - textTop * 2 - textBottom * 2;

        barPaint.setColor(normalColor);
        canvas.drawRect(barLeft, barTop, lowBarEnd, barBottom, barPaint);

        barLeft = lowBarEnd;
        lowBarEnd = lowBarEnd + (highValue - lowValue) * barWidth * 1.f / (maxRange - minRange);

        // 位置提前计算
        lowArrowX = barLeft;//三角形位置
        highArrowX = lowBarEnd;

        barPaint.setColor(warningColor);
        canvas.drawRect(barLeft, barTop, lowBarEnd, barBottom, barPaint);

        barLeft = lowBarEnd;
        // The red segment ends at the right content edge rather than at a position scaled from
        // maxRange.
        lowBarEnd = getWidth() - getPaddingRight();

        barPaint.setColor(alertColor);
        canvas.drawRect(barLeft, barTop, lowBarEnd, barBottom, barPaint);
    }

    /*
     * Depends on calculation from drawBars
     */
    public final void drawLabels(Canvas canvas) {
        String left = lowValue + " " + unit;
        String high = highValue + " " + unit;

        // Labels are centred on the arrow x because textPaint uses Align.CENTER, so half the width
        // is the overhang on each side. A label crossing 0 or barWidth is shifted inward by that
        // half. These shifts last only for this frame, because drawBars recomputes both x values
        // on each draw.
        float leftLongEdge = getTextWidth(textPaint, left) / 2f;
        float leftShortEdge = getTextHeight(textPaint, left);

        if (lowArrowX - leftLongEdge < 0) {
            lowArrowX += leftLongEdge;
        }

        float highHalfWidth = getTextWidth(textPaint, high) / 2f;

        if (highArrowX - highHalfWidth < 0) {
            highArrowX += highHalfWidth;
        }

        if (lowArrowX + leftLongEdge > barWidth) {
            lowArrowX -= leftLongEdge;
        }

        if (highArrowX + highHalfWidth > barWidth) {
            highArrowX -= highHalfWidth;
        }

        float leftLabelY = arrowBaseY + arrowSize * 0.5f + textTop;
        float highLabelY = leftLabelY;

        //check if two labels overlapping
        if (highArrowX - lowArrowX < leftLongEdge + highHalfWidth) {
            // When the centres are closer than the two half widths added together, the labels
            // would collide, so the high label drops one text line; for example, half widths of 60
            // and 62 with centres 100 apart push it down.
            highLabelY += leftShortEdge; // if yes, shift down high label
        }

        // lift arrow labels
        textPaint.setColor(warningColor);
        canvas.drawText(left, lowArrowX, leftLabelY, textPaint);

        textPaint.setColor(alertColor);
        canvas.drawText(high, highArrowX, highLabelY, textPaint);
    }

    public final float getTextHeight(Paint textPaint, String text) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The height comes from font metrics only, so it is the same for any string.
        return Math.abs(metrics.top) + Math.abs(metrics.bottom);
    }

    public final float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public final void initPaints() {
        barPaint = new Paint();
        barPaint.setColor(normalColor);
        barPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        int textSize = 36; // labels size
        textPaint.setTextSize(textSize);

        // These are cached at size 36 and reserve the label space in drawBars.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textTop = Math.abs(metrics.top);
        textBottom = Math.abs(metrics.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
        drawArrows(canvas);
        drawLabels(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        barHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public void setLowValue(int value) {
        // Accepts minRange ≤ value < highValue; any other value is ignored and nothing is redrawn.
        if (value < highValue && value > minRange-1) {
            this.lowValue = value;
            invalidate();
        }
    }

    public void setHighValue(int value) {
        if (value > lowValue && value < maxRange +1) {
            this.highValue = value;
            invalidate();
        }
    }

    public void setValues(int lowValue, int highValue) {
        Logger.debug(HRTargetIndicator.class, "setValues");
        Logger.debug(HRTargetIndicator.class,"lowValue == "+lowValue);
        Logger.debug(HRTargetIndicator.class,"highValue == "+highValue);
        // The pair is checked together, so with a current pair of 120 and 170 a call with 190 and
        // 200 succeeds, while setLowValue(190) alone would be rejected.
        if (highValue > lowValue && highValue < maxRange +1 && lowValue > minRange-1) {
            this.lowValue = lowValue;
            this.highValue = highValue;
            invalidate();
        }
    }
}
