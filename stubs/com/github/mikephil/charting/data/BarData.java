// Stand-in for MPAndroidChart 2.x data.BarData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public BarData() { super(null, null); }
    public BarData(List<String> xVals) { super(xVals, null); }
    public BarData(List<String> xVals, List<IBarDataSet> dataSets) { super(xVals, dataSets); }
    public BarData(String[] xVals, List<IBarDataSet> dataSets) { super(xValsOf(xVals), dataSets); }

    public BarData(List<String> xVals, IBarDataSet dataSet) {
        super(xVals, new ArrayList<IBarDataSet>());
        addDataSet(dataSet);
    }
}
