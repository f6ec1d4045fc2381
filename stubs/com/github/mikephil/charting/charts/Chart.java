// Stand-in for MPAndroidChart 2.x charts.Chart: data, description, legend, marker and highlight shared by all charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected String mNoDataTextDescription;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected MarkerView mMarkerView;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mDrawMarkerViews = true;

    public Chart(Context context) { super(context); init(); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * A null argument here sets the data to null and clears the highlights; the library's
     * Chart.setData instead logs an error and returns, leaving the previous data in place.
     */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() { mData = null; mIndicesToHighlight = null; invalidate(); }

    public boolean isEmpty() { return mData == null || mData.getYValCount() <= 0; }

    public abstract void notifyDataSetChanged();

    protected abstract void calcMinMax();

    public void setDescription(String desc) { mDescription = desc == null ? "" : desc; }

    public String getDescription() { return mDescription; }

    public void setDescriptionColor(int color) { mDescPaint.setColor(color); }

    public void setDescriptionTextSize(float size) { mDescPaint.setTextSize(Utils.convertDpToPixel(Math.max(6f, Math.min(16f, size)))); }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextDescription(String text) { mNoDataTextDescription = text; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public void setMarkerView(MarkerView v) { mMarkerView = v; }

    public MarkerView getMarkerView() { return mMarkerView; }

    public void setDrawMarkerViews(boolean enabled) { mDrawMarkerViews = enabled; }

    public Legend getLegend() { return mLegend; }

    public DataRenderer getRenderer() { return mRenderer; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public void highlightValue(Highlight high) {
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        invalidate();
    }

    public void highlightValues(Highlight[] highs) { mIndicesToHighlight = highs; invalidate(); }

    public boolean valuesToHighlight() { return mIndicesToHighlight != null && mIndicesToHighlight.length > 0; }

    /**
     * The empty body never lays out child views, unlike the library's Chart, which lays each child
     * out over the chart's bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) notifyDataSetChanged();
    }

    protected boolean drawNoData(Canvas canvas) {
        if (mData != null) return false;
        if (mNoDataText != null && mNoDataText.length() > 0) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        if (mNoDataTextDescription != null && mNoDataTextDescription.length() > 0) {
            canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + mInfoPaint.getTextSize() * 1.5f, mInfoPaint);
        }
        return true;
    }

    protected void drawDescription(Canvas c) {
        if (mDescription != null && mDescription.length() > 0) {
            c.drawText(mDescription, getWidth() - mViewPortHandler.offsetRight() - 10, getHeight() - mViewPortHandler.offsetBottom() - 10, mDescPaint);
        }
    }

    /** Legend entries: one per data set with a non-blank label. */
    protected void computeLegend() {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().trim().isEmpty()) continue;
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
        mLegend.setComputed(colors, labels);
    }

    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.getLabels().isEmpty()) return 0;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        return mLegendPaint.getTextSize() * 1.6f;
    }

    protected void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mLegend.getLabels().isEmpty()) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        // Only the ABOVE_* positions put the legend at the top; every other position, including
        // RIGHT_OF_CHART, LEFT_OF_CHART and PIE_CHART_CENTER, draws one row along the bottom,
        // whereas the library places those beside the chart or in the pie's centre.
        boolean above = mLegend.getPosition().name().startsWith("ABOVE");
        float baseline = above ? mLegendPaint.getTextSize() + mLegend.getYOffset() : getHeight() - mLegend.getYOffset();
        float x = mViewPortHandler.contentLeft();
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        List<Integer> colors = mLegend.getColors();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < mLegend.getLabels().size(); i++) {
            if (form > 0 && i < colors.size()) {
                formPaint.setColor(colors.get(i));
                float cy = baseline - mLegendPaint.getTextSize() / 3f;
                if (mLegend.getForm() == com.github.mikephil.charting.components.Legend.LegendForm.LINE) {
                    formPaint.setStrokeWidth(Utils.convertDpToPixel(2f));
                    c.drawLine(x, cy, x + form, cy, formPaint);
                } else if (mLegend.getForm() == com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE) {
                    c.drawCircle(x + form / 2, cy, form / 2, formPaint);
                } else {
                    c.drawRect(x, cy - form / 2, x + form, cy + form / 2, formPaint);
                }
                x += form + 8;
            }
            String label = mLegend.getLabels().get(i);
            c.drawText(label, x, baseline, mLegendPaint);
            x += mLegendPaint.measureText(label) + 24;
        }
    }

    protected void drawMarkers(Canvas canvas, float[] pos, Entry e, Highlight h) {
        if (mMarkerView == null || !mDrawMarkerViews || e == null) return;
        mMarkerView.refreshContent(e, h);
        mMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
        mMarkerView.draw(canvas, pos[0], pos[1]);
    }
}
