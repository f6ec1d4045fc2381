// Stand-in for MPAndroidChart 2.x charts.BarLineChartBase: axes, grid, borders and tap/drag highlighting around the data renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft, mAxisRight;
    protected XAxis mXAxis;
    protected YAxisRenderer mAxisRendererLeft, mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Transformer mLeftAxisTransformer, mRightAxisTransformer;
    protected Paint mGridBackgroundPaint, mBorderPaint;
    protected boolean mDrawGridBackground = true, mDrawBorders;
    protected boolean mPinchZoomEnabled, mScaleXEnabled = true, mScaleYEnabled = true, mDragEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true, mHighlightPerDragEnabled = true;
    private float[] mCustomOffsets;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxis = new XAxis();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    public Transformer getTransformer(YAxis.AxisDependency which) { return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer; }
    public YAxisRenderer getRendererLeftYAxis() { return mAxisRendererLeft; }
    public YAxisRenderer getRendererRightYAxis() { return mAxisRendererRight; }
    public XAxisRenderer getRendererXAxis() { return mXAxisRenderer; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundPaint.setColor(color); }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderColor(int color) { mBorderPaint.setColor(color); }
    public void setBorderWidth(float width) { mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width)); }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        computeLegend();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.mAxisMinimum = 0;
        mXAxis.mAxisMaximum = Math.max(0, mData.getXValCount() - 1);
        mXAxis.mAxisRange = Math.abs(mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        calcAxis(mAxisLeft);
        calcAxis(mAxisRight);
    }

    private void calcAxis(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        if (min == Float.MAX_VALUE) { min = mData.getYMin(); max = mData.getYMax(); }
        axis.calculate(min, max);
    }

    protected void calculateOffsets() {
        if (mCustomOffsets != null) {
            mViewPortHandler.restrainViewPort(mCustomOffsets[0], mCustomOffsets[1], mCustomOffsets[2], mCustomOffsets[3]);
            return;
        }
        float pad = Utils.convertDpToPixel(10f);
        float left = pad + mAxisRendererLeft.maxLabelWidth();
        float right = pad + mAxisRendererRight.maxLabelWidth();
        float top = pad, bottom = pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xLabel = mXAxis.getTextSize() * 1.5f + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += xLabel; else bottom += xLabel;
        }
        float legend = legendHeight();
        if (mLegend.getPosition().name().startsWith("ABOVE")) top += legend; else bottom += legend;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    protected void prepareTransformers() {
        float xMin = mXAxis.mAxisMinimum, xRange = mXAxis.mAxisRange;
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(xMin, xRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mDrawBorders) c.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        calculateOffsets();
        prepareTransformers();
        drawGridBackground(canvas);
        mAxisRendererLeft.renderAxis(canvas);
        mAxisRendererRight.renderAxis(canvas);
        mXAxisRenderer.renderAxis(canvas, mData.getXVals());
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restore();
        if (mRenderer != null) mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (set == null) continue;
                Entry e = set.getEntryForXIndex(h.getXIndex());
                if (e == null) continue;
                Transformer t = getTransformer(set.getAxisDependency());
                drawMarkers(canvas, new float[]{t.xToPixel(e.getXIndex()), t.yToPixel(e.getVal())}, e, h);
            }
        }
    }

    /** Highlights the entry nearest to the touched x position in the first highlightable data set. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // The touch y is never read here; the library picks among the data sets the one whose
        // value lies nearest the touched y.
        if (mData == null) return null;
        int xIndex = Math.round(mLeftAxisTransformer.pixelToX(x));
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set == null || !set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXIndex(xIndex);
            if (e != null) return new Highlight(e.getXIndex(), e.getVal(), i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only highlighting happens here: the drag, scale, pinch-zoom and double-tap flags are
        // stored but never read, whereas the library zooms and pans the chart with these gestures.
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled)) {
            if (action != MotionEvent.ACTION_MOVE || mHighlightPerDragEnabled) highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
