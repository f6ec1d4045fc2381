/*
 * A line chart on BarLineChartBase that draws through MyLineChartRenderer and serves its data as
 * LineData to that renderer. It asks the renderer to free its bitmap when the view leaves the
 * window. It also keeps the x-axis range nonzero whenever there is data.
 */
package com.welsanex.lepucare.view.o2;

import com.evvelor.lib.vbeat.widget.MyLineChartRenderer;
import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class HrChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public HrChart(Context context) {
        super(context);
    }

    public HrChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HrChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Overwrites the renderer that super.init() created, so it must come after that call.
        mRenderer = new MyLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mRenderer != null &&
                mRenderer instanceof MyLineChartRenderer) {
            ((MyLineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();

        //有数据但X轴范围为0时，范围设为1
        if (mXAxis.mAxisRange == 0 && mData.getYValCount() > 0) {
            // With only one x value, min and max coincide and the range is 0; setting 1 gives the
            // axis a usable span.
            mXAxis.mAxisRange = 1;
        }
    }
}
