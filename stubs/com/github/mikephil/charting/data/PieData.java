// Stand-in for MPAndroidChart 2.x data.PieData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, new ArrayList<PieDataSet>());
        addDataSet(dataSet);
    }

    public PieData(String[] xVals, PieDataSet dataSet) { this(xValsOf(xVals), dataSet); }

    /**
     * With no data set this gives null, while MPAndroidChart 2.x reads index 0 and throws.
     */
    public PieDataSet getDataSet() { return mDataSets.isEmpty() ? null : mDataSets.get(0); }

    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        if (set != null) for (Entry e : set.getYVals()) sum += e.getVal();
        return sum;
    }
}
