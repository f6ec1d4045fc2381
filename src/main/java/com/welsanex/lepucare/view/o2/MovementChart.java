/*
 * A bar chart that adds no behaviour; its three constructors only hand code-created or
 * XML-inflated arguments to BarChart.
 */
package com.welsanex.lepucare.view.o2;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

//柱图
public class MovementChart extends BarChart {

    public MovementChart(Context context) {
        super(context);
    }

    public MovementChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovementChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
