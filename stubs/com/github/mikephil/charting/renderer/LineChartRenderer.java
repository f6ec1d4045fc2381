// Stand-in for MPAndroidChart 2.x renderer.LineChartRenderer: draws each visible line set as a path with optional fill and circles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(0xFFFFFFFF);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        List<Entry> entries = set.getYVals();
        int count = (int) Math.ceil(entries.size() * mAnimator.getPhaseX());
        LineDataSet.Mode mode = set instanceof LineDataSet ? ((LineDataSet) set).getMode() : LineDataSet.Mode.LINEAR;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        if (mode == LineDataSet.Mode.TRIANGLE) {
            drawTriangles(c, set, trans, count);
            return;
        }
        // CUBIC_BEZIER and HORIZONTAL_BEZIER fall through to straight segments below and never use
        // the cubic intensity; the library draws Bezier curves for cubic lines.
        Path path = new Path();
        float firstX = 0, lastX = 0;
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = trans.xToPixel(e.getXIndex());
            float y = trans.yToPixel(e.getVal() * mAnimator.getPhaseY());
            if (i == 0) { path.moveTo(x, y); firstX = x; }
            else if (mode == LineDataSet.Mode.STEPPED) { path.lineTo(x, trans.yToPixel(entries.get(i - 1).getVal())); path.lineTo(x, y); }
            else path.lineTo(x, y);
            lastX = x;
        }
        c.drawPath(path, mRenderPaint);
        if (set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled() && count > 0) {
            LineDataSet lds = (LineDataSet) set;
            Path fill = new Path(path);
            // The fill is closed at the content bottom; the library closes it at the fill line
            // that the set's fill formatter gives, in value space.
            fill.lineTo(lastX, mViewPortHandler.contentBottom());
            fill.lineTo(firstX, mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = lds.getFillDrawable();
            c.save();
            c.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) firstX, (int) mViewPortHandler.contentTop(), (int) lastX, (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
            } else {
                c.drawColor((lds.getFillAlpha() << 24) | (lds.getFillColor() & 0xffffff));
            }
            c.restore();
        }
        if (set instanceof LineDataSet) drawCircles(c, (LineDataSet) set, trans, count);
    }

    private void drawTriangles(Canvas c, ILineDataSet set, Transformer trans, int count) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float half = Math.max(6f, set.getLineWidth() * 4);
        for (int i = 0; i < count; i++) {
            Entry e = set.getYVals().get(i);
            float x = trans.xToPixel(e.getXIndex());
            float y = trans.yToPixel(e.getVal());
            Path t = new Path();
            t.moveTo(x, y - half);
            t.lineTo(x - half, y + half);
            t.lineTo(x + half, y + half);
            t.close();
            c.drawPath(t, mRenderPaint);
        }
    }

    private void drawCircles(Canvas c, LineDataSet set, Transformer trans, int count) {
        if (!set.isDrawCirclesEnabled() || set.getCircleRadius() <= 0) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getCircleColor());
        for (int i = 0; i < count; i++) {
            Entry e = set.getYVals().get(i);
            float x = trans.xToPixel(e.getXIndex());
            // Circles use the raw value with no phase Y, so during a Y animation they sit at their
            // final positions while the line grows; the library scales circle positions by phase
            // Y.
            float y = trans.yToPixel(e.getVal());
            c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
            if (set.getCircleHoleRadius() > 0 && set.getCircleHoleRadius() < set.getCircleRadius()) {
                c.drawCircle(x, y, set.getCircleHoleRadius(), mCirclePaintInner);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        // Values are drawn for every entry, raised a fixed 8 pixels; the library skips values once
        // the entry count reaches max visible count times scale X and raises them by the circle
        // radius.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            ValueFormatter f = set.getValueFormatter();
            for (Entry e : set.getYVals()) {
                String text = f != null ? f.getFormattedValue(e.getVal(), e, i, mViewPortHandler) : String.valueOf(e.getVal());
                c.drawText(text, trans.xToPixel(e.getXIndex()), trans.yToPixel(e.getVal()) - 8, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {}

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float x = trans.xToPixel(e.getXIndex());
            float y = trans.yToPixel(e.getVal());
            LineDataSet lds = set instanceof LineDataSet ? (LineDataSet) set : null;
            mHighlightPaint.setColor(lds != null ? lds.getHighLightColor() : mHighlightPaint.getColor());
            mHighlightPaint.setStrokeWidth(lds != null ? lds.getHighlightLineWidth() : 1f);
            float[] dash = lds != null ? lds.getHighlightDash() : null;
            mHighlightPaint.setPathEffect(dash != null ? new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]) : null);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            if (lds == null || lds.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
            }
        }
    }

    /** Frees the drawing bitmap; this renderer draws straight on the canvas and keeps none. */
    public void releaseBitmap() {}
}
