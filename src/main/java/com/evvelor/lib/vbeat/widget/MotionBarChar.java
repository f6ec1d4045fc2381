/*
 * A bar chart that replaces the library's description drawing with up to two texts placed just
 * below the content area. Both use the x-axis label paint: middleLabel is anchored at the view's
 * horizontal middle, and the description at the right content edge. They share one baseline, the
 * content bottom plus one text line's height minus 2 px.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class MotionBarChar extends BarChart {

    public String middleLabel;

    public MotionBarChar(Context context) {
        super(context);
    }

    public MotionBarChar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionBarChar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Height is |top| + |bottom| of the paint's font metrics; str is not measured.
     */
    public final float getTextHeight(Paint paint, String str) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
    }

    @Override
    public void drawDescription(Canvas c) {
        // An empty or null middleLabel is skipped.
        if (!TextUtils.isEmpty(this.middleLabel)) {
            float labelHeight = getTextHeight(this.mXAxisRenderer.getPaintAxisLabels(), this.middleLabel);
            c.drawText(this.middleLabel, (getWidth()) / 2f, mViewPortHandler.contentBottom() + labelHeight - 2f, this.mXAxisRenderer.getPaintAxisLabels());

        }
        // The description is drawn only when it is not the empty string.
        if (!"".equals(mDescription)) {
            float labelHeight = getTextHeight(this.mXAxisRenderer.getPaintAxisLabels(), this.mDescription);
            c.drawText(mDescription, getWidth() - mViewPortHandler.offsetRight(), mViewPortHandler.contentBottom() + labelHeight - 2f, this.mXAxisRenderer.getPaintAxisLabels());
        }
    }

    public void setMiddleLabel(String middleLabel) {
        this.middleLabel = middleLabel;
    }
}
