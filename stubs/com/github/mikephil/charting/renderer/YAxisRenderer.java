// Stand-in for MPAndroidChart 2.x renderer.YAxisRenderer: evenly spaced value labels, horizontal grid and axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mYAxis = yAxis;
    }

    /**
     * Spreads getLabelCount values evenly from the axis minimum to maximum: 0 to 100 with a count
     * of 5 gives 0, 25, 50, 75, 100. The library's computeAxisValues instead rounds the interval
     * to a significant step, so its labels can differ.
     */
    public float[] labelValues() {
        int count = mYAxis.getLabelCount();
        float[] values = new float[count];
        float min = mYAxis.getAxisMinimum(), max = mYAxis.getAxisMaximum();
        for (int i = 0; i < count; i++) values[i] = min + (max - min) * i / (count - 1);
        return values;
    }

    public float maxLabelWidth() {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return 0;
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        float w = 0;
        for (float v : labelValues()) w = Math.max(w, mAxisLabelPaint.measureText(mYAxis.getFormattedLabel(v)));
        return w + mYAxis.getXOffset() * 2;
    }

    public void renderAxis(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] values = labelValues();
        float half = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        for (int i = 0; i < values.length; i++) {
            float y = mTrans.yToPixel(values[i]);
            if (mYAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mYAxis.getGridColor());
                mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
            if (mYAxis.isDrawLabelsEnabled() && (i < values.length - 1 || mYAxis.isDrawTopYLabelEntryEnabled())) {
                float x = left ? mViewPortHandler.contentLeft() - mYAxis.getXOffset() : mViewPortHandler.contentRight() + mYAxis.getXOffset();
                c.drawText(mYAxis.getFormattedLabel(values[i]), x, y + half + mYAxis.getYOffset(), mAxisLabelPaint);
            }
        }
        if (mYAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
