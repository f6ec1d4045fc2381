// Stand-in for MPAndroidChart 2.x renderer.BarChartRenderer: draws one bar per entry from the axis minimum.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarChart mChart;
    private final Paint mShadowPaint = new Paint();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private RectF barRect(IBarDataSet set, BarEntry e, Transformer trans, float bottomValue) {
        float space = set.getBarSpace() / 2f;
        float left = trans.xToPixel(e.getXIndex() - 0.5f + space);
        float right = trans.xToPixel(e.getXIndex() + 0.5f - space);
        float top = trans.yToPixel(Math.max(e.getVal() * mAnimator.getPhaseY(), bottomValue));
        float bottom = trans.yToPixel(Math.min(e.getVal() * mAnimator.getPhaseY(), bottomValue));
        return new RectF(left, top, right, bottom);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float base = Math.max(0f, mChart.getAxis(set.getAxisDependency()).getAxisMinimum());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getYVals().get(i);
                RectF r = barRect(set, e, trans, base);
                if (mChart.isDrawBarShadowEnabled() && set instanceof BarDataSet) {
                    mShadowPaint.setColor(((BarDataSet) set).getBarShadowColor());
                    c.drawRect(r.left, mViewPortHandler.contentTop(), r.right, mViewPortHandler.contentBottom(), mShadowPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(r, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Only the color is taken from the data set, so bar values keep the paint's 9 dp size;
            // the library applies each set's value text size and typeface first.
            mValuePaint.setColor(set.getValueTextColor());
            for (BarEntry e : set.getYVals()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getVal(), e, d, mViewPortHandler) : String.valueOf(e.getVal());
                c.drawText(text, trans.xToPixel(e.getXIndex()), trans.yToPixel(e.getVal()) - 6, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {}

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            Paint p = new Paint();
            p.setColor(set instanceof BarDataSet ? ((BarDataSet) set).getHighLightColor() : 0xFF000000);
            // Alpha is fixed at 120 here; the library reads the data set's highlight alpha, whose
            // default is 120.
            p.setAlpha(120);
            c.drawRect(barRect(set, e, trans, Math.max(0f, mChart.getAxis(set.getAxisDependency()).getAxisMinimum())), p);
        }
    }
}
