// Stand-in for MPAndroidChart 2.x renderer.XAxisRenderer: x labels from the data's x values, vertical grid and axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Grid lines, labels and axis line are drawn in one call, with a label step worked out here from
 * the widest label, whereas MPAndroidChart 2.x splits these into renderGridLines, renderAxisLabels
 * and renderAxisLine and uses the label modulus set in computeAxis.
 */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mXAxis = xAxis;
    }

    private int labelStep(List<String> xVals) {
        float maxWidth = 1;
        for (String s : xVals) if (s != null) maxWidth = Math.max(maxWidth, mAxisLabelPaint.measureText(s));
        int fit = Math.max(1, (int) (mViewPortHandler.contentWidth() / (maxWidth * 1.5f)));
        return Math.max(1, (int) Math.ceil(xVals.size() / (float) fit));
    }

    public void renderAxis(Canvas c, List<String> xVals) {
        if (!mXAxis.isEnabled()) return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        int step = xVals.isEmpty() ? 1 : labelStep(xVals);
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        for (int i = 0; i < xVals.size(); i += step) {
            float x = mTrans.xToPixel(i);
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mXAxis.getGridColor());
                mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = xVals.get(i);
                if (mXAxis.getValueFormatter() != null) label = mXAxis.getValueFormatter().getXValue(label, i, mViewPortHandler);
                if (label == null) continue;
                float w = mAxisLabelPaint.measureText(label);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(mViewPortHandler.contentLeft() + w / 2, Math.min(mViewPortHandler.contentRight() - w / 2, x));
                }
                float y = bottom ? lineY + mXAxis.getYOffset() + Utils.calcTextHeight(mAxisLabelPaint, "Q") : lineY - mXAxis.getYOffset();
                c.drawText(label, x, y, mAxisLabelPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mAxisLinePaint);
        }
    }
}
