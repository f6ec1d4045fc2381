// Stand-in for MPAndroidChart 2.x renderer.AxisRenderer: paints and transformer of one axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected Paint mGridPaint, mAxisLabelPaint, mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The grid paint keeps Paint defaults here, while MPAndroidChart 2.x also makes it gray, 1
        // px wide and alpha 90.
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    public Paint getPaintGrid() { return mGridPaint; }

    public Paint getPaintAxisLine() { return mAxisLinePaint; }

    public Transformer getTransformer() { return mTrans; }
}
