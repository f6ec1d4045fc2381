// Stand-in for MPAndroidChart 2.x data.LineData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() { super(null, null); }
    public LineData(List<String> xVals) { super(xVals, null); }
    public LineData(String[] xVals) { super(xValsOf(xVals), null); }
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) { super(xVals, dataSets); }
    public LineData(String[] xVals, List<ILineDataSet> dataSets) { super(xValsOf(xVals), dataSets); }

    public LineData(List<String> xVals, ILineDataSet dataSet) {
        super(xVals, new ArrayList<ILineDataSet>());
        addDataSet(dataSet);
    }
}
