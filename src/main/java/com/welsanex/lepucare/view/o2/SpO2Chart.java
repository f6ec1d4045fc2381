/*
 * Provides a line chart that draws through MyLineChartRenderer and hands its LineData to that
 * renderer through getLineData. It keeps the x axis range from being zero, and frees the
 * renderer's bitmap when the view leaves the window.
 */
package com.welsanex.lepucare.view.o2;

import com.evvelor.lib.vbeat.widget.MyLineChartRenderer;
import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class SpO2Chart extends BarLineChartBase<LineData> implements LineDataProvider {
    public SpO2Chart(Context context) {
        super(context);
    }

    public SpO2Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpO2Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();

        // With a single x value the computed range is 0, so setting it to 1 gives the axis a
        // non-zero width to scale against.
        if(mXAxis.mAxisRange == 0.f && mData.getYValCount() > 0)
            mXAxis.mAxisRange = 1;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void init() {
        super.init();

        // This runs after super.init, so it replaces the renderer the base class set up.
        mRenderer = new MyLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        // releases the bitmap in the renderer
        if (mRenderer != null && mRenderer instanceof MyLineChartRenderer) {
            ((MyLineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }
}
