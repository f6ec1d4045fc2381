// Stand-in for MPAndroidChart 2.x charts.PieChart: draws the data set's entries as coloured slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true, mDrawCenterText = true, mDrawSliceText = true, mRotateEnabled = true, mUsePercentValues;
    private float mHoleRadiusPercent = 50f;
    private CharSequence mCenterText = "";
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    { mHolePaint.setColor(Color.WHITE); }

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Only the legend is recomputed here; the library's PieChart also recalculates offsets and
     * slice angles at this point.
     */
    @Override
    public void notifyDataSetChanged() { computeLegend(); }

    /**
     * The empty body leaves no draw angles stored, unlike the library, which fills its draw and
     * absolute angle arrays here; onDraw instead works each sweep out from the sum on every frame.
     */
    @Override
    protected void calcMinMax() {}

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setDrawSliceText(boolean enabled) { mDrawSliceText = enabled; }
    /**
     * Nothing here reads this flag and there is no touch handling, so the chart never turns under
     * a drag, unlike the library's pie chart.
     */
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setHoleColor(int color) { mHolePaint.setColor(color); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) return;
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float angle = 270f;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.WHITE);
        text.setTextSize(size / 16);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getYVals().get(i);
            float sweep = e.getVal() / sum * 360f * mAnimator.getPhaseX();
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mSlicePaint);
            if (mDrawSliceText && set.isDrawValuesEnabled() && sweep > 10) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = size / 2 * (mDrawHole ? (1 + mHoleRadiusPercent / 100f) / 2 : 0.6f);
                String label = mUsePercentValues ? String.format(java.util.Locale.US, "%.1f %%", e.getVal() / sum * 100) : String.valueOf(e.getVal());
                canvas.drawText(label, oval.centerX() + (float) Math.cos(mid) * r, oval.centerY() + (float) Math.sin(mid) * r, text);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 * mHoleRadiusPercent / 100f, mHolePaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                text.setColor(Color.BLACK);
                canvas.drawText(mCenterText.toString(), oval.centerX(), oval.centerY(), text);
            }
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }
}
