// Stand-in for MPAndroidChart 2.x data.PieDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace;

    public PieDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    /**
     * Stored as given; the library clamps slice space to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float space) { mSliceSpace = space; }
    public float getSliceSpace() { return mSliceSpace; }
}
