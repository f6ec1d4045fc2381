/*
 * A line chart built on MPAndroidChart's bar/line base that can paint horizontal colored bands
 * between value ranges and write value labels along the right edge. Band positions and label
 * positions both go through valueToPixel, which maps a y value to pixels with the right axis
 * transformer. The bands are drawn from drawGridBackground, before the library's own grid
 * background; the labels are drawn after the whole chart in onDraw. Lines are rendered by a custom
 * renderer set in init, whose bitmap is released when the view is detached.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;

public class HrChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public int[] verticalValues;
    public int labelColor;
    public boolean drawBgColor = false;
    public ArrayList<BgColor> bgColors = new ArrayList<>();

    public HrChart(Context context) {
        super(context);
    }

    public HrChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HrChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        // If data exists but the x range works out to zero, as with a single x value, the range is
        // forced to 1 so the axis still has a nonzero span.
        if (mXAxis.mAxisRange == .0f && mData.getYValCount() > 0)
            mXAxis.mAxisRange = 1;

    }

    public boolean showGrid = false;
    public float lineWidth = 3f;
    public float labelSpacing = 30f;

    /**
     * Each band covers the full content width, from the pixel of its start value to the pixel of
     * its end value.
     */
    public final void drawBgColors(Canvas canvas) {
        if (!this.drawBgColor)
            return;
        if (this.bgColors.isEmpty()) {
            Logger.debug("CustomLineChart", "No BgColor to Draw");
            return;
        }
        Paint paint = new Paint();
        for (BgColor bgColor : bgColors) {

            float mRectLeft = mViewPortHandler.contentLeft();
            float mRectTop = valueToPixel(bgColor.getStartValue());
            float mRectRight = mViewPortHandler.contentRight();
            float mRectBottom = valueToPixel(bgColor.getEndValue());

            paint.setColor(bgColor.getColor());
            canvas.drawRect(new RectF(mRectLeft, mRectTop, mRectRight, mRectBottom), paint);
        }
    }

    @Override
    public void drawGridBackground(Canvas c) {
        drawBgColors(c);
        super.drawGridBackground(c);
    }

    /**
     * Labels are drawn only when bands are enabled and some are set; each sits above its value's
     * pixel row and is inset from the right edge by its width plus the axis x offset.
     */
    public final void drawVerticalLabels(Canvas canvas) {
        if (!this.drawBgColor)
            return;
        if (this.bgColors.isEmpty())
            return;
        Paint paint = new Paint();
        paint.setColor(this.labelColor);
        paint.setTextSize(Utils.convertDpToPixel(10f));
        paint.setStyle(Paint.Style.FILL);
        float lastY = 0;
        for (int i = 0; i < this.verticalValues.length; i++) {
            String valueString = String.valueOf(this.verticalValues[i]);
            float valueWidth = Utils.calcTextWidth(paint, valueString) + mAxisRight.getXOffset();
            float valueHeight = Utils.calcTextHeight(paint, valueString) + mAxisRight.getYOffset() + 8F;
            float x = mViewPortHandler.contentRight() - valueWidth;
            float y = valueToPixel(this.verticalValues[i]) - valueHeight;
            // lastY holds the first label's y and then the y of the most recently shifted label;
            // for example, with lastY 100, y 110 and a text height of 14, the gap of 10 is less
            // than 14, so y becomes 124.
            if (lastY == .0f) {
                canvas.drawText(valueString, x, y, paint);
                lastY = y;
            } else {
                // shift a label down when it would overlap the last moved one
                if (Math.abs(y - lastY) < Utils.calcTextHeight(paint, valueString)) {
                    y = y + Utils.calcTextHeight(paint, valueString);
                    lastY = y;
                }
                canvas.drawText(valueString, x, y, paint);
            }
        }
    }

    /**
     * Only the y coordinate is converted; x stays 0 and is ignored.
     */
    public final float valueToPixel(float value) {
        float[] pts = new float[2];
        pts[1] = value;

        mAxisRendererRight.getTransformer().pointValuesToPixel(pts);

        return pts[1];
    }

    public void setVerticalValues(int... values) {
        this.verticalValues = values;
    }

    public void setBgColor(ArrayList<BgColor> bgColors) {
        this.bgColors = bgColors;
    }

    public void setDrawBgColor(boolean drawBgColor) {
        this.drawBgColor = drawBgColor;
    }

    public void setBackgroundLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void init() {
        super.init();
        // The renderer is replaced after super.init so that it overrides the default one.
        mRenderer = new MyLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        // The renderer's bitmap is released before detaching.
        if (mRenderer != null && mRenderer instanceof MyLineChartRenderer) {
            ((MyLineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn after the base drawing so they sit on top of the chart.
        this.drawVerticalLabels(canvas);
    }

}
